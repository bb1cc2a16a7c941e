/*
 * Gives callers one suspendable entry point for every backend call. Each method forwards its
 * arguments unchanged to the injected ApiService and returns whatever that interface declares, so
 * its return types follow ApiService. Requests carry their fields as HashMap parameter maps whose
 * value type (String, Int or Any) must match the ApiService signature, while the two image uploads
 * pass separate multipart parts instead. Because every method is suspend, callers must run them
 * from a coroutine, and any exception the call throws reaches the caller unchanged.
 */
package com.zentador.gloogloo.network

import com.zentador.gloogloo.network.interfaces.ApiService

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state besides the injected ApiService. When that service comes from
 * RetrofitService.apiService, every call here uses the bearer token read at that moment, so a new
 * token needs a new ApiService and a new helper.
 */
class ApiHelper(private val apiService: ApiService) {

    /**
     * Some names differ from the interface: signIn calls login, getAllProperties calls
     * getProperties and addBarProducts calls addBarProduct.
     */
    suspend fun signIn(params: HashMap<String, String>) = apiService.login(params)
    suspend fun authApiLogin(params: HashMap<String, String>) = apiService.authApiLogin(params)
    suspend fun signUp(params: HashMap<String, String>) = apiService.signUp(params)
    suspend fun resetPassword(params: HashMap<String, String>) = apiService.resetPassword(params)
    suspend fun loginPlatform(params: HashMap<String, Any>) = apiService.loginPlatform(params)
    suspend fun getUsers() = apiService.getUsers()
    suspend fun demandPartnership(params: HashMap<String, String>) = apiService.demandPartnership(params)
    suspend fun getClientProfile() = apiService.getClientProfile()
    suspend fun updateClientProfile(params: HashMap<String, String>) = apiService.updateClientProfile(params)
    suspend fun changePasswordClient(params: HashMap<String, String>) = apiService.changePasswordClient(params)
    suspend fun partnershipRequestFree(params: HashMap<String, String>) = apiService.partnershipRequestFree(params)
    suspend fun getAllProperties() = apiService.getProperties()
    /**
     * Bar-scoped lookups such as this one take Int-valued maps, while searches and updates take
     * Any so that mixed value types fit in one map.
     */
    suspend fun getBarProperties(params: HashMap<String, Int>) = apiService.getBarProperties(params)
    suspend fun getBars(params: HashMap<String, Any>) = apiService.getBars(params)
    suspend fun searchBars(params: HashMap<String, Any>) = apiService.searchBars(params)
    /**
     * Multipart upload: the bar id and order go as RequestBody parts and the image as a file part,
     * and any of them may be null and is passed on as is.
     */
    suspend fun addBarMedia(bar_id: RequestBody?, order: RequestBody?, image: MultipartBody.Part?) = apiService.addBarMedia(bar_id, order, image)
    suspend fun getBarMedia(params: HashMap<String, Int>) = apiService.getBarMedia(params)
    suspend fun deleteBarMedia(params: HashMap<String, String>) = apiService.deleteBarMedia(params)
    suspend fun deleteBarFromFavorite(params: HashMap<String, Int>) = apiService.deleteBarFromFavorite(params)
    suspend fun clientFavorites() = apiService.clientFavorites()
    suspend fun addBarToFavorite(params: HashMap<String, Int>) = apiService.addBarToFavorite(params)
    suspend fun addRate(params: HashMap<String, Any>) = apiService.addRate(params)
    suspend fun addComment(params: HashMap<String, Any>) = apiService.addComment(params)
    suspend fun deleteComment(params: HashMap<String, String>) = apiService.deleteComment(params)
    suspend fun editComment(params: HashMap<String, String>) = apiService.editComment(params)
    suspend fun getBarComment(params: HashMap<String, Any>) = apiService.getBarComment(params)
    suspend fun addBarProperties(params: HashMap<String, Any>) = apiService.addBarProperties(params)
    suspend fun getBarTimes(params: HashMap<String, Int>) = apiService.getBarTimes(params)
    suspend fun updateBarTimes(params: HashMap<String, Any>) = apiService.updateBarTimes(params)
    suspend fun getBarInfo(params: HashMap<String, Int>) = apiService.getBarInfo(params)
    suspend fun updateBarInfo(params: HashMap<String, Any>) = apiService.updateBarInfo(params)
    suspend fun userGetQRCode(params: HashMap<String, Any>) = apiService.userGetQRCode(params)
    suspend fun validateQRCode(params: HashMap<String, Any>) = apiService.validateQRCode(params)
    suspend fun addCommandQRCode(params: HashMap<String, Any>) = apiService.addCommandQRCode(params)
    suspend fun getBarsByCoordinates(params: HashMap<String, Any>) = apiService.getBarsByCoordinates(params)
    suspend fun deleteUserAccount(params: HashMap<String, Any>) = apiService.deleteUserAccount(params)
    suspend fun getBarsByFavoriteCount(params: HashMap<String, Any>) = apiService.getBarsByFavoriteCount(params)
    suspend fun searchBarByCity(params: HashMap<String, Any>) = apiService.searchBarByCity(params)
    suspend fun deleteBarProduct(params: HashMap<String, String>) = apiService.deleteBarProduct(params)
    suspend fun getBarProducts(params: HashMap<String, Int>) = apiService.getBarProducts(params)
    /**
     * Same three-part upload shape as addBarMedia, sent to ApiService's addBarProduct.
     */
    suspend fun addBarProducts(bar_id: RequestBody?, order: RequestBody?, image: MultipartBody.Part?) = apiService.addBarProduct(bar_id, order, image)
    suspend fun searchBarsEquipments(params: HashMap<String, Any>) = apiService.searchBarsEquipments(params)
    suspend fun getFaqData() = apiService.getFaqData()
    suspend fun sendMail(params: HashMap<String, String>) = apiService.sendMail(params)
    suspend fun paymentIntent(params: HashMap<String, String>) = apiService.paymentIntent(params)
    suspend fun addPayment(params: HashMap<String, String>) = apiService.addPayment(params)
    suspend fun createSubscription(params: HashMap<String, Any>) = apiService.createSubscription(params)
    suspend fun updateSubscription(params: HashMap<String, Any>) = apiService.updateSubscription(params)
    /**
     * Subscription details and cancellation take no parameters, so the account they act on is not
     * chosen here.
     */
    suspend fun subscriptionDetails() = apiService.subscriptionDetails()
    suspend fun cancelSubscription() = apiService.cancelSubscription()

}
