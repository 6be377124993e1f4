/*
 * Gson payload for the home screen: a purchase summary, a banner, a lesson list and a title, all
 * nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeData {
    @SerializedName("all_lessons_purchased")
    @Expose
    var allLessonsPurchased: AllLessonsPurchased? = null

    @SerializedName("banner")
    @Expose
    var banner: HomeBanner? = null

    /**
     * This is null when the key is absent, which differs from an empty list, so check for null
     * before iterating.
     */
    @SerializedName("lessons")
    @Expose
    var lessons: List<HomeLesson>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

}
