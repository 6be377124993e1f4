package com.pritanor.android.smartechappinbox.utility

/**
 * What a server request fetches: everything, messages newer than the stored ones, or older ones.
 */
enum class SMTInboxDataType {
    ALL, LATEST, EARLIEST
}
