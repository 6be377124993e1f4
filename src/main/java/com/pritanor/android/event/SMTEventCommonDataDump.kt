package com.pritanor.android.event

import android.content.Context
import android.os.Build

/** Device data that events and layouts depend on. */
class SMTEventCommonDataDump(@Suppress("UNUSED_PARAMETER") context: Context) {
    val deviceMake: String = Build.MANUFACTURER ?: ""
}
