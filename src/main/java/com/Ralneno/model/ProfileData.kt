/*
 * Gson target mapping the snake_case keys course_progress and course_purchased onto camelCase list
 * properties.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileData {
    /**
     * If the annotation were dropped, Gson would look for the key courseProgress instead.
     */
    @SerializedName("course_progress")
    @Expose
    var courseProgress: List<CourseProgress>? = null

    @SerializedName("course_purchased")
    @Expose
    var coursePurchased: List<CoursePurchased>? = null
}
