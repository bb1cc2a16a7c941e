/*
 * Forwards a payment request map to ApiServicePayzen's makeAPayment, keeping payment calls apart
 * from the main ApiHelper.
 */
package com.zentador.gloogloo.network

import com.zentador.gloogloo.network.interfaces.ApiServicePayzen

import java.util.HashMap

class ApiHelperPayzen(val payzenApiService: ApiServicePayzen) {

    suspend fun makePayment(params: HashMap<String, Any>) = payzenApiService.makeAPayment(params)

}
