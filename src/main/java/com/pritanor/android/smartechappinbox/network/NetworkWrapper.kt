package com.pritanor.android.smartechappinbox.network

import android.os.Handler
import android.os.Looper
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class NetworkWrapper {

    /**
     * Sends baseUrl + endpoint with the params as its query on the SDK's pool, and answers the
     * listener on the main thread: the body on a 2xx reply, otherwise the error.
     */
    fun request(
        method: SMTEnumHttpMethodType,
        baseUrl: String,
        endpoint: String,
        apiType: SMTRequest.SMTApiTypeID,
        params: HashMap<String, String>,
        listener: SMTResponseListener
    ) {
        val mainHandler = Handler(Looper.getMainLooper())
        SMTThreadPoolManager.getIntance().execute {
            val response = SMTResponse()
            response.smtApiTypeID = apiType
            try {
                val query = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }
                val connection = URL("$baseUrl$endpoint?$query").openConnection() as HttpURLConnection
                connection.requestMethod = method.name
                val code = connection.responseCode
                if (code in 200..299) {
                    response.response = connection.inputStream.bufferedReader().use { it.readText() }
                    mainHandler.post { listener.onResponseSuccess(response) }
                } else {
                    response.errorMessage = "HTTP $code from $endpoint"
                    mainHandler.post { listener.onResponseFailure(response) }
                }
                connection.disconnect()
            } catch (e: Exception) {
                response.errorMessage = e.toString()
                mainHandler.post { listener.onResponseFailure(response) }
            }
        }
    }

    companion object {
        // Volatile: writes to this field are immediately made visible to other threads
        @Volatile
        private var instance: NetworkWrapper? = null

        // synchronized block makes sure that only one thread can execute a particular block of code at a given instance of time
        @JvmStatic
        fun getInstance(): NetworkWrapper {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            return instance ?: synchronized(NetworkWrapper::class.java) {
                instance ?: buildInstance().also { instance = it }
            }
        }

        private fun buildInstance(): NetworkWrapper {
            return NetworkWrapper()
        }
    }
}
