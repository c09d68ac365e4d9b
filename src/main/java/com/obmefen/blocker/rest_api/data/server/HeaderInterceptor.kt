/*
 * Stamps JSON Content-Type and Accept headers on each outgoing request, then hands it on down the
 * chain.
 */
package com.obmefen.blocker.rest_api.data.server

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON headers every cloud-function call sends.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value of that name.
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
