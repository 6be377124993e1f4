package com.pritanor.android

/** Messages a module publishes to the core through IMessageBroker. */
enum class SMTModuleEventConstants {
    SMTMODULE_RECORD_EVENT
}
