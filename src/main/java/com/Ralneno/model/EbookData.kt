/*
 * Wraps a single ebook under the JSON key ebook, which is null when absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EbookData {
    @SerializedName("ebook")
    @Expose
    var ebook: Ebook? = null
}
