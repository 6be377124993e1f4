/*
 * Gson target for an album payload that groups the album details, the user's purchase and
 * participation state, the ratings, the uploads and the video lessons; any key missing from the
 * JSON leaves its field null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlbumData {
    @SerializedName("album_info")
    @Expose
    var albumInfo: AlbumInfo? = null

    @SerializedName("is_course_purchased")
    @Expose
    var isCoursePurchased: IsCoursePurchased? = null

    @SerializedName("participated")
    @Expose
    var isparticipated: Boolean? = null

    @SerializedName("students_rating")
    @Expose
    var studentrating: Students_Rating? = null

    @SerializedName("uploads")
    @Expose
    var uploads: Uploads? = null

    @SerializedName("video_lessons")
    @Expose
    var videoLessons: List<VideoLesson>? = null
}
