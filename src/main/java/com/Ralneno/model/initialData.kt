/*
 * Gson-mapped pair of community id and type strings, each bound to an explicit JSON key.
 */
package com.Ralneno.model

import com.google.gson.annotations.SerializedName

data class initialData (

    @SerializedName("communityId" ) val communityId   : String,
    @SerializedName("communityType" ) val communityType : String


)
