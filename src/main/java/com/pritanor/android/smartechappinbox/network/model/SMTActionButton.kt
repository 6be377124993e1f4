/*
 * Holds one action button's deeplink, name, type code and config values as a Serializable object,
 * with every field defaulting to empty or zero and printed by toString.
 */
package com.pritanor.android.smartechappinbox.network.model

class SMTActionButton(
    var actionDeeplink: String = "",
    var actionName: String = "",
    var aTyp: Int = 0,
    var callToAction: String = "",
    var config_ctxt: String = "",
    var config_oapp: Int = 0

) : java.io.Serializable {
    override fun toString(): String {
        return "SMTActionButton(actionDeeplink='$actionDeeplink', actionName='$actionName', aTyp=$aTyp, callToAction='$callToAction', config_ctxt='$config_ctxt', config_oapp=$config_oapp)"
    }
}
