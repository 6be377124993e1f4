/*
 * Turns a push-amp network response into a PushAmpPayload holding the enable flag, the poll
 * frequency, the notification strings, and the scheduled and removed-scheduled PN id lists. Each
 * field is parsed in its own try block, so a malformed field is logged and left unset while the
 * rest still fill in. A null response returns a bare payload, and JSON that fails to parse leaves
 * pushAmpData unassigned.
 */
package com.pritanor.android.smartechpush.pushamp.parser

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.smartechpush.workmanager.model.PushAmpPayload
import org.json.JSONObject

/**
 * Class which helps to parse the push amp response.
 *
 * @property tag is String type.
 * @property paEnableKey is String type.
 * @property paFreqKey is String type.
 * @property notificationsKey is String type.
 */
class PushAmpParser {

    private val tag = PushAmpParser::class.java.simpleName
    private val paEnableKey = "pa_enable"
    private val paFreqKey = "pa_freq"
    private val notificationsKey = "notifications"
    private val scheduledPnKey = "schPn"
    private val removeScheduledPnKey = "rmSchPn"

    /**
     * This method is used for parsing response and setup PushAmpPayload
     *
     * @param networkResponse is SMTResponse type.
     *
     * @return PushAmpPayload holding whatever data could be parsed
     */
    fun parse(networkResponse: SMTResponse): PushAmpPayload {
        val pushAmpPayload = PushAmpPayload()

        // Returns before smtApiTypeID is copied, so a null response yields a payload with none of
        // its fields set here.
        if (networkResponse.response == null) {
            SMTLogger.v("SMTPushAmpParser", "PushAmp response is null")
            return pushAmpPayload
        }

        pushAmpPayload.smtApiTypeID = networkResponse.smtApiTypeID

        try {

            val jsonObject = JSONObject(networkResponse.response)
            // Created only once the JSON parses, so every later safe-call write reaches this
            // object.
            pushAmpPayload.pushAmpData = PushAmpPayload.PushAmpPayloadData()

            try {
                // Only the value 1 (or the string "1", which optInt coerces) gives true. Values of
                // 0 or 2, a missing key or a non-numeric value all give false.
                val paEnable = jsonObject.optInt(paEnableKey, 0)
                pushAmpPayload.pushAmpData?.paEnabled = paEnable != 0 && paEnable == 1
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }

            try {
                // A missing or non-numeric "pa_freq" gives 0.
                pushAmpPayload.pushAmpData?.paFrequency = jsonObject.optInt(paFreqKey)
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }

            try {
                // notifications Array
                val notificationsArray = jsonObject.getJSONArray(notificationsKey)
                val notifications = arrayListOf<String>()
                if (notificationsArray.length() > 0) {
                    for (i in 0 until notificationsArray.length()) {
                        notifications.add(notificationsArray.get(i).toString())
                    }
                }
                pushAmpPayload.pushAmpData?.notifications = notifications
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }

            try {
                // scheduledPN IDs
                if (jsonObject.has(scheduledPnKey)) {
                    val notificationsArray = jsonObject.getJSONArray(scheduledPnKey)
                    val notifications = arrayListOf<String>()
                    if (notificationsArray.length() > 0) {
                        for (i in 0 until notificationsArray.length()) {
                            notifications.add(notificationsArray.get(i).toString())
                        }
                    }
                    pushAmpPayload.pushAmpData?.scheduledPnIds = notifications
                }
            } catch (e: Exception) {
                SMTLogger.e(tag, e.message.toString())
            }

            try {
                // removedScheduledPN IDs
                if (jsonObject.has(removeScheduledPnKey)) {
                    val notificationsArray = jsonObject.getJSONArray(removeScheduledPnKey)
                    val notifications = arrayListOf<String>()
                    if (notificationsArray.length() > 0) {
                        for (i in 0 until notificationsArray.length()) {
                            notifications.add(notificationsArray.get(i).toString())
                        }
                    }
                    pushAmpPayload.pushAmpData?.removedScheduledPnIds = notifications
                }
            } catch (error: Exception) {
                SMTLogger.e(tag, error.message.toString())
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }
        return pushAmpPayload
    }
}
