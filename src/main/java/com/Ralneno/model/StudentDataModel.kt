/*
 * Gson-mapped student result with nullable data and meta sections under the JSON keys "data" and
 * "meta".
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentDataModel {
    @SerializedName("data")
    @Expose
    var data: StudentData? = null

    @SerializedName("meta")
    @Expose
    var meta: StudentMeta? = null
}
