package com.pritanor.android.utility.xiaomi

/**
 * A campaign sent to a Xiaomi topic carries the trid of its FCM twin with the last two letters
 * ("AR" or "IR") replaced by "XT", so a push that arrives through both gateways is shown once.
 */
object SMTXiaomiUtility {
    private const val topicSuffix = "XT"

    /** The Xiaomi topic form of an FCM or Push Amp trid. */
    fun convertToXiaomiTopicTrid(trid: String): String = trid.dropLast(2) + topicSuffix

    /** (true, the shared part) for a Xiaomi topic trid; (false, trid) otherwise. */
    fun parseTrid(trid: String): Pair<Boolean, String> =
        if (trid.length > topicSuffix.length && trid.endsWith(topicSuffix)) Pair(true, trid.dropLast(2))
        else Pair(false, trid)
}
