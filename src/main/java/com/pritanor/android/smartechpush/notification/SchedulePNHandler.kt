/*
 * Schedules push notifications to be shown at a later time. scheduleNotificationList parses each
 * payload and skips trids that checkTridStatus flags. It then downloads the media, and
 * updatePayloadAndSchedule writes the download result back into the JSON. scheduleNotification
 * sets the id from the collapse key, and saveAndScheduleAlarm stores the payload with status "s"
 * before scheduleAlarm enqueues SMTAlarmService. After a reboot, rescheduleOnBoot reads the stored
 * payloads and re-enqueues the unexpired ones without saving them again. The @Synchronized methods
 * lock on the handler instance.
 */
package com.pritanor.android.smartechpush.notification

import android.content.Context
import android.content.Intent
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.mediadownloader.SMTMediaDownloadManager
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.notification.services.SMTAlarmService
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Date

class SchedulePNHandler {
    /**
     * Tag used for this handler's error and expiry log lines.
     */
    private val logTag = SchedulePNHandler::class.java.name


    /**
     * Function  to set the notification Id from the Collapse Key.
     * Save the Payload and schedule the alarm.
     * */
    @Synchronized
    private fun scheduleNotification(
        context: Context,
        data: SMTNotificationData,
        payloadObject: JSONObject,
        isFromReboot: Boolean
    ) {

        // When a collapse key is present, the id comes from resolveNotificationId for that key;
        // otherwise the id already on data is kept.
        val mCollapse = data.mCollapse
        if (!mCollapse.isNullOrEmpty()) {
            data.notificationId = NotificationUtils.instance.resolveNotificationId(context, mCollapse)
        }

        val payload = payloadObject.toString()
        saveAndScheduleAlarm(context, payload, data, isFromReboot)
    }


    /**
     * Function used to save the payload and schedule the scheduled push notification.
     * */
    @Synchronized
    private fun saveAndScheduleAlarm(
        context: Context,
        payload: String,
        data: SMTNotificationData,
        isFromReboot: Boolean
    ) {

        // Without both a scheduled date and a TTL, nothing is saved or scheduled.
        if (data.mScheduledDate == null || data.mTtl == null) {
            return
        }
        val pushDataFacade = PushDataFacade.getInstance(WeakReference(context))
        // The status is set before saving so that the stored record carries it.
        data.mScheduledPNStatus = "s"
        pushDataFacade.savePayloadWithNotification(data.mTrid, payload, data.mSourceType, data)

        scheduleAlarm(context, payload, data, isFromReboot)
    }


    /**
     * Function used to schedule the alarm through SMTAlarmService.
     * */

    fun scheduleAlarm(context: Context, payload: String, notifData: SMTNotificationData, isFromReboot: Boolean, isNotificationSnoozed: Boolean = false) {
        // The intent has no target component; SMTAlarmService reads these extras, so the keys,
        // including the spelling is_from_boot_reciever, must match what it reads. Snoozed defaults
        // to false.
        val intent = Intent()
        intent.putExtra("notif_data", notifData)
        intent.putExtra("payload", payload)
        intent.putExtra("is_from_boot_reciever", isFromReboot)
        intent.putExtra("is_notification_snoozed", isNotificationSnoozed)

        SMTAlarmService.enqueueService(context, intent)
    }


    /**
     * Function used to check scheduled push is valid or not.
     * */

    private fun isValidScheduledDate(data: SMTNotificationData): Boolean {

        // Valid only when both dates are present and the schedule is strictly before the TTL. For
        // example, 10:00 against 12:00 is valid, while 12:00 against 12:00 is not, because before
        // is strict.
        val scheduledDate = data.mScheduledDate
        val ttlDate = data.mTtl

        SMTLogger.d("SMTAlarm", "isValidScheduledDate ${scheduledDate} -- ${ttlDate}")
        if (scheduledDate == null || ttlDate == null) {
            return false
        }

        val scheduledDateDate: Date = SMTCommonUtility.convertStringToUTCDate(scheduledDate)
        val ttlDateDate: Date = SMTCommonUtility.convertStringToUTCDate(ttlDate)
        return scheduledDateDate.before(ttlDateDate)
    }


    /**
     * Function used to download the media of a valid scheduled push,
     * then update the payload and schedule it.
     * */
    private fun downloadMediaThenShow(context: Context, payload: String, data: SMTNotificationData?, isFromReboot: Boolean) {

        try {
            // Null data or an expired schedule is dropped without scheduling or logging.
            if (data != null && isValidScheduledDate(data)) {

                val smtMediaDownloader = SMTMediaDownloadManager()
                smtMediaDownloader.downloadMedia(
                    context,
                    data,
                    object : SMTMediaDownloadManager.MediaDownloadListener {
                        // Both outcomes continue to scheduling; on failure, the payload gets
                        // whatever local path and status the model holds.
                        override fun onDownloadFailed(notification: SMTNotificationData) {
                            updatePayloadAndSchedule(context, payload, notification, isFromReboot)
                        }

                        override fun onDownloadSuccess(notification: SMTNotificationData) {
                            updatePayloadAndSchedule(context, payload, notification, isFromReboot)
                        }
                    }
                )

            }
        } catch (e: Exception) {
            SMTLogger.e(logTag, e.message.toString())
        }


    }

    /**
     * Function used to re-schedule push after boot.
     * */

    fun rescheduleOnBoot(context: Context) {

        try {
            val pushDataFacade = PushDataFacade.getInstance(WeakReference(context))
            // Each stored triple holds the payload, the notification id and the source type; a
            // null list schedules nothing.
            val payloadList = pushDataFacade.getAllTriples()

            SMTLogger.d("SMTAlarm", "onBootComplete.")

            payloadList?.let {

                it.forEach { payloadData ->

                    val payload = payloadData.first
                    val notifId = payloadData.second
                    val sourceType = payloadData.third

                    val data = PushNotificationManager.getInstance().parseNotificationData(payload, sourceType)

                    // The saved id is restored onto the parsed data so the alarm reuses it; the
                    // record is not saved again here.
                    data?.notificationId = notifId
                    data?.let { message ->
                        if (isValidScheduledDate(message)) {
                            scheduleAlarm(context, payload, message, true)
                        } else {
                            SMTLogger.d(logTag, "Scheduled Notification has been Expired")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(logTag, e.message.toString())
        }

    }


    /**
     * Function to schedule list of push and handles media download failure and media download success case.
     * */

    @Synchronized
    fun scheduleNotificationList(context: Context, listPayload: ArrayList<String>?, sourceType: Int, isFromReboot: Boolean) {

        try {
            // A null or empty list does nothing.
            if (!listPayload.isNullOrEmpty()) {

                val pushDataFacade = PushDataFacade.getInstance(WeakReference(context))

                listPayload.forEach {

                    // A malformed payload throws here; the outer catch logs it and stops
                    // processing the remaining items in the list.
                    val payloadObject = JSONObject(it)

                    // These keys are added before parsing so the parsed model and the forwarded
                    // string both carry the source type and the scheduled marker.
                    payloadObject.put("sourceType", sourceType)
                    payloadObject.put("is_schedule_pn", 1)
                    val notifData = PushNotificationManager.getInstance().parseNotificationData(payloadObject.toString(), sourceType)

                    val trid = notifData?.mTrid
                    // A payload is skipped when parsing yields no trid, or when checkTridStatus
                    // returns true for this trid and source.
                    if (trid != null && !pushDataFacade.checkTridStatus(trid, sourceType)) {
                        downloadMediaThenShow(context, payloadObject.toString(), notifData, isFromReboot)
                    }

                    // Pauses 800 ms after every payload, including skipped ones, while holding
                    // this handler's lock; five payloads therefore take about 4 s.
                    Thread.sleep(800)
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(logTag, e.message.toString())
        }

    }


    /**
     * Function used to update the payload.
     * */
    fun updatePayloadAndSchedule(context: Context, payload: String, mNotificationModel: SMTNotificationData, isFromReboot: Boolean) {
        // Rewrites the media fields of the payload from the model after a download attempt, then
        // hands it to scheduleNotification.
        val payloadObject = JSONObject(payload)
        val notification = mNotificationModel.mNotificationType
        if (
            notification == SMTNotificationType.CAROUSEL_PORTRAIT.type
            || notification == SMTNotificationType.CAROUSEL_LANDSCAPE.type
        ) {
            // For carousels, the array is rebuilt from the model's items with their download
            // status and local path; a null item list yields an empty array.
            val array = JSONArray()
            mNotificationModel.mCarouselList?.let {
                it.forEach { np ->
                    val inner = JSONObject()
                    inner.put("id", np.id)
                    inner.put("imgDeeplink", np.imgDeeplink)
                    inner.put("imgMsg", np.imgMsg)
                    inner.put("imgTitle", np.imgTitle)
                    inner.put("imgUrl", np.imgUrl)
                    inner.put("mDownloadStatus", np.mDownloadStatus)
                    inner.put("mediaLocalPath", np.mMediaLocalPath)
                    array.put(inner)
                }
            }
            if (payloadObject.has("smtPayload")) {
                val smtPManwMap = payloadObject.getJSONObject("smtPayload")
                // The carousel array is replaced only when smtPayload already has a carousel key;
                // otherwise the payload keeps its original content.
                if (smtPManwMap.has("carousel")) {
                    smtPManwMap.remove("carousel")
                    smtPManwMap.put("carousel", array)
                }
            }
        } else if (notification == SMTNotificationType.BIG_IMAGE.type ||
            notification == SMTNotificationType.AUDIO.type ||
            notification == SMTNotificationType.GIF.type
        ) {
            // For single-media types, the local path and download status are written into
            // smtPayload when that object exists.
            if (payloadObject.has("smtPayload")) {
                val smtPManwMap = payloadObject.getJSONObject("smtPayload")
                smtPManwMap.put("mediaLocalPath", mNotificationModel.mMediaLocalPath)
                smtPManwMap.put("mDownloadStatus", mNotificationModel.mDownloadStatus)
            }
        }

        // Scheduling uses the rewritten payload, so the stored copy keeps the local media path for
        // later display.
        scheduleNotification(context, mNotificationModel, payloadObject, isFromReboot)
    }


}
