/*
 * Screens reach MainApiRepository only through this class: each public method wraps one repository
 * call in the shared request helper and returns the LiveData the screen observes. Nothing is
 * cached or shared between calls, so calling the same method twice runs the endpoint twice, and
 * the repository is the only state kept. Parameter maps pass through unchanged, except where a
 * signature has to convert the map type. The methods are grouped into sign-in and account,
 * subscription, bars, and partner-bar management.
 */
package com.zentador.gloogloo.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zentador.gloogloo.data.repository.MainApiRepository
import com.zentador.gloogloo.network.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call returns a new LiveData that emits LOADING first, then SUCCESS with the repository
 * result, or ERROR with the exception's message (for a Retrofit HttpException e.g.
 * "HTTP 401 Unauthorized"). LOADING and ERROR carry an empty JsonObject or JsonArray, so data is
 * never null. The request runs on the IO dispatcher once the LiveData is observed.
 */
class ApisViewModel(private val mainApiRepository: MainApiRepository) : ViewModel() {

    /**
     * T is inferred from the placeholder and the call together. The same placeholder instance goes
     * into both LOADING and ERROR, so on failure one object is emitted twice. The liveData block
     * starts when the first observer becomes active.
     */
    private fun <T> request(placeholder: T, call: suspend () -> T): LiveData<Resource<T>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(placeholder))
            // A failure thrown from call() becomes an ERROR emission instead of ending the
            // coroutine with the exception.
            val result = try {
                Resource.success(call())
            } catch (e: Exception) {
                // A null exception message becomes an empty string, so an ERROR resource always
                // carries non-null text.
                Resource.error(placeholder, e.message ?: "")
            }
            // This is the final emission. Once the block completes, a new observer of the same
            // LiveData gets this value again and the request does not repeat.
            emit(result)
        }

    ////////////////////////////// Auth & User //////////////////////////////

    /**
     * Signs in through api/auth/login with the keys username and password.
     */
    fun authUser(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.signIn(params) }
    /**
     * Unlike authUser, it takes an Any map, so values that are not strings reach the repository as
     * given.
     */
    fun loginPlatform(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.loginPlatform(params) }
    fun signUpUser(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.signUp(params) }
    fun resetPassword(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.resetPassword(params) }
    fun partnershipRequestFree(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.partnershipRequestFree(params) }
    fun demandPartnership(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.demandPartnership(params) }
    fun sendMail(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.sendMail(params) }
    /**
     * getFaqData and getBarProducts are the only calls here that produce a JsonArray. Their empty
     * JsonArray placeholder gives an empty list during LOADING and ERROR.
     */
    fun getFaqData(): LiveData<Resource<JsonArray>> = request(JsonArray()) { mainApiRepository.getFaqData() }
    fun getClientProfile(): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getClientProfile() }
    fun updateClientProfile(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.updateClientProfile(params) }
    fun changePasswordClient(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.changePasswordClient(params) }
    fun userGetQRCode(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.userGetQRCode(params) }
    fun deleteUserAccount(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.deleteUserAccount(params) }

    ////////////////////////////// Subscription //////////////////////////////

    /**
     * The caller's map may hold nulls; Gson leaves null values out of the body.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSubscription(params: HashMap<String, Any?>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.createSubscription(params as HashMap<String, Any>) }
    fun addPayment(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addPayment(params) }
    /**
     * Unlike createSubscription, its map type admits no null values.
     */
    fun updateSubscription(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.updateSubscription(params) }
    fun subscriptionDetails(): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.subscriptionDetails() }
    /**
     * Neither this call nor subscriptionDetails takes arguments, so nothing the caller chooses is
     * passed on.
     */
    fun cancelSubscription(): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.cancelSubscription() }

    ////////////////////////////// Bars //////////////////////////////

    fun getBarProducts(params: HashMap<String, Int>): LiveData<Resource<JsonArray>> = request(JsonArray()) { mainApiRepository.getBarProducts(params) }
    fun getBarInfo(params: HashMap<String, Int>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBarInfo(params) }
    fun addComment(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addComment(params) }
    fun addRate(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addRate(params) }
    /**
     * Adding and deleting a favorite take the same Int map, so one map can be built and given to
     * either.
     */
    fun addBarToFavorite(params: HashMap<String, Int>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addBarToFavorite(params) }
    fun deleteBarFromFavorite(params: HashMap<String, Int>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.deleteBarFromFavorite(params) }
    fun clientFavorites(): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.clientFavorites() }

    /**
     * The Int map is copied into the Any map the endpoint takes.
     */
    fun getBarsByFavoriteCount(params: HashMap<String, Int>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBarsByFavoriteCount(HashMap<String, Any>(params)) }
    fun getBars(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBars(params) }
    fun searchBars(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.searchBars(params) }
    fun searchBarByCity(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.searchBarByCity(params) }
    fun searchBarsEquipments(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.searchBarsEquipments(params) }
    fun getAllProperties(): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getAllProperties() }
    fun getBarsByCoordinates(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBarsByCoordinates(params) }
    fun getBarComment(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBarComment(params) }
    fun addCommandQRCode(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addCommandQRCode(params) }

    ////////////////////////////// Partner bar //////////////////////////////

    fun getBarProperties(params: HashMap<String, Int>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.getBarProperties(params) }
    /**
     * The Any map is handed on unchanged, so whatever value types the caller puts in reach the
     * repository as given.
     */
    fun updateBarTimes(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.updateBarTimes(params) }
    fun addBarProperties(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addBarProperties(params) }
    fun updateBarInfo(params: HashMap<String, Any>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.updateBarInfo(params) }
    /**
     * This is a multipart upload: bar_id and order go as separate text parts next to the file
     * part, and the caller builds all three.
     */
    fun addBarMedia(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addBarMedia(bar_id, order, image) }
    /**
     * It has the same three-part shape as addBarMedia.
     */
    fun addBarProducts(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.addBarProducts(bar_id, order, image) }
    /**
     * This delete and deleteBarProduct take String-valued maps, unlike the Int maps used to read
     * and favorite bars.
     */
    fun deleteBarMedia(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.deleteBarMedia(params) }
    fun deleteBarProduct(params: HashMap<String, String>): LiveData<Resource<JsonObject>> = request(JsonObject()) { mainApiRepository.deleteBarProduct(params) }

}
