package com.zentador.gloogloo.network

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Basic authentication with the shop id as user name and the API key as password.
 */
class OAuthInterceptorPayzen(private val shopId: String, private val apiKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", Credentials.basic(shopId, apiKey))
            .build()
        return chain.proceed(request)
    }

}
