package com.pritanor.android.utility.encoding

import java.net.URLEncoder

object SMTEncoding {
    /** Percent-encodes the text as UTF-8, so it travels safely in an event. */
    fun encodeStringToUTF8(text: String): String = URLEncoder.encode(text, "UTF-8")
}
