/*
 * Attaches an Authorization header built from a token type and access token, both fixed at
 * construction, to each request through an OkHttp client.
 */
package com.zentador.gloogloo.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: <tokenType> <accessToken>" to every request.
 */
class OAuthInterceptor(private val tokenType: String, private val accessToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Authorization value the request already had.
        val request = chain.request().newBuilder()
            .header("Authorization", "$tokenType $accessToken")
            .build()
        return chain.proceed(request)
    }

}
