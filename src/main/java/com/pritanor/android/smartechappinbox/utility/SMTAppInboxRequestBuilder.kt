/*
 * Describes one inbox request. Builder takes the data type up front, collects the callback, page
 * size and categories, and build() copies them into read-only properties of a new request.
 */
package com.pritanor.android.smartechappinbox.utility

import com.pritanor.android.smartechappinbox.network.listeners.SMTInboxCallback

/**
 * A server request for inbox messages: its callback, page size, categories to deliver and
 * request type.
 */
class SMTAppInboxRequestBuilder private constructor(builder: Builder) {
    val callback: SMTInboxCallback? = builder.callback
    val limit: Int = builder.limit
    val categories: List<String>? = builder.categories
    val type: SMTInboxDataType? = builder.type

    class Builder(internal val type: SMTInboxDataType) {
        internal var callback: SMTInboxCallback? = null
        /**
         * The page size is 10 when setLimit is not called, and any Int is accepted as it is.
         */
        internal var limit: Int = 10
        /**
         * Stays null unless setCategory is called.
         */
        internal var categories: List<String>? = null

        fun setLimit(limit: Int) = apply { this.limit = limit }

        fun setCallback(callback: SMTInboxCallback?) = apply { this.callback = callback }

        /**
         * Keeps the caller's list as the same reference.
         */
        fun setCategory(categories: List<String>) = apply { this.categories = categories }

        fun build() = SMTAppInboxRequestBuilder(this)
    }
}
