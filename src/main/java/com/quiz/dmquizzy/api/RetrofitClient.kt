/*
 * Builds a single shared ApiService that decodes response bodies with Gson.
 */
package com.quiz.dmquizzy.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://api-host.example/admin/api/"

    /**
     * Built on first access. A non-null api.base.url system property replaces the built-in base
     * URL.
     */
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
