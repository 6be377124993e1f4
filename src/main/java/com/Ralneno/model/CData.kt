/*
 * Links an album to a course name, a celebrity name, a promo code and a slug, all nullable and
 * filled by Gson.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CData {
    @SerializedName("album_id")
    @Expose
    var albumId: Int? = null

    @SerializedName("celebrity_name")
    @Expose
    var celebrityName: String? = null

    @SerializedName("course_name")
    @Expose
    var courseName: String? = null

    @SerializedName("promocode")
    @Expose
    var promocode: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null


}
