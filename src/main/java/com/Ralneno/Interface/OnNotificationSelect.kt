/*
 * Single callback that passes a message, a promo link and an id.
 */
package com.Ralneno.Interface

interface OnNotificationSelect {
    fun onNotificationSelect(message: String, promolink: String, id: String)
}
