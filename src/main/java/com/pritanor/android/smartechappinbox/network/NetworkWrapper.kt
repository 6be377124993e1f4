package com.pritanor.android.smartechappinbox.network

import android.os.Handler
import android.os.Looper
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.network.models.SMTRequest

class NetworkWrapper {

    /**
     * Runs the request on the SDK's pool and answers the listener on the main thread.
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
            val response = SMTRequest(method, baseUrl, endpoint, apiType, params).execute()
            mainHandler.post {
                if (response.isSuccess) listener.onResponseSuccess(response) else listener.onResponseFailure(response)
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
