/*
 * Builds one HTTP call from a base URL, an endpoint, query params and an optional JSON body, sends
 * it on the calling thread and returns an SMTResponse tagged with the API type. execute() catches
 * every Exception itself, so a bad URL, a refused connection or a failed read ends as errorMessage
 * rather than a throw.
 */
package com.pritanor.android.network.models

import com.pritanor.android.network.SMTEnumHttpMethodType
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A call to the SDK's server: params go into the query string, body (JSON) is sent with POST.
 * execute() blocks, so it runs off the main thread.
 */
class SMTRequest(
    private val httpMethod: SMTEnumHttpMethodType,
    private val baseUrl: String,
    private val endPoint: String,
    private val apiTypeID: SMTApiTypeID,
    private val params: Map<String, Any?>? = null,
    private val body: String? = null
) {
    enum class SMTApiTypeID {
        INBOX_API,
        PUSH_AMP_API,
        EVENTS_API
    }

    fun execute(): SMTResponse {
        val result = SMTResponse().apply { smtApiTypeID = apiTypeID }
        try {
            // Values are URL-encoded as UTF-8 and a null value becomes empty, while keys go in
            // unencoded. Example: page to 2 and q to null give "page=2&q=".
            val query = params?.entries?.joinToString("&") { (key, value) ->
                key + "=" + URLEncoder.encode(value?.toString() ?: "", "UTF-8")
            }
            // Trailing slashes of baseUrl are trimmed and one slash is put before endPoint. A null
            // or empty query adds no "?". Example: a base ending "api/" with endPoint "inbox" and
            // query "page=2" ends "api/inbox?page=2".
            val url = baseUrl.trimEnd('/') + "/" + endPoint + if (query.isNullOrEmpty()) "" else "?$query"
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = httpMethod.name
            // Output is enabled and the JSON content type set only when a body is given, and the
            // body goes out as UTF-8 bytes.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading responseCode sends the request. A 2xx code reads the body; any other code
            // reads errorStream, which may be null, leaving just "HTTP" and the code.
            val code = connection.responseCode
            result.isSuccess = code in 200..299
            val stream = if (result.isSuccess) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }
            if (result.isSuccess) result.response = text else result.errorMessage = "HTTP $code ${text ?: ""}"
            connection.disconnect()
        } catch (e: Exception) {
            result.errorMessage = e.toString()
        }
        return result
    }
}
