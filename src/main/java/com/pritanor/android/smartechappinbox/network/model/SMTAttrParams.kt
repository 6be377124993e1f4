/*
 * Holds four attribution strings, each defaulting to empty, as a Serializable object that toString
 * prints field by field.
 */
package com.pritanor.android.smartechappinbox.network.model

class SMTAttrParams(
    var __sta: String = "",
    var __stm_id: String = "",
    var __stm_medium: String = "",
    var __stm_source: String = ""
) : java.io.Serializable {
    override fun toString(): String {
        return "SMTAttrParams(__sta='$__sta', __stm_id='$__stm_id', __stm_medium='$__stm_medium', __stm_source='$__stm_source')"
    }
}
