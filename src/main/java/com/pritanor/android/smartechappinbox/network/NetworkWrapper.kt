package com.pritanor.android.smartechappinbox.network

class NetworkWrapper {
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
