package com.pritanor.android.logger

import android.util.Log

/**
 * The SDK's log: every level goes to android.util.Log under the caller's tag. internal is for the
 * SDK's own diagnostics and logs at debug level.
 */
object SMTLogger {
    fun e(tag: String, message: String) { Log.e(tag, message) }
    fun w(tag: String, message: String) { Log.w(tag, message) }
    fun i(tag: String, message: String) { Log.i(tag, message) }
    fun d(tag: String, message: String) { Log.d(tag, message) }
    fun v(tag: String, message: String) { Log.v(tag, message) }
    fun internal(tag: String, message: String) { Log.d(tag, message) }
}
