package com.pritanor.android.event

/** One event on its way to the SDK's server: id, name, attributes and kind ("system", ...). */
class SMTEventRecorderModel(
    val eventId: Int,
    val eventName: String?,
    val payload: HashMap<String, *>?,
    val eventType: String,
    val isBlockingCallback: Boolean = false
)
