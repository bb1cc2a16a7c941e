/*
 * Creates ApiService instances. Each apiService call reads the stored token and builds a new
 * OkHttp client and Retrofit instance with Gson conversion, so nothing is cached and a token saved
 * after login takes effect on the next call.
 */
package com.zentador.gloogloo.network

import android.content.Context

import com.zentador.gloogloo.network.interfaces.ApiService
import com.zentador.gloogloo.utils.SharedPreference

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {

    private fun getRetrofit(bearer: String): Retrofit {

        val client = OkHttpClient.Builder()
                .addInterceptor(OAuthInterceptor("Bearer", bearer))
                .build()
        // The base URL comes from the gloogloo.backend.url system property, with a fallback, and
        // Retrofit rejects one whose path does not end in a slash.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("gloogloo.backend.url", "https://dev.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
    }


    fun apiService(ctx: Context): ApiService {
        // Appending an empty string turns the stored value into a non-null String before it
        // reaches the interceptor together with the scheme Bearer.
        val bearer = SharedPreference(ctx).getValueString("user_bearer") + ""
        return getRetrofit(bearer).create(ApiService::class.java)
    }


}
