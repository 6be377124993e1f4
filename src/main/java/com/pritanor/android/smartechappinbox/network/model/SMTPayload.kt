/*
 * A Serializable holder for one inbox message's fields. Every field except mediaUrl starts
 * non-null, with empty text, 0, false or a new empty object.
 */
package com.pritanor.android.smartechappinbox.network.model

import java.io.Serializable

/**
 * One inbox message's payload, as InboxPayloadParser reads it from the server's JSON.
 */
class SMTPayload : Serializable {
    var title: String = ""
    var body: String = ""
    var subTitle: String = ""
    var ttl: String = ""
    /**
     * Each payload gets its own fresh lists, so adding to one payload's list leaves other payloads
     * unchanged.
     */
    var actionButton: ArrayList<SMTActionButton> = ArrayList()
    var attrParams: SMTAttrParams = SMTAttrParams()
    var carousel: ArrayList<SMTCarousel> = ArrayList()
    var appInboxCategory: String = ""
    var deeplink: String = ""
    var mediaUrl: String? = null
    /**
     * 0 until the parser sets it.
     */
    var timestamp: Long = 0
    var publishedDate: String = ""
    var status: String = ""
    var streamable: Boolean = false
    var trid: String = ""
    var trid_original: String = ""
    var type: String = ""
}
