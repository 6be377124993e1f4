/*
 * Gson target for the premium payload. It holds four typed lists, a list of category strings and a
 * credit flag. Each is read from the key in its annotation.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.AllPcakage

class PremiumData {
    @SerializedName("allLiveCourse")
    @Expose
    var allLiveCourse: List<AllPcakage>? = null

    @SerializedName("category")
    @Expose
    var category: List<String>? = null

    /**
     * Boolean? has three states: true, false, or null when the response omits credit.
     */
    @SerializedName("credit")
    @Expose
    var credit: Boolean? = null

    @SerializedName("featuredCourses")
    @Expose
    var featuredCourses: List<FeaturedCourse>? = null

    @SerializedName("liveWorkshop")
    @Expose
    var liveWorkshop: List<LiveWorkshop>? = null

    @SerializedName("oneToOne")
    @Expose
    var oneToOne: List<OneToOne>? = null
}
