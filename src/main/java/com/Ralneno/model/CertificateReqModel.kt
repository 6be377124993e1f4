/*
 * Request body whose snake_case property name serializes as album_id with no annotation.
 */
package com.Ralneno.model

data class CertificateReqModel(
    var album_id:Int
)
