/*
 * Wraps a list of Question objects under the JSON key questions.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReqQuestionModel {
    @SerializedName("questions")
    @Expose
    var questions: List<Question>? = null
}
