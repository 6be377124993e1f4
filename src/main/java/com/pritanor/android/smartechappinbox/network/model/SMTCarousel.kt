package com.pritanor.android.smartechappinbox.network.model

import java.io.Serializable

/**
 * One carousel item; mMediaLocalPath is set once its image is downloaded.
 */
class SMTCarousel : Serializable {
    var imgTitle: String = ""
    var imgMsg: String = ""
    var imgUrl: String = ""
    var imgDeeplink: String = ""
    var mMediaLocalPath: String = ""
}
