/*
 * Builds a Retrofit instance with Gson conversion for the payment API host, attaching an
 * OAuthInterceptorPayzen made from a shop identifier and an API key. Each getRetrofit call creates
 * a fresh client.
 */
package com.zentador.gloogloo.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServicePayment {


    private fun getRetrofit(): Retrofit {

        val client = OkHttpClient.Builder()
            .addInterceptor(OAuthInterceptorPayzen("YOUR_PAYZEN_SHOP_ID", "YOUR_PAYZEN_API_KEY"))
            .build()
        return Retrofit.Builder()
            .baseUrl("https://api.payzen.eu")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }



}
