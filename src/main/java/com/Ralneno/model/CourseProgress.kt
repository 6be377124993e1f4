/*
 * Maps one course progress record from snake-case JSON keys onto nullable camel-case properties.
 * Every numeric field, including both percentage fields, is an Int, so fractional values cannot be
 * held.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseProgress {
    @SerializedName("album_id")
    @Expose
    var albumId: Int? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("total_lessons")
    @Expose
    var totalLessons: Int? = null

    @SerializedName("total_percentage")
    @Expose
    var totalPercentage: Int? = null

    @SerializedName("current_lesson")
    @Expose
    var currentLesson: Int? = null

    @SerializedName("course_complete_percent")
    @Expose
    var courseCompletePercent: Int? = null
}
