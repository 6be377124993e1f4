/*
 * Gson model for one package or course record read from JSON. Each property is bound to its JSON
 * key by @SerializedName, and @Expose keeps it in play when Gson is built to exclude unexposed
 * fields. Every property starts null and stays null when its key is absent. Properties typed Any?
 * take whatever JSON type arrives at runtime: a JSON number becomes Double, an object becomes a
 * map, a string stays String. The JvmName pairs give Java callers lower-case "a" accessor names.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllPcakage {
    /**
     * The JvmName annotations make Java callers see getaThumbAlt/setaThumbAlt instead of the
     * default getAThumbAlt/setAThumbAlt.
     */
    @SerializedName("a_thumb_alt")
    @Expose
    @get:JvmName("getaThumbAlt")
    @set:JvmName("setaThumbAlt")
    var aThumbAlt: Any? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("rank")
    @Expose
    var rank: String? = null

    /**
     * Declared Any?, so a numeric id would come back as Double and a quoted one as String.
     */
    @SerializedName("apple_id")
    @Expose
    var appleId: Any? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("rating")
    @Expose
    var rating: Any? = null

    @SerializedName("total_rating_count")
    @Expose
    var totalRatingCount: Any? = null

    @SerializedName("chat_image")
    @Expose
    var chatImage: Any? = null

    @SerializedName("a_name")
    @Expose
    @get:JvmName("getaName")
    @set:JvmName("setaName")
    var aName: String? = null

    @SerializedName("a_desc")
    @Expose
    @get:JvmName("getaDesc")
    @set:JvmName("setaDesc")
    var aDesc: String? = null

    @SerializedName("a_thumb")
    @Expose
    @get:JvmName("getaThumb")
    @set:JvmName("setaThumb")
    var aThumb: String? = null

    @SerializedName("a_workbook")
    @Expose
    @get:JvmName("getaWorkbook")
    @set:JvmName("setaWorkbook")
    var aWorkbook: String? = null

    @SerializedName("a_artist")
    @Expose
    @get:JvmName("getaArtist")
    @set:JvmName("setaArtist")
    var aArtist: String? = null

    /**
     * No JvmName here, so Kotlin keeps getAPrice/setAPrice, and the hand-written pair below adds
     * the lower-case names without a signature clash.
     */
    @SerializedName("a_price")
    @Expose
    var aPrice: String? = null

    @SerializedName("meta_title")
    @Expose
    var metaTitle: String? = null

    @SerializedName("meta_description")
    @Expose
    var metaDescription: String? = null

    @SerializedName("a_trailer_link")
    @Expose
    @get:JvmName("getaTrailerLink")
    @set:JvmName("setaTrailerLink")
    var aTrailerLink: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("a_likes")
    @Expose
    @get:JvmName("getaLikes")
    @set:JvmName("setaLikes")
    var aLikes: Int? = null

    @SerializedName("mobile_card_image")
    @Expose
    var mobileCardImage: String? = null

    @SerializedName("mobile_album_banner")
    @Expose
    var mobileAlbumBanner: String? = null

    @SerializedName("student_count")
    @Expose
    var studentCount: Any? = null

    @SerializedName("total_length")
    @Expose
    var totalLength: Any? = null

    @SerializedName("message")
    @Expose
    var message: Any? = null

    @SerializedName("validity")
    @Expose
    var validity: Int? = null

    /**
     * Gson throws while parsing if this key carries a fractional number such as 9.5, because the
     * field is Int.
     */
    @SerializedName("perMonthCost")
    @Expose
    var perMonthCost: Int? = null

    @SerializedName("discountedPrice")
    @Expose
    var discountedPrice: Int? = null

    @SerializedName("validityMonths")
    @Expose
    var validityMonths: String? = null

    /**
     * The key string must match the server's spelling exactly, or this field is left null.
     */
    @SerializedName("allAcessIncluded")
    @Expose
    var allAcessIncluded: Boolean? = null

    /**
     * Kotlin names this getter isCourse() and the setter setCourse() for Java callers.
     */
    @SerializedName("isCourse")
    @Expose
    var isCourse: Boolean? = null

    @SerializedName("course_type")
    @Expose
    var courseType: String? = null

    // Lower-case accessor variants of aPrice, alongside getAPrice/setAPrice
    fun getaPrice(): String? {
        return aPrice
    }

    /**
     * Writes through the property, so it shares the backing field with setAPrice.
     */
    fun setaPrice(aPrice: String?) {
        this.aPrice = aPrice
    }

}
