/*
 * Gson model of one ebook: album id, title, description, a numeric id and a separate string
 * ebook_id, each null when absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Ebook {
    @SerializedName("album_id")
    @Expose
    var albumId: Int? = null

    @SerializedName("ebook_description")
    @Expose
    var ebookDescription: String? = null

    /**
     * This is a String, unlike the Int id below, and it matches the type of
     * EbookReqModel.ebook_id.
     */
    @SerializedName("ebook_id")
    @Expose
    var ebookId: String? = null

    @SerializedName("ebook_title")
    @Expose
    var ebookTitle: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null
}
