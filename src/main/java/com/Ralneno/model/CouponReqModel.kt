/*
 * Carries a promo code and a source, both as non-null Strings.
 */
package com.Ralneno.model

data class CouponReqModel(
    var promocode: String,
    var source: String
)
