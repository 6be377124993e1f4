/*
 * Carries five order update values, all as strings, including the amount and identifiers.
 */
package com.Ralneno.model

data class UpdateOrderReqModel(
    var txnid:String,
    var amount:String,
    var album_id:String,
    var payment_id:String,
    var  payment_status:String)
