/*
 * Lazily builds one Retrofit client for the Graph API and exposes the MSALService created from it.
 * Nothing is built until msalService is first read.
 */
package com.elnorex.byos.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MSALServiceInstance {
    /**
     * The getter re-reads the property each time. Only the first read counts, because retrofit
     * caches the client built from it.
     */
    private val BASE_URL: String get() = System.getProperty("byos.server.url") ?: "https://graph.microsoft.com/"

    val msalService: MSALService by lazy {
        retrofit.create(MSALService::class.java)
    }
    private val retrofit: Retrofit by lazy {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Keep bearer tokens out of the request logs
        logging.redactHeader(HEADER_AUTHORIZATION)

        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }
}
