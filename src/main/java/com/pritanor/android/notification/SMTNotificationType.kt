package com.pritanor.android.notification

/** Notification kinds by the lowercase "type" value of a payload. */
enum class SMTNotificationType(val type: String) {
    SIMPLE("simple"),
    BIG_IMAGE("image"),
    CAROUSEL_PORTRAIT("carousel_portrait"),
    CAROUSEL_LANDSCAPE("carousel_landscape"),
    AUDIO("audio"),
    GIF("gif"),
    INTERACTIVE("interactive")
}
