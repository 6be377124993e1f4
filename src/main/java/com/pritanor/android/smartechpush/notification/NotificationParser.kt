/*
 * Turns a push notification JSON string into an SMTNotificationData, or returns null when the text
 * is not JSON or its "smtSrc" marker does not match. parseNotification is the only public entry
 * point. It passes the string to parseSmtPayloadNotification when the root object has an
 * "smtPayload" key, and to parseLegacyNotification otherwise. Both parsers fill one
 * NotificationBuilder field by field, each field in its own try block, and share
 * parseActionButtons, resolveNotificationType and the two attribution helpers. The two layouts
 * differ in where content lives: the legacy one reads it from a "data" object or the root, the
 * newer one from "smtPayload" with some keys renamed.
 */
package com.pritanor.android.smartechpush.notification

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationActionBtnType
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTActionButtonData
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.SMTCommonUtility
import java.net.URLDecoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state besides the log tag, so one instance can parse any number of payloads one after
 * another.
 */
class NotificationParser {

    private val tag = NotificationParser::class.java.simpleName

    /**
     * Builds one button for each JSONObject entry and skips entries of any other type. The type
     * comes from "aTyp", which is 0 when missing or not numeric, and decides which keys of the
     * optional "config" object are read. An exception stops the loop, but the buttons already
     * added are still returned. An empty array gives an empty list.
     */
    private fun parseActionButtons(array: JSONArray): ArrayList<SMTActionButtonData> {
        val actionButtonBuilder = SMTActionButtonData.ActionButtonBuilder()
        val actionBtnList = arrayListOf<SMTActionButtonData>()

        try {
            for (i in 0 until array.length()) {
                when (val item = array.get(i)) {
                    is JSONObject -> {
                        val actionName = item.optString("actionName")
                        val actionDeeplink = item.optString("actionDeeplink")
                        val actionTypeFromJSON = item.optInt("aTyp")

                        // May be null when "config" is missing or not an object; each branch below
                        // handles that case itself.
                        var configObj = item.optJSONObject("config")

                        // Type values other than the five listed read no config, but still get the
                        // type, name and deeplink set below.
                        when (actionTypeFromJSON) {
                            SMTNotificationActionBtnType.NORMAL.value, SMTNotificationActionBtnType.DISMISS.value -> {
                                // no extra configuration for these types
                            }
                            SMTNotificationActionBtnType.COPY.value -> {
                                // Without a config object, no copy text or open-app value is set
                                // at all, whereas SNOOZE and REPLY fall back to defaults.
                                if (configObj != null) {
                                    val copyText = configObj.optString("ctxt", "")
                                    actionButtonBuilder.setCopyText(copyText)
                                    actionButtonBuilder.setOpenApp(configObj.optInt("oapp", 0))
                                }
                            }
                            SMTNotificationActionBtnType.SNOOZE.value -> {
                                // A missing config object and a missing "intl" key both give an
                                // interval of 0.
                                val snoozeInterval = configObj?.optInt("intl", 0) ?: 0
                                actionButtonBuilder.setSnoozeInterval(snoozeInterval)
                            }
                            SMTNotificationActionBtnType.REPLY.value -> {
                                // A missing config object gives empty reply text here and an
                                // open-app value of 0 on the next line.
                                val replyResponse = configObj?.optString("resp", "") ?: ""
                                actionButtonBuilder.setReplyResponse(replyResponse)
                                actionButtonBuilder.setOpenApp(configObj?.optInt("oapp", 0) ?: 0)
                            }
                        }

                        // Set for every object entry whatever its type; a missing name or deeplink
                        // becomes "" through optString.
                        actionButtonBuilder.setActionType(actionTypeFromJSON)
                        actionButtonBuilder.setActionName(actionName)
                        actionButtonBuilder.setActionDeeplink(actionDeeplink)
                        actionBtnList.add(actionButtonBuilder.build())
                    }
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return actionBtnList
    }

    /**
     * Stores a key only when its value is non-empty. Because optString yields "" for a missing
     * key, both {"__stm_medium": ""} and an absent key leave attrData without "__stm_medium". A
     * non-string value is stored in its string form.
     */
    private fun putAttributionValue(attrParams: JSONObject, key: String, attrData: HashMap<String, String>) {
        val value = attrParams.optString(key)
        if (value.isNotEmpty()) attrData[key] = value
    }

    /**
     * Method to parse encrypted string "__STA" received in payload
     */
    private fun parseAttributionParams(encryptedData: String?): Array<String> {
        // Null, empty or whitespace-only input returns an empty array. The trim removes every
        // character up to the space code, so a string of tabs also counts as blank.
        if (encryptedData?.trim { it <= ' ' }?.isNotEmpty() == true) {
            try {
                // Decoding as UTF-8 turns %XX escapes and '+' into characters; a malformed escape
                // throws, and the catch below then returns the empty array.
                val key = URLDecoder.decode(encryptedData, "UTF-8")
                // characters are read from the end and mapped through the substitution table
                val data = key
                        .toCharArray()
                        .reversed()
                        .joinToString("") { (if (it in 'a'..'z' || it in 'A'..'Z' || it == '&') {
                            // Only ASCII letters and '&' are remapped. Digits and every other
                            // character, '|' included, pass through unchanged, so the split below
                            // still finds its separators.
                            Char("SXGWLZPDOKFIVUHJYTQBNMACERxswgzldpkoifuvjhtybqmncare0159378264".indexOf(it) + 38) } else it)
                            .toString() }
                // Splits on a literal '|' and drops trailing empty pieces. With digits only,
                // "12%7C34" decodes to "12|34", reverses to "43|21" and yields ["43", "21"]; "|12"
                // reverses to "21|" and yields just ["21"].
                return data.split(("\\|").toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
        }
        // Reached for blank input and after any decoding failure.
        return arrayOf()
    }

    /**
     * Reads the older layout. For source 0, 1 or 10 the content fields sit under a "data" object;
     * for other sources they sit at the root. The marker, custom payload and snooze flag are
     * always read from the root. Returns null when the text is not JSON or the marker does not
     * match. Other failures are only logged, and the builder is still built with whatever was set.
     */
    private fun parseLegacyNotification(notifData: String, source: Int): SMTNotificationData? {

        val builder = SMTNotificationData.NotificationBuilder()

        try {

            val payload = JSONObject(notifData)
            try {
                // For source 0, 1 or 10, a missing "data" object throws here. The catch at the end
                // of this block logs it and skips every field, and the method still returns a
                // built object that carries only the raw payload.
                val details = if (source == 1
                        || source == 10
                        || source == 0)
                    payload.getJSONObject("data") else payload

                // Compared case-insensitively; any other value, or no value, makes the method
                // return null before any content is read.
                if ("Smartech".equals(payload.optString("smtSrc"), ignoreCase = true)) {
                    builder.setIsFromSmartech(true)
                    try {
                        builder.setSource(source)

                        /* set basic payload */
                        try {
                            val trId = details.optString("trid")
                            builder.setTrId(trId)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val title = details.optString("title")
                            builder.setTitle(title)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val subtitle = details.optString("subtitle")
                            builder.setSubtitle(subtitle)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val message = details.optString("message")
                            builder.setMessage(message)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val mediaUrl = details.optString("image")
                            builder.setMediaUrl(mediaUrl)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val mediaLocalPath = details.optString("mediaLocalPath")
                            builder.setMediaLocalPath(mediaLocalPath)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            // A missing "type" reaches the resolver as "", which yields the simple
                            // type.
                            builder.setNotificationType(resolveNotificationType(details.optString("type")))

                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val deepLinkPath = details.optString("deeplink")
                            builder.setDeepLinkPath(deepLinkPath)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val status = details.optString("status")
                            builder.setStatus(status)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val publishedDate = details.optString("publishedDate")
                            builder.setPublishedDate(publishedDate)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val scheduledDate = details.optString("schDt")
                            builder.setScheduledDate(scheduledDate)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val ttl = details.optString("ttl")
                            builder.setTtl(ttl)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            // Sticky is enabled only when "spn" reads as the string "1". optString
                            // turns a numeric 1 into "1", so both 1 and "1" enable it, while
                            // "true" or a missing key do not.
                            builder.setStickyEnabled("1" == details.optString("spn", "0"))
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            // optBoolean gives false when "sound" is missing; it accepts a JSON
                            // boolean or the string "true" in any letter case.
                            builder.setSound(details.optBoolean("sound"))
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val soundFile = details.optString("soundFile")
                            builder.setSoundFile(soundFile)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        try {
                            val channelId = details.optString("aChannelId")
                            builder.setChannelId(channelId)
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        /* set HTML Content */
                        try {
                            val subtitleHtml = details.optString("htSTitle")
                            builder.setSubtitleHtml(subtitleHtml)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            val titleHtml = details.optString("htTitle")
                            builder.setTitleHtml(titleHtml)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            val msgHtml = details.optString("htBody")
                            builder.setMessageHtml(msgHtml)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        /* set action button */
                        try {
                            // getJSONArray throws when "actionButton" is missing or not an array,
                            // so a payload without buttons logs an error here and leaves the list
                            // unset.
                            val actionButtonData = details.getJSONArray("actionButton")

                            if (actionButtonData.length() > 0) {
                                SMTActionButtonData.ActionButtonBuilder()
                                val actionBtnList = parseActionButtons(actionButtonData)

                                // An array made only of non-object entries yields an empty list,
                                // which is not stored.
                                if (actionBtnList.size > 0) {
                                    builder.setActionButtonList(actionBtnList)
                                }
                            }
                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        /* set smart attribution */
                        try {
                            val attrData = HashMap<String, String>()
                            // The resulting map holds medium, source and the raw __sta only when
                            // each is non-empty, and always holds __stm_id and __stm_identity.
                            val attrParams = details.optJSONObject("attrParams")
                            attrParams?.let {
                                putAttributionValue(it, "__stm_medium", attrData)
                                putAttributionValue(it, "__stm_source", attrData)
                                putAttributionValue(it, "__sta", attrData)

                                val decryptedAttrString = parseAttributionParams(attrParams.optString("__sta"))
                                // A decoded __sta takes priority: its first piece becomes
                                // __stm_id. Otherwise the plain "__stm_id" value is used, or ""
                                // when that key is missing too.
                                val stmid = if (decryptedAttrString.isNotEmpty()) decryptedAttrString[0] else attrParams.optString("__stm_id")
                                attrData["__stm_id"] = stmid

                                // The identity needs at least two decoded pieces; with one piece
                                // or none it is stored as "".
                                val stmIdentity = if ((decryptedAttrString.isNotEmpty() && decryptedAttrString.size > 1)) decryptedAttrString[1] else ""

                                attrData["__stm_identity"] = stmIdentity

                                builder.setSmtAttributePayload(attrData)
                            } ?: SMTLogger.i(tag, "No value for attrParams in payload.")

                        } catch (e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }

                        /* set carousel data list */
                        try {
                            // optJSONArray gives null for a missing or non-array key, and that
                            // case is only logged at info level.
                            val carouselArray = details.optJSONArray("carousel")

                            carouselArray?.let {
                                if(carouselArray.length() > 0) {
                                    val carouselList = arrayListOf<SMTCarouselItemData>()

                                    for(index in 0 until carouselArray.length()) {
                                        when(val item = carouselArray.get(index)) {
                                            is JSONObject -> {
                                                try {
                                                    val imgTitle = item.optString("imgTitle")
                                                    val imgMsg = item.optString("imgMsg")
                                                    val imgUrl = item.optString("imgUrl")
                                                    val imgDeeplink = item.optString("imgDeeplink")
                                                    val mediaLocalPath = item.optString("mediaLocalPath")

                                                    // The position is the 1-based index in the source
                                                    // array, not in the result list. For [obj, "x", obj]
                                                    // the two items get positions 1 and 3, because the
                                                    // string entry is skipped but still counted.
                                                    carouselList.add(SMTCarouselItemData(
                                                        index + 1,
                                                        imgTitle,
                                                        imgMsg,
                                                        imgUrl,
                                                        imgDeeplink,
                                                        mediaLocalPath
                                                    ))
                                                } catch(e:Exception) {
                                                    SMTLogger.e(tag, e.message.toString())
                                                }
                                            }
                                        }
                                    }

                                    // An empty carousel, or one whose entries were all skipped,
                                    // leaves the list unset.
                                    if(carouselList.size > 0) builder.setCarouselList(carouselList)
                                }
                            } ?: SMTLogger.i(tag, "No carousel parameter in payload.")
                        } catch(e:Exception) {
                            SMTLogger.e(tag, e.message.toString())
                        }
                    } catch (e: Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }
                } else return null

                /* set custom data */
                try {
                    // Read from the root rather than from details. These root-level sections run
                    // even when the content block above failed, because that block catches its own
                    // exceptions.
                    val customObj = payload.optJSONObject("smtCustomPayload")
                    customObj?.let {
                        builder.setCustomPayload(SMTCommonUtility.jsonToMap(it))
                    } ?: SMTLogger.i(tag, "No value for smtCustomPayload")
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set PN meta */
                try {
                    // Always set: a missing or non-object "pnMeta" becomes the empty-object text
                    // "{}".
                    val templateObj = details.optJSONObject("pnMeta")
                    val templateJson = templateObj?.let { it.toString() }
                        ?: JSONObject().toString()
                    builder.setPNMeta(templateJson)

                } catch (e: Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set source type */
                try {
                    builder.setSourceType(details.optInt("sourceType"))
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set schedule PN data */
                try {
                    // Either level can mark the notification as scheduled. Details 0 with root 1
                    // gives 1; any value other than 1 at both levels, missing included, gives 0.
                    val isScheduledPNDetails = details.optInt("is_schedule_pn")
                    val isScheduledPNPayload = payload.optInt("is_schedule_pn")
                    builder.setIsScheduledPn(if (isScheduledPNDetails == 1 || isScheduledPNPayload == 1) 1 else 0)
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set snoozed PN data */
                try {
                    // Read only from the root, defaulting to 0.
                    builder.setIsSnoozedNotification(payload.optInt("is_snoozed_pn", 0))
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set collapse pn data */
                try {
                    // Becomes an empty string when "collapseKey" is missing.
                    val isCollapsePNPayload = details.optString("collapseKey")
                    builder.setCollapse(isCollapsePNPayload)
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }

            // keep the raw notification payload
            builder.setNotificationPayload(notifData)

        } catch (e: Exception) {
            // Reached mainly when notifData is not valid JSON, since every later step has its own
            // catch.
            SMTLogger.e(tag, "error while parsing notification paylaod : $e")
            return null
        }

        // Reached for every payload that parsed as JSON and passed the marker check.
        return builder.build()
    }

    /**
     * Lowercases the input with the device's default locale and compares it with each known type
     * string. Null, empty or unrecognised values keep the simple type set on the next line.
     */
    private fun resolveNotificationType(notifType: String?): String {
        var notificationType = SMTNotificationType.SIMPLE.type

        notifType?.let {
            notificationType = when (notifType.lowercase(Locale.getDefault())) {
                SMTNotificationType.AUDIO.type -> SMTNotificationType.AUDIO
                SMTNotificationType.GIF.type -> SMTNotificationType.GIF
                SMTNotificationType.BIG_IMAGE.type -> SMTNotificationType.BIG_IMAGE
                SMTNotificationType.CAROUSEL_PORTRAIT.type -> SMTNotificationType.CAROUSEL_PORTRAIT
                SMTNotificationType.CAROUSEL_LANDSCAPE.type -> SMTNotificationType.CAROUSEL_LANDSCAPE
                SMTNotificationType.INTERACTIVE.type -> SMTNotificationType.INTERACTIVE
                else -> SMTNotificationType.SIMPLE
            }.type
        }

        return notificationType
    }

    /**
     * Reads the newer layout. Content comes from "smtPayload", which uses "body" and "mediaUrl"
     * where the legacy layout uses "message" and "image". The custom payload, source type,
     * schedule flag and snooze flag come from the root. Returns null for text that is not JSON or
     * for a marker mismatch.
     */
    private fun parseSmtPayloadNotification(notifData: String, source: Int): SMTNotificationData? {

        val builder = SMTNotificationData.NotificationBuilder()

        try {
            val payload = JSONObject(notifData)
            try {
                // For sources 1 and 10 this is the same object; for others it is a second parse of
                // the same text, so either way extra holds the root fields.
                val extra = if (source == 1 || source == 10) payload else JSONObject(notifData)

                // Checked on the root before "smtPayload" is touched, so a mismatch returns null
                // even if the content is well formed.
                if ("Smartech".equals(payload.optString("smtSrc"), ignoreCase = true)) {
                    builder.setIsFromSmartech(true)
                } else return null

                // Throws when "smtPayload" is not an object. The catch at the end of this method's
                // inner block then skips every remaining section, the raw payload included, and
                // the method returns an object with only the marker flag set.
                val details = payload.getJSONObject("smtPayload")

                try {
                    builder.setSource(source)

                    /* set basic payload */
                    try {
                        val trId = details.optString("trid")
                        builder.setTrId(trId)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val title = details.optString("title")
                        builder.setTitle(title)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val subtitle = details.optString("subtitle")
                        builder.setSubtitle(subtitle)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        // The message text is read from "body" in this layout.
                        val message = details.optString("body")
                        builder.setMessage(message)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        // The media URL is read from "mediaUrl" in this layout.
                        val mediaUrl = details.optString("mediaUrl")
                        builder.setMediaUrl(mediaUrl)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val mediaLocalPath = details.optString("mediaLocalPath")
                        builder.setMediaLocalPath(mediaLocalPath)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        builder.setNotificationType(resolveNotificationType(details.optString("type")))
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val deepLinkPath = details.optString("deeplink")
                        builder.setDeepLinkPath(deepLinkPath)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val status = details.optString("status")
                        builder.setStatus(status)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val publishedDate = details.optString("publishedDate")
                        builder.setPublishedDate(publishedDate)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val scheduledDate = details.optString("schDt")
                        builder.setScheduledDate(scheduledDate)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val ttl = details.optString("ttl")
                        builder.setTtl(ttl)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        builder.setStickyEnabled("1" == details.optString("spn", "0"))
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        builder.setSound(details.optBoolean("sound"))
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val soundFile = details.optString("soundFile")
                        builder.setSoundFile(soundFile)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    try {
                        val channelId = details.optString("aChannelId")
                        builder.setChannelId(channelId)
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    /* set html content */
                    try {
                        val subtitleHtml = details.optString("htSTitle")
                        builder.setSubtitleHtml(subtitleHtml)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val titleHtml = details.optString("htTitle")
                        builder.setTitleHtml(titleHtml)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val msgHtml = details.optString("htBody")
                        builder.setMessageHtml(msgHtml)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    /* set action button */
                    try {
                        // As in the legacy parser, a missing "actionButton" throws and is logged,
                        // leaving the list unset.
                        val actionButtonData = details.getJSONArray("actionButton")

                        if (actionButtonData.length() > 0) {
                            val actionBtnList = parseActionButtons(actionButtonData)

                            if (actionBtnList.size > 0) {
                                builder.setActionButtonList(actionBtnList)
                            }
                        }
                    } catch (e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    /* set smart attribution */
                    try {
                        val attrData = HashMap<String, String>()
                        val jsonObj = details.optJSONObject("attrParams")
                        jsonObj?.let {
                            putAttributionValue(it, "__stm_medium", attrData)
                            putAttributionValue(it, "__stm_source", attrData)
                            putAttributionValue(it, "__sta", attrData)

                            val decryptedAttrString = parseAttributionParams(jsonObj.optString("__sta"))
                            val stmid = if(decryptedAttrString.isNotEmpty()) decryptedAttrString[0] else jsonObj.optString("__stm_id")
                            attrData["__stm_id"] = stmid

                            val stmIdentity = if ((decryptedAttrString.isNotEmpty() && decryptedAttrString.size > 1)) decryptedAttrString[1] else ""
                            attrData["__stm_identity"] = stmIdentity

                            builder.setSmtAttributePayload(attrData)
                        } ?: SMTLogger.i(tag, "No value for attrParams in payload.")
                    } catch (e:Exception) {
                        // A failure here is logged at info level rather than as an error.
                        SMTLogger.i(tag, "AttrParams missing")
                    }

                    /* set carousel data list */
                    try {
                        val carouselArray = details.optJSONArray("carousel")

                        carouselArray?.let {
                            if(carouselArray.length() > 0) {
                                val carouselList = arrayListOf<SMTCarouselItemData>()

                                for(index in 0 until carouselArray.length()) {
                                    when(val item = carouselArray.get(index)) {
                                        is JSONObject -> {
                                            try {
                                                val imgTitle = item.optString("imgTitle")
                                                val imgMsg = item.optString("imgMsg")
                                                val imgUrl = item.optString("imgUrl")
                                                val imgDeeplink = item.optString("imgDeeplink")
                                                val mediaLocalPath = item.optString("mediaLocalPath")

                                                carouselList.add(
                                                    SMTCarouselItemData(
                                                        index + 1,
                                                        imgTitle,
                                                        imgMsg,
                                                        imgUrl,
                                                        imgDeeplink,
                                                        mediaLocalPath
                                                    )
                                                )
                                            } catch(e:Exception) {
                                                SMTLogger.e(tag, e.message.toString())
                                            }
                                        }
                                    }
                                }

                                // As before, item positions follow indices in the source array,
                                // and an empty result is not stored.
                                if(carouselList.size > 0) builder.setCarouselList(carouselList)
                            }
                        } ?: SMTLogger.v(tag, "No carousel parameter in payload.")
                    } catch(e:Exception) {
                        SMTLogger.e(tag, e.message.toString())
                    }

                    // keep the raw notification payload
                    builder.setNotificationPayload(notifData)
                } catch (e: Exception) {
                    // Only a throw from setSource can reach this catch, since every other step has
                    // its own. It skips the raw payload, but the root-level sections below still
                    // run.
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set custom data */
                try {
                    // getJSONObject throws when "smtCustomPayload" is missing, so its absence is
                    // logged as an error here and the custom payload stays unset.
                    val customObj = extra.getJSONObject("smtCustomPayload")
                    customObj?.let {
                        builder.setCustomPayload(SMTCommonUtility.jsonToMap(it))
                    } ?: SMTLogger.i(tag, "No value for smtCustomPayload")
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set PN meta */
                try {
                    val templateObj = details.optJSONObject("pnMeta")
                    // Same "{}" default as the legacy parser when "pnMeta" is missing.
                    val templateJson = templateObj?.toString() ?: JSONObject().toString()
                    builder.setPNMeta(templateJson)
                } catch (e: Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set source type */
                try {
                    // Read from the root in this layout, while the legacy parser reads it from the
                    // content object.
                    builder.setSourceType(extra.optInt("sourceType"))
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set schedule PN data */
                try {
                    // Only the root is checked, and the value is stored as it is. A value such as
                    // 2 therefore passes through unchanged, whereas the legacy parser reduces it
                    // to 0 or 1.
                    builder.setIsScheduledPn(extra.optInt("is_schedule_pn"))
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set collapse pn data */
                try {
                    // Taken from "smtPayload"; an empty string when missing.
                    val isCollapsePNPayload = details.optString("collapseKey")
                    builder.setCollapse(isCollapsePNPayload)
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }

                /* set snoozed PN data */
                try {
                    // Read from the root, defaulting to 0.
                    builder.setIsSnoozedNotification(extra.optInt("is_snoozed_pn", 0))
                } catch (e:Exception) {
                    SMTLogger.e(tag, e.message.toString())
                }
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }
        }  catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
            SMTLogger.e(tag, "error while parsing notification paylaod : $e")
            // The only null return besides the marker check, reached when the root JSON fails to
            // parse.
            return null
        }

        return builder.build()
    }

    /**
     * Returns null when notifData is not valid JSON. Whatever the source value, the presence of
     * "smtPayload" picks the parser, and the chosen parser can also return null on a marker
     * mismatch. For example, {"smtSrc": ..., "data": {...}} with source 1 goes to the legacy
     * parser, which then reads "data".
     */
    fun parseNotification(notifData: String, source: Int): SMTNotificationData? {

        return try {
            // Parsed only to check for the key; each parser parses the string again itself.
            val payload = JSONObject(notifData)

            when(source) {
                1, 10 -> {
                    if (payload.has("smtPayload")) parseSmtPayloadNotification(notifData, source)
                    else parseLegacyNotification(notifData, source)
                }
                else -> {
                    if (payload.has("smtPayload")) parseSmtPayloadNotification(notifData, source)
                    else parseLegacyNotification(notifData, source)
                }
            }
        }catch (ex: Exception) {
            // Only a parse failure of notifData reaches here, because both parsers catch their own
            // exceptions.
            SMTLogger.e(tag, ex.message.toString())
            return null
        }

    }
}
