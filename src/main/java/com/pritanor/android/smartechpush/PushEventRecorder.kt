/*
 * A single shared instance that forwards every push event model to the message broker from
 * SMTWorkerScheduler, under the record-event name.
 */
package com.pritanor.android.smartechpush

import com.pritanor.android.SMTModuleEventConstants
import com.pritanor.android.event.SMTEventRecorderModel
import com.pritanor.android.module.IMessageBroker
import com.pritanor.android.workmgr.SMTWorkerScheduler

/** Hands the push module's events to the core's event pipeline. */
class PushEventRecorder private constructor() {

    companion object {
        /**
         * Created once with the companion and returned by every getInstance call.
         */
        private val instance = PushEventRecorder()

        fun getInstance(): PushEventRecorder = instance
    }

    /**
     * Looked up once when the instance is created and then reused for every record call.
     */
    private val messageBroker: IMessageBroker = SMTWorkerScheduler.getInstance()

    /**
     * Returns when publishEvent returns; any further handling belongs to the broker.
     */
    fun record(model: SMTEventRecorderModel) {
        messageBroker.publishEvent(SMTModuleEventConstants.SMTMODULE_RECORD_EVENT.name, model)
    }
}
