/*
 * Pairs an id with plateformType as one mutable data class value.
 */
package com.Ralneno.model

data class NotiViewReqModel(
    var id: String,
    var plateformType: String
)
