package com.Ralneno.networking

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit services. Their base URL is the setting "backend.url" (a system property), which points at
 * the backend on this machine; the stand-in in stubs/ prints its URL when it starts.
 */
object RetrofitBuilder {
    private val baseUrl: String = System.getProperty("backend.url", "http://127.0.0.1:8080/")

    private fun create(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    val apiService: ApiService = create()
    val apiService1: ApiService = create()
    val apiService2: ApiService = create()
    val apiService3: ApiService = create()
    val dyteService: ApiService = create()
}
