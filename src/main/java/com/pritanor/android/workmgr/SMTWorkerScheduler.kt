package com.pritanor.android.workmgr

import android.content.Context
import com.pritanor.android.SMTModuleEventConstants
import com.pritanor.android.event.SMTEventRecorderModel
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.module.IMessageBroker
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.preference.SMTPreferenceHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The core's event pipeline: modules publish events here (IMessageBroker), and the event worker,
 * run on the SDK's pool, posts the queued ones to the SDK's server at "smt_base_url" (v1/events).
 * Events that fail to go out stay queued for the next run.
 */
class SMTWorkerScheduler private constructor() : IMessageBroker {

    companion object {
        private val instance = SMTWorkerScheduler()

        fun getInstance(): SMTWorkerScheduler = instance
    }

    private val tag = SMTWorkerScheduler::class.java.simpleName
    private val pendingEvents = ConcurrentLinkedQueue<SMTEventRecorderModel>()
    private val workerScheduled = AtomicBoolean(false)

    override fun publishEvent(eventName: String, model: SMTEventRecorderModel) {
        if (eventName == SMTModuleEventConstants.SMTMODULE_RECORD_EVENT.name) pendingEvents.add(model)
    }

    /** Starts the event worker unless there is nothing to send, no server set, or one is running. */
    fun checkStatusAndScheduleEventWorker(context: Context) {
        val baseUrl = SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString("smt_base_url")
        if (baseUrl.isEmpty() || pendingEvents.isEmpty() || !workerScheduled.compareAndSet(false, true)) return
        SMTThreadPoolManager.getIntance().execute {
            while (true) {
                val batch = generateSequence { pendingEvents.poll() }.toList()
                if (batch.isEmpty()) break
                val events = JSONArray(batch.map {
                    JSONObject().put("eventId", it.eventId).put("eventName", it.eventName)
                        .put("eventType", it.eventType).put("payload", JSONObject(it.payload ?: emptyMap<String, Any>()))
                })
                val response = SMTRequest(SMTEnumHttpMethodType.POST, baseUrl, "v1/events", SMTRequest.SMTApiTypeID.EVENTS_API,
                    body = events.toString()).execute()
                if (!response.isSuccess) {
                    SMTLogger.e(tag, "Events not sent: ${response.errorMessage}")
                    pendingEvents.addAll(batch)
                    break
                }
            }
            workerScheduled.set(false)
        }
    }
}
