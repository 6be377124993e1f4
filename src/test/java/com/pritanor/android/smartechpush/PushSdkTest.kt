/*
 * Tests the push SDK end to end under Robolectric. JSON push payloads are built against a local
 * SdkServer that serves their media and collects events, then handed to PushNotificationHandler or
 * the action receiver. The tests then check the notifications, alarms and server events that
 * result. Each test starts a fresh server and stores its URL under smt_base_url. Work queued on
 * SMTThreadPoolManager is awaited by polling the pool's task counts, and server events are read
 * only after the event worker has been scheduled and the pool drained. Notifications are found by
 * title and buttons by label, so each test keeps titles distinct among the active notifications.
 */
package com.pritanor.android.smartechpush

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.app.RemoteInput
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechpush.notification.NotificationHandlerFactory
import com.pritanor.android.smartechpush.notification.PushNotificationHandler
import com.pritanor.android.smartechpush.notification.PushNotificationManager
import com.pritanor.android.smartechpush.notification.SMTPNActionReceiver
import com.pritanor.android.smartechpush.notification.carousel.CarouselSetUp
import com.pritanor.android.smartechpush.notification.services.SMTAlarmService
import com.pritanor.android.smartechpush.pushamp.parser.PushAmpParser
import com.pritanor.android.utility.SMTGWSource
import com.pritanor.android.workmgr.SMTWorkerScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.sdkserver.SdkServer
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The push SDK's jobs, from its public entry (PushNotificationHandler) and its receiver, against the SDK server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushSdkTest {

    private lateinit var server: SdkServer
    private lateinit var context: Application
    private lateinit var manager: NotificationManager

    @Before
    fun setUp() {
        server = SdkServer().start()
        context = RuntimeEnvironment.getApplication()
        manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The server's URL is written before any SDK call in the test, so the SDK reads this
        // test's server from the start.
        SMTPreferenceHelper.getAppPreferenceInstance(context, null).setString("smt_base_url", server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Two buttons: Open, with a deep link and action type 1, and Later, with action type 2 and no
     * link.
     */
    private val openAndLater = """[{"actionName":"Open","actionDeeplink":"app://open","aTyp":1},{"actionName":"Later","aTyp":2}]"""

    /** A push payload of one kind; its media and slides are served by the SDK server stand-in. */
    private fun push(trid: String, type: String, media: String = "", carousel: Boolean = false,
                     buttons: String = openAndLater, extra: String = ""): String {
        // For a carousel this adds a carousel field of three slides, one, two and three, each with
        // an image on the server; the leading comma continues the payload after the actionButton
        // array.
        val slides = if (!carousel) "" else ""","carousel":[""" + listOf("one", "two", "three").joinToString(",") {
            """{"imgTitle":"$it","imgMsg":"slide $it","imgUrl":"${server.url()}media/$it.png","imgDeeplink":"app://$it"}"""
        } + "]"
        // An empty media name leaves mediaUrl empty instead of pointing at the server.
        val mediaUrl = if (media.isEmpty()) "" else server.url() + "media/" + media
        return """{"smtSrc":"Smartech","smtPayload":{"trid":"$trid","type":"$type","title":"$type push",
            "body":"Hello from $type","mediaUrl":"$mediaUrl","deeplink":"app://$type","publishedDate":"2026-01-01T10:00:00",
            "actionButton":$buttons$slides$extra}}"""
    }

    /**
     * Returns processNotification's result, which is true for an accepted push and false for a
     * repeated one, as aRepeatedTridIsDropped shows; source is 1 unless given.
     */
    private fun show(payload: String, source: Int = 1) =
        PushNotificationHandler(NotificationHandlerFactory()).processNotification(context, payload, source)

    /**
     * android.title is the extras key under which a notification stores its title.
     */
    private fun title(notification: Notification) = notification.extras.getCharSequence("android.title").toString()

    /**
     * Throws if no active notification has this title; if several do, the first one listed is
     * taken.
     */
    private fun shown(title: String) = manager.activeNotifications.first { title(it.notification) == title }.notification

    private fun button(notification: Notification, name: String) = notification.actions.first { it.title == name }

    /**
     * Polls every 10 ms until the pool's completed count catches up with its task count, that is,
     * until nothing submitted so far is still queued or running.
     */
    private fun awaitPool() {
        val pool = SMTThreadPoolManager.getIntance()
        while (pool.completedTaskCount < pool.taskCount) Thread.sleep(10)
    }

    /** The ids of the events the server has received, after the event worker has run. */
    private fun serverEventIds(): List<Int> {
        // The event worker is scheduled and the pool drained before reading, so events stored up
        // to this point have had the chance to reach the server.
        SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
        awaitPool()
        return server.events().map { it.asJsonObject["eventId"].asInt }
    }

    /**
     * Formats now plus the offset in UTC, in the same pattern as publishedDate and without a zone
     * suffix; utc(3_600_000) is one hour from now.
     */
    private fun utc(offsetMillis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + offsetMillis))

    @Test
    fun eachKindShowsItsNotification() {
        // The click listener only prints the clicked deep link.
        SmartPush.getInstance(WeakReference(context)).setSMTNotificationClickListener(object : SMTNotificationClickListener {
            override fun onNotificationClick(intent: Intent) = println("clicked: " + intent.getStringExtra("clickDeepLinkPath"))
        })
        Robolectric.buildActivity(Activity::class.java).setup()   // the app is in the foreground

        // Six kinds, each with its own trid, so none is dropped as a repeat; image, audio and gif
        // carry media files, and the two carousels carry slides.
        for (payload in listOf(push("k1", "simple"), push("k2", "image", "banner.png"),
                push("k3", "carousel_portrait", carousel = true), push("k4", "carousel_landscape", carousel = true),
                push("k5", "audio", "tune.wav"), push("k6", "gif", "loop.gif"))) {
            PushNotificationHandler(NotificationHandlerFactory()).processNotification(context, payload, 1)
        }
        // Printed for inspection only; the assertions follow.
        for (shown in manager.activeNotifications) {
            val n = shown.notification
            println("#${shown.id} ${title(n)} | ${n.extras.getCharSequence("android.text")} | " +
                context.resources.getResourceEntryName(n.bigContentView.layoutId) + " | ${n.actions?.map { it.title }}")
        }
        // Each title maps to the layout of its expanded view; the gif push uses the same layout as
        // the image push.
        assertEquals(mapOf("simple push" to "notification_simple_layout", "image push" to "notification_rich_image_layout",
            "carousel_portrait push" to "notification_carousel_portrait_layout",
            "carousel_landscape push" to "notification_carousel_landscape_layout",
            "audio push" to "notification_audio_layout", "gif push" to "notification_rich_image_layout"),
            manager.activeNotifications.associate {
                title(it.notification) to context.resources.getResourceEntryName(it.notification.bigContentView.layoutId)
            })

        // The image push's content intent carries the parsed SMTNotificationData, whose local
        // media path must name a non-empty file.
        val image = shadowOf(shown("image push").contentIntent).savedIntent.getParcelableExtra<SMTNotificationData>("notificationParcel")!!
        assertTrue(File(image.mMediaLocalPath).length() > 0)   // downloaded from the server

        button(shown("simple push"), "Open").actionIntent.send()   // through SMTPNActionReceiver
        // Runs the broadcast delivery queued on the main looper before the count is taken.
        shadowOf(Looper.getMainLooper()).idle()
        // Six pushes were shown, and pressing Open removed the simple one, leaving five.
        assertEquals(5, manager.activeNotifications.size)
        // containsAll lets the server hold other events besides 18 and 13.
        assertTrue(serverEventIds().containsAll(listOf(18, 13)))
    }

    @Test
    fun aRepeatedTridIsDropped() {
        assertTrue(show(push("r1", "simple")))
        // The same trid r1 a second time is refused and posts nothing, so only one notification is
        // active.
        assertFalse(show(push("r1", "simple")))
        assertEquals(1, manager.activeNotifications.size)
    }

    @Test
    fun aScheduledPushIsStoredAndFiresAtItsDate() {
        // schDt is one hour ahead and ttl two hours ahead: the push is accepted, but nothing is
        // shown yet.
        assertTrue(show(push("s1", "simple", extra = ""","schDt":"${utc(3_600_000)}","ttl":"${utc(7_200_000)}"""")))
        assertEquals(0, manager.activeNotifications.size)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm must fall one hour from now, give or take five seconds for the time the test
        // itself takes.
        assertEquals(3_600_000.0, (alarms.nextScheduledAlarm!!.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        SMTPNActionReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))   // alarms are lost on reboot
        // After the boot broadcast, an alarm is again due about one hour ahead.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(3_600_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)

        // Starts SMTAlarmService with the intent the alarm would deliver, as if it had fired;
        // startCommand gets flags 0 and start id 1.
        Robolectric.buildService(SMTAlarmService::class.java, shadowOf(alarm.operation).savedIntent).create().startCommand(0, 1)
        // The service's work runs on the pool, so the shown push and event 12 are checked only
        // once it has finished.
        awaitPool()
        assertEquals("simple push", title(manager.activeNotifications.single().notification))
        assertTrue(serverEventIds().contains(12))
    }

    @Test
    fun actionButtonsRouteByType() {
        show(push("b1", "simple"))
        val receiver = SMTPNActionReceiver()

        // The Later button's intent goes straight to the receiver; action type 2 dismisses the
        // notification and sends event 14.
        receiver.onReceive(context, shadowOf(button(shown("simple push"), "Later").actionIntent).savedIntent)
        assertEquals(0, manager.activeNotifications.size)
        assertTrue(serverEventIds().contains(14))

        // Type 4 with intl 60 snoozes: the notification is removed and an alarm is set 60 000 ms
        // ahead, so intl counts seconds.
        show(push("b2", "simple", buttons = """[{"actionName":"Snooze","aTyp":4,"config":{"intl":60}}]"""))
        receiver.onReceive(context, shadowOf(button(shown("simple push"), "Snooze").actionIntent).savedIntent)
        assertEquals(0, manager.activeNotifications.size)
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(60_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)

        show(push("b3", "simple", buttons = """[{"actionName":"Reply","aTyp":5,"config":{"resp":"Thanks!"}}]"""))
        val reply = button(shown("simple push"), "Reply")
        // The typed reply is added to a copy of the button's intent, as RemoteInput results under
        // key_text_reply.
        val typed = Intent(shadowOf(reply.actionIntent).savedIntent)
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed, Bundle().apply { putCharSequence("key_text_reply", "hi") })
        receiver.onReceive(context, typed)
        // Afterwards a notification titled with the configured response Thanks! is shown, with the
        // original body as its big text.
        assertEquals("Hello from simple", shown("Thanks!").extras.getCharSequence("android.bigText").toString())
        assertTrue(serverEventIds().contains(19))
        // The reply event carries the typed text as pnReply.
        assertTrue(server.events().any { it.asJsonObject["payload"].asJsonObject["pnReply"]?.asString == "hi" })
    }

    @Test
    fun carouselArrowsPageThroughTheSlides() {
        show(push("c1", "carousel_landscape", carousel = true))
        // The carousel's state travels as a CarouselSetUp parcel in the content intent and starts
        // on slide one.
        val setUp = shadowOf(shown("carousel_landscape push").contentIntent).savedIntent
            .getParcelableExtra<CarouselSetUp>("com.pritanor.android.CAROUSEL_SET_UP_KEY")!!
        assertEquals("one", setUp.currentItem.imgTitle)

        // Sending that state back with carouselItemClicked 2 reposts the notification on slide
        // two.
        SMTPNActionReceiver().onReceive(context, Intent().putExtra("type", "carousel_landscape")
            .putExtra("carouselItemClicked", 2).putExtra("com.pritanor.android.CAROUSEL_SET_UP_KEY", setUp))
        val next = shadowOf(shown("carousel_landscape push").contentIntent).savedIntent
            .getParcelableExtra<CarouselSetUp>("com.pritanor.android.CAROUSEL_SET_UP_KEY")!!
        assertEquals("two", next.currentItem.imgTitle)
    }

    @Test
    fun aPushAmpPullIsParsedAndShown() {
        // The POST queues a push on the server, and the GET then pulls it back as a push-amp
        // response.
        SMTRequest(SMTEnumHttpMethodType.POST, server.url(), "v1/pushamp", SMTRequest.SMTApiTypeID.PUSH_AMP_API,
            body = push("p1", "simple")).execute()   // the panel queues a push
        val pulled = SMTRequest(SMTEnumHttpMethodType.GET, server.url(), "v1/pushamp", SMTRequest.SMTApiTypeID.PUSH_AMP_API).execute()
        val data = PushAmpParser().parse(pulled).pushAmpData!!
        assertTrue(data.paEnabled)
        // The pulled response turns push amp on with frequency 15, and its one notification is
        // shown with source 3.
        assertEquals(15, data.paFrequency)
        assertTrue(show(data.notifications.single(), 3))
        assertEquals("simple push", title(manager.activeNotifications.single().notification))

        // pa_enable 2 reads as disabled, and a body that is not JSON gives no data at all.
        assertFalse(PushAmpParser().parse(SMTResponse().apply { response = """{"pa_enable":2}""" }).pushAmpData!!.paEnabled)
        assertNull(PushAmpParser().parse(SMTResponse().apply { response = "not json" }).pushAmpData)
    }

    @Test
    fun aPushTokenIsParkedUntilInitThenReportedOnChange() {
        val push = PushNotificationManager.getInstance()
        val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        // Before isINITApiCallSuccessful is set, the token is kept and event type 86 is stored in
        // preferences.
        push.updatePushToken(context, "token-1", SMTGWSource.FCM)
        assertEquals(86, preferences.getInt("smt_fcm_event_type"))
        // registerPayloadEvents leaves the stored payload empty, while the token stays readable
        // through getPushToken.
        push.registerPayloadEvents(context)
        assertEquals("", preferences.getString("smt_fcm_payload"))
        assertEquals("token-1", push.getPushToken(context))

        preferences.setBoolean("isINITApiCallSuccessful", true)
        push.updatePushToken(context, "token-1", SMTGWSource.FCM)   // the same token: nothing to report
        // A new token after init: the server must receive exactly one 86 and then one 88, and the
        // 88 names token-1 as the old token.
        push.updatePushToken(context, "token-2", SMTGWSource.FCM)
        // Called only to flush the stored events to the server; the list is read again below.
        serverEventIds()
        val tokenEvents = server.events().filter { it.asJsonObject["eventId"].asInt in listOf(86, 88) }
        assertEquals(listOf(86, 88), tokenEvents.map { it.asJsonObject["eventId"].asInt })
        assertEquals("token-1", tokenEvents[1].asJsonObject["payload"].asJsonObject["pushTokenOld"].asString)
    }
}
