package com.obmefen.blocker.rest_api.data.server

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the cloud functions. The base URL is a setting read by the network
 * module at start; no host is named here.
 */
object CloudFunctionsServiceHandler {

    fun create(okHttpClient: OkHttpClient, baseUrl: String): CloudFunctionApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CloudFunctionApiService::class.java)
}
