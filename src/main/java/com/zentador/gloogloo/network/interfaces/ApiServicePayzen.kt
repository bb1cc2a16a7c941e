package com.zentador.gloogloo.network.interfaces

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiServicePayzen {
        /**
         * Leading slash: resolved from the host root of whichever base URL this service is built
         * with.
         */
        @POST("/api-payment/V4/Charge/CreatePayment")
        suspend fun makeAPayment(@Body params: HashMap<String, Any>): JsonObject
}
