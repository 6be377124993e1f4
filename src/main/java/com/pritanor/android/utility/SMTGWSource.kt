package com.pritanor.android.utility

/**
 * Push gateways. value is the source number a payload arrives with (1 FCM, 3 Push Amp, 10 Xiaomi)
 * and is what events report as gwSource.
 */
enum class SMTGWSource(val value: Int) {
    FCM(1),
    PUSH_AMP(3),
    XIAOMI(10)
}
