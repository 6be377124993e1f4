/*
 * Data class pairing a non-null client-specific id with a preset name.
 */
package com.Ralneno.model

data class DyteReqModel(
    var clientSpecificId: String,
    var presetName: String
)
