/*
 * Holds one non-null deviceId string, with data-class equality and copy.
 */
package com.Ralneno.model

data class DeviceTokenReqModel(
    var deviceId: String
)
