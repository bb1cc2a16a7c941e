/*
 * Forwards payment requests to ApiHelperPayzen, returning its JSON reply unchanged, separately
 * from MainApiRepository.
 */
package com.zentador.gloogloo.data.repository

import com.zentador.gloogloo.network.ApiHelperPayzen
import com.google.gson.JsonObject
import java.util.HashMap

class MainApiRepositoryPayment(private val apiHelper: ApiHelperPayzen) {

    suspend fun makePayment(params: HashMap<String, Any>): JsonObject = apiHelper.makePayment(params)
}
