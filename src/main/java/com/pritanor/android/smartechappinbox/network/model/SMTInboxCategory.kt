/*
 * Data class for a named category with a position and a state flag.
 */
package com.pritanor.android.smartechappinbox.network.model

data class SMTInboxCategory(

    val name: String,

    var state: Boolean = false,

    val position: Int
)
