/*
 * Holds one non-null ebook_id string, the same type as Ebook.ebookId.
 */
package com.Ralneno.model

data class EbookReqModel(
    var ebook_id: String)
