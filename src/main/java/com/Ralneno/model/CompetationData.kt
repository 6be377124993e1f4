/*
 * Describes one competition: its text content, images, dates, fee and the user's paid and
 * participation flags, each filled by Gson from its key.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompetationData {
    /**
     * The amount arrives as text, and callers must parse it before any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("card")
    @Expose
    var card: String? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("competition_id")
    @Expose
    var competitionId: Int? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Gson reads this from the camelCase key endDate, unlike most snake_case keys here, and stores
     * it as a raw string with no date parsing.
     */
    @SerializedName("endDate")
    @Expose
    var edate: String? = null

    @SerializedName("how_to_participate")
    @Expose
    var howToParticipate: String? = null

    /**
     * Because the property name starts with "is", the JVM getter stays isPaid and the setter
     * becomes setPaid.
     */
    @SerializedName("is_paid")
    @Expose
    var isPaid: Boolean? = null

    @SerializedName("is_participated")
    @Expose
    var isParticipated: Boolean? = null

    @SerializedName("main_banner")
    @Expose
    var mainBanner: String? = null

    @SerializedName("prizes")
    @Expose
    var prizes: String? = null

    @SerializedName("rules")
    @Expose
    var rules: String? = null

    /**
     * Read from the startDate key and kept as an unparsed string, just as edate is.
     */
    @SerializedName("startDate")
    @Expose
    var sdate: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("upload_type")
    @Expose
    var uploadType: String? = null
}
