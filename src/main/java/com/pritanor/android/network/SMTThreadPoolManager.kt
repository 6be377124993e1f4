package com.pritanor.android.network

import com.pritanor.android.pausable.PausableThreadPoolExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK's background pool (network calls, uploads, scheduled pushes). */
object SMTThreadPoolManager {
    private val executor = PausableThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, LinkedBlockingQueue())

    fun getIntance(): PausableThreadPoolExecutor = executor
}
