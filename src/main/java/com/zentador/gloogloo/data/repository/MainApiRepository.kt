/*
 * Exposes the app's backend calls as suspend functions that each hand their arguments unchanged to
 * the injected ApiHelper and return its Gson result as is. Callers build a HashMap of request
 * fields, call from a coroutine, and read the JsonObject or JsonArray themselves. Nothing is
 * cached, transformed or caught here, so any exception thrown by ApiHelper propagates straight to
 * the caller. The only state is the ApiHelper reference, and no call depends on another having run
 * first.
 */
package com.zentador.gloogloo.data.repository

import com.zentador.gloogloo.network.ApiHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every member is a one-line delegation, so adding an endpoint means adding the matching ApiHelper
 * method with the same parameter and return types.
 */
class MainApiRepository(private val apiHelper: ApiHelper) {

    /**
     * Auth and profile calls take String-only maps, so numeric fields must be converted to text
     * before they are put in the map.
     */
    suspend fun signIn(params: HashMap<String, String>): JsonObject = apiHelper.signIn(params)
    suspend fun authApiLogin(params: HashMap<String, String>): JsonObject = apiHelper.authApiLogin(params)
    suspend fun signUp(params: HashMap<String, String>): JsonObject = apiHelper.signUp(params)
    suspend fun resetPassword(params: HashMap<String, String>): JsonObject = apiHelper.resetPassword(params)
    suspend fun getUsers(): JsonObject = apiHelper.getUsers()
    suspend fun demandPartnership(params: HashMap<String, String>): JsonObject = apiHelper.demandPartnership(params)
    suspend fun updateClientProfile(params: HashMap<String, String>): JsonObject = apiHelper.updateClientProfile(params)
    suspend fun getClientProfile(): JsonObject = apiHelper.getClientProfile()
    suspend fun changePasswordClient(params: HashMap<String, String>): JsonObject = apiHelper.changePasswordClient(params)
    suspend fun partnershipRequestFree(params: HashMap<String, String>): JsonObject = apiHelper.partnershipRequestFree(params)
    suspend fun getAllProperties(): JsonObject = apiHelper.getAllProperties()
    /**
     * Int-valued maps such as this one accept only numeric fields, so identifiers like a bar id
     * must be passed as Int here.
     */
    suspend fun getBarProperties(params: HashMap<String, Int>): JsonObject = apiHelper.getBarProperties(params)
    /**
     * Any-valued maps let one request mix numbers and text, for example paging numbers alongside a
     * search string.
     */
    suspend fun getBars(params: HashMap<String, Any>): JsonObject = apiHelper.getBars(params)
    suspend fun searchBars(params: HashMap<String, Any>): JsonObject = apiHelper.searchBars(params)
    /**
     * The caller must already have wrapped the id and order as RequestBody and the file as a
     * MultipartBody.Part; nothing is built or checked here.
     */
    suspend fun addBarMedia(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part): JsonObject = apiHelper.addBarMedia(bar_id, order, image)
    suspend fun getBarMedia(params: HashMap<String, Int>): JsonObject = apiHelper.getBarMedia(params)
    /**
     * Unlike getBarMedia, this takes a String map, so the same kind of id goes in as text for
     * deletion.
     */
    suspend fun deleteBarMedia(params: HashMap<String, String>): JsonObject = apiHelper.deleteBarMedia(params)
    suspend fun deleteBarFromFavorite(params: HashMap<String, Int>): JsonObject = apiHelper.deleteBarFromFavorite(params)
    suspend fun clientFavorites(): JsonObject = apiHelper.clientFavorites()
    suspend fun addComment(params: HashMap<String, Any>): JsonObject = apiHelper.addComment(params)
    suspend fun addRate(params: HashMap<String, Any>): JsonObject = apiHelper.addRate(params)
    suspend fun addBarToFavorite(params: HashMap<String, Int>): JsonObject = apiHelper.addBarToFavorite(params)
    suspend fun deleteComment(params: HashMap<String, String>): JsonObject = apiHelper.deleteComment(params)
    suspend fun editComment(params: HashMap<String, String>): JsonObject = apiHelper.editComment(params)
    suspend fun getBarComment(params: HashMap<String, Any>): JsonObject = apiHelper.getBarComment(params)
    suspend fun addBarProperties(params: HashMap<String, Any>): JsonObject = apiHelper.addBarProperties(params)
    /**
     * Returns a JsonArray rather than an object, so callers iterate entries directly instead of
     * reading a wrapper key.
     */
    suspend fun getBarTimes(params: HashMap<String, Int>): JsonArray = apiHelper.getBarTimes(params)
    /**
     * Takes an Any map, so the caller assembles the time fields itself before sending.
     */
    suspend fun updateBarTimes(params: HashMap<String, Any>): JsonObject = apiHelper.updateBarTimes(params)
    suspend fun getBarInfo(params: HashMap<String, Int>): JsonObject = apiHelper.getBarInfo(params)
    suspend fun updateBarInfo(params: HashMap<String, Any>): JsonObject = apiHelper.updateBarInfo(params)
    suspend fun loginPlatform(params: HashMap<String, Any>): JsonObject = apiHelper.loginPlatform(params)
    suspend fun userGetQRCode(params: HashMap<String, Any>): JsonObject = apiHelper.userGetQRCode(params)
    suspend fun validateQRCode(params: HashMap<String, Any>): JsonObject = apiHelper.validateQRCode(params)
    suspend fun addCommandQRCode(params: HashMap<String, Any>): JsonObject = apiHelper.addCommandQRCode(params)
    suspend fun getBarsByCoordinates(params: HashMap<String, Any>): JsonObject = apiHelper.getBarsByCoordinates(params)
    suspend fun deleteUserAccount(params: HashMap<String, Any>): JsonObject = apiHelper.deleteUserAccount(params)
    suspend fun getBarsByFavoriteCount(params: HashMap<String, Any>): JsonObject = apiHelper.getBarsByFavoriteCount(params)
    suspend fun searchBarByCity(params: HashMap<String, Any>): JsonObject = apiHelper.searchBarByCity(params)
    /**
     * Like getBarTimes, product listings come back as a top-level JsonArray.
     */
    suspend fun getBarProducts(params: HashMap<String, Int>): JsonArray = apiHelper.getBarProducts(params)
    suspend fun deleteBarProduct(params: HashMap<String, String>): JsonObject = apiHelper.deleteBarProduct(params)
    /**
     * Same multipart shape as addBarMedia: pre-built id and order parts plus one image part.
     */
    suspend fun addBarProducts(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part): JsonObject = apiHelper.addBarProducts(bar_id, order, image)
    suspend fun searchBarsEquipments(params: HashMap<String, Any>): JsonObject = apiHelper.searchBarsEquipments(params)
    suspend fun sendMail(params: HashMap<String, String>): JsonObject = apiHelper.sendMail(params)
    suspend fun paymentIntent(params: HashMap<String, String>): JsonObject = apiHelper.paymentIntent(params)
    suspend fun addPayment(params: HashMap<String, String>): JsonObject = apiHelper.addPayment(params)
    suspend fun createSubscription(params: HashMap<String, Any>): JsonObject = apiHelper.createSubscription(params)
    suspend fun updateSubscription(params: HashMap<String, Any>): JsonObject = apiHelper.updateSubscription(params)
    /**
     * Takes no arguments and yields a JsonArray; the caller supplies no fields here.
     */
    suspend fun getFaqData(): JsonArray = apiHelper.getFaqData()
    /**
     * These subscription calls take no map, so nothing caller-specific is passed from this layer.
     */
    suspend fun subscriptionDetails(): JsonObject = apiHelper.subscriptionDetails()
    suspend fun cancelSubscription(): JsonObject = apiHelper.cancelSubscription()
}
