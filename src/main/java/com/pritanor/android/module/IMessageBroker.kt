package com.pritanor.android.module

import com.pritanor.android.event.SMTEventRecorderModel

/** How a module (push, inbox) hands its events to the core. */
interface IMessageBroker {
    fun publishEvent(eventName: String, model: SMTEventRecorderModel)
}
