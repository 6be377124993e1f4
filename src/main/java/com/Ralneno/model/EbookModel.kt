/*
 * Envelope where data.ebook holds the item and meta holds EbookMeta, both nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EbookModel {
    @SerializedName("data")
    @Expose
    var data: EbookData? = null

    @SerializedName("meta")
    @Expose
    var meta: EbookMeta? = null

}
