/*
 * Carries a promo code and an album id, both as non-null Strings.
 */
package com.Ralneno.model

data class CouponReqModel1(
    var promocode: String,
    var albumId: String
)
