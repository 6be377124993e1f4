/*
 * Carries one non-null album id as a String.
 */
package com.Ralneno.model

data class CreateDemoReqModel(
    var albumId: String
)
