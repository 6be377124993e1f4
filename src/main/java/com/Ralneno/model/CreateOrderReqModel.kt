/*
 * Carries the album id, mobile and amount, all as non-null Strings with snake-case names.
 */
package com.Ralneno.model

data class CreateOrderReqModel(
    var album_id: String,
    var mobile: String,
    var album_amount: String
)
