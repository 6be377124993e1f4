/*
 * Turns an inbox notification JSON string into an SMTInboxMessageData, handing the payload portion
 * to parsePayload, which in turn calls parseActionButtons, parseAttrParams and parseCarousels for
 * its nested arrays and objects. Every field is read inside its own try block, so a missing or
 * mistyped key is logged and leaves that field at its default while the rest still parse. Parsing
 * never throws to the caller; at worst it returns a default-filled object.
 */
package app.inbox.log

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.network.model.SMTActionButton
import com.pritanor.android.smartechappinbox.network.model.SMTAttrParams
import com.pritanor.android.smartechappinbox.network.model.SMTCarousel
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.smartechappinbox.network.model.SMTPayload
import org.json.JSONArray
import org.json.JSONObject

class InboxPayloadParser {

    /**
     * Log tag for every error logged here; it is the class's simple name.
     */
    val tag = InboxPayloadParser::class.java.simpleName

    /**
     * If notifData is not valid JSON, the outer catch logs it and an SMTInboxMessageData with no
     * fields set is returned.
     */
    fun parseInboxMessage(notifData: String): SMTInboxMessageData {
        val inboxMessage = SMTInboxMessageData()
        try {
            val jsonObject = JSONObject(notifData)
            try {
                // optString gives an empty string when "smtSrc" is absent, so this line does not
                // throw for a missing key.
                inboxMessage.smtSrc = jsonObject.optString("smtSrc")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                val payload: JSONObject?
                // A nested "smtPayload" object uses different keys for body and media than a flat payload
                val isNestedPayload = jsonObject.has("smtPayload")
                // With a nested "smtPayload" object, only that inner object is parsed as the
                // payload. Otherwise the top-level object is the payload itself.
                if (isNestedPayload) {
                    payload = jsonObject.getJSONObject("smtPayload")
                    inboxMessage.smtPayload = parsePayload(payload, isNestedPayload)
                } else {
                    inboxMessage.smtPayload = parsePayload(jsonObject, isNestedPayload)
                }

            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                // getString throws when "smtCustomPayload" is absent, so a message without it logs
                // an error and keeps the default custom payload.
                inboxMessage.smtCustomPayload = jsonObject.getString("smtCustomPayload")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, "error while parsing inbox paylaod : $e")

        }
        return inboxMessage
    }

    /**
     * isNestedPayload picks the key names: nested payloads read "body" and "mediaUrl", flat ones
     * read "message" and "image". Every other key is the same for both shapes.
     */
    fun parsePayload(
        payloadObject: JSONObject, isNestedPayload: Boolean
    ): SMTPayload {
        val payload = SMTPayload()
        try {
            payload.title = payloadObject.optString("title", "")
            payload.body =
                if (isNestedPayload) payloadObject.optString("body", "") else payloadObject.optString(
                    "message",
                    ""
                )
            // The "htTitle"/"htBody" values take the place of title and body only when non-empty.
            // For example, title "Sale" with htTitle "Big Sale" yields "Big Sale", while an empty
            // htTitle keeps "Sale".
            val htTitle = payloadObject.optString("htTitle", "")
            val htBp = payloadObject.optString("htBody", "")
            if (htTitle.isNotEmpty()) {
                payload.title = htTitle
            }
            if (htBp.isNotEmpty()) {
                payload.body = htBp
            }
            payload.ttl = payloadObject.optString("app_inbox_ttl")
            payload.subTitle = payloadObject.optString("subtitle", "")
            try {
                val actionButtonsObj = payloadObject.getJSONArray("actionButton")
                payload.actionButton = parseActionButtons(actionButtonsObj)
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                val attrParamsObj = payloadObject.getJSONObject("attrParams")
                payload.attrParams = parseAttrParams(attrParamsObj)
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                val carouselImageObj = payloadObject.getJSONArray("carousel")
                payload.carousel = parseCarousels(carouselImageObj)
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.appInboxCategory = payloadObject.optString("app_inbox_category", "")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                // From here on, get* calls throw when a key is absent or cannot be converted to
                // the requested type. Each is caught on its own so that only that field keeps
                // SMTPayload's default.
                payload.deeplink = payloadObject.getString("deeplink")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.mediaUrl =
                    if (isNestedPayload) payloadObject.getString("mediaUrl") else payloadObject.getString(
                        "image"
                    )
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                // A missing or non-numeric "timestamp" leaves the default timestamp in place.
                payload.timestamp = payloadObject.getLong("timestamp")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.publishedDate = payloadObject.getString("publishedDate")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.status = payloadObject.getString("status")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.streamable = payloadObject.getBoolean("isStreamable")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                // Both fields come from the same "trid" key. If getString throws here, neither
                // field is set, because the second assignment is never reached.
                payload.trid = payloadObject.getString("trid")
                payload.trid_original = payloadObject.getString("trid")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                payload.type = payloadObject.getString("type")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return payload
    }

    /**
     * Builds one SMTActionButton per JSONObject entry; other entry types are skipped without
     * logging. An empty array yields an empty list.
     */
    fun parseActionButtons(actionButtonsArry: org.json.JSONArray): ArrayList<SMTActionButton> {
        val actionButtonList = ArrayList<SMTActionButton>()
        try {
            if (actionButtonsArry.length() > 0) {
                for (i in 0 until actionButtonsArry.length()) {
                    val actionButtonObj = actionButtonsArry[i]
                    // The per-entry try means one broken button is logged and dropped while later
                    // buttons are still parsed.
                    try {
                        if (actionButtonObj is JSONObject) {
                            val actionButton = SMTActionButton()
                            actionButton.actionName = actionButtonObj.optString("actionName")
                            actionButton.actionDeeplink =
                                actionButtonObj.optString("actionDeeplink")
                            // optInt returns 0 when "aTyp" is missing or not numeric.
                            actionButton.aTyp = actionButtonObj.optInt("aTyp")
                            actionButton.callToAction = actionButtonObj.optString("call_to_action")
                            val configJsonObject = actionButtonObj.optJSONObject("config")
                            // "config" is optional; without it, config_ctxt and config_oapp keep
                            // SMTActionButton's defaults. When it is present but has no "oapp",
                            // config_oapp is 0.
                            configJsonObject?.let { config ->
                                actionButton.config_ctxt = config.optString("ctxt")
                                actionButton.config_oapp = config.optInt("oapp", 0)
                            }
                            actionButtonList.add(actionButton)
                        }
                    } catch (e: Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return actionButtonList
    }

    /**
     * Copies the four attribution keys. optString yields an empty string for any that are missing,
     * so the returned object always has all four set.
     */
    fun parseAttrParams(attrParamsObj: JSONObject): SMTAttrParams {
        val attrParams = SMTAttrParams()
        try {
            try {
                attrParams.__sta = attrParamsObj.optString("__sta")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                attrParams.__stm_id = attrParamsObj.optString("__stm_id")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                attrParams.__stm_medium = attrParamsObj.optString("__stm_medium")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
            try {
                attrParams.__stm_source = attrParamsObj.optString("__stm_source")
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return attrParams
    }

    /**
     * Builds one SMTCarousel per JSONObject entry and skips entries of any other type. A missing
     * image field becomes an empty string through optString.
     */
    fun parseCarousels(imagesArry: org.json.JSONArray): ArrayList<SMTCarousel> {
        val carouselList = ArrayList<SMTCarousel>()
        try {
            if (imagesArry.length() > 0) {
                for (i in 0 until imagesArry.length()) {
                    val carouselObj = imagesArry[i]
                    // A failure on one carousel entry is logged and only that entry is left out of
                    // the list.
                    try {
                        if (carouselObj is JSONObject) {
                            val carousel = SMTCarousel()
                            carousel.imgTitle = carouselObj.optString("imgTitle")
                            carousel.imgMsg = carouselObj.optString("imgMsg")
                            carousel.imgUrl = carouselObj.optString("imgUrl")
                            carousel.imgDeeplink = carouselObj.optString("imgDeeplink")
                            carouselList.add(carousel)
                        }
                    } catch (e: Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return carouselList
    }
}
