package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One titled row of courses on the home page.
 */
class HomeLesson {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("course")
    @Expose
    var course: List<HomeCourse>? = null
}
