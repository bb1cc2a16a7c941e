/*
 * Declares the app's backend calls as Retrofit suspend functions, grouped into auth, bar, profile
 * and subscription sections, and every one is an HTTP POST. Callers either fill a HashMap whose
 * entries become the fields of the request body, or pass multipart parts for uploads. The reply
 * comes back as a Gson JsonObject or JsonArray tree, which callers read field by field. Paths that
 * start with a slash resolve from the host root, while the others resolve under the base URL's
 * path, so the two forms differ only when that base URL has a path. Retrofit suspend calls throw
 * an HttpException on a non-2xx status instead of returning a body.
 */
package com.zentador.gloogloo.network.interfaces

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The map's value type sets how each field is sent: String maps send strings, Int maps send
 * numbers, and Any maps send whatever type each value holds at runtime.
 */
interface ApiService {

        ////////////////////////////// Auth & User Interface //////////////////////////////

        @POST("api/auth/login")
        suspend fun login(@Body params: HashMap<String, String>): JsonObject

        @POST("api/reset-password")
        suspend fun resetPassword(@Body params: HashMap<String, String>): JsonObject

        @POST("auth/api-login")
        suspend fun authApiLogin(@Body params: HashMap<String, String>): JsonObject

        @POST("api/change-password")
        suspend fun changePasswordClient(@Body params: HashMap<String, String>): JsonObject

        @POST("api/signin")
        suspend fun signIn(@Body params: HashMap<String, String>): JsonObject

        @POST(" api/register")
        suspend fun registerProfile(@Body params: HashMap<String, String>): JsonObject

        @POST("api/register")
        suspend fun signUp(@Body params: HashMap<String, String>): JsonObject

        @POST("auth/platform-login")
        suspend fun loginPlatform(@Body params: HashMap<String, Any>): JsonObject


        @POST("api/partnership_request_free")
        suspend fun partnershipRequestFree(@Body params: HashMap<String, String>): JsonObject

        @POST("/api/payment_intent")
        suspend fun paymentIntent(@Body params: HashMap<String, String>): JsonObject

        /**
         * No body parameter is declared, so Retrofit sends an empty body, and the reply is parsed
         * as a top-level JSON array rather than an object.
         */
        @POST("/api/get_questions")
        suspend fun getFaqData(): JsonArray


        ////////////////////////////// Bar Interface //////////////////////////////

        @POST("api/partnership_request")
        suspend fun demandPartnership(@Body params: HashMap<String, String>): JsonObject

        /**
         * bar_id and order go out as named form parts, while the media part carries its own name
         * and file name; Retrofit leaves any part passed as null out of the request.
         */
        @Multipart
        @POST("api/add_bar_medias")
        suspend fun addBarMedia(@Part("bar_id") bar_id: RequestBody?, @Part("order") order: RequestBody?, @Part medias: MultipartBody.Part?): JsonObject

        @POST("api/delete_bar_media")
        suspend fun deleteBarMedia(@Body params: HashMap<String, String>): JsonObject

        @POST("/api/delete_bar_product")
        suspend fun deleteBarProduct(@Body params: HashMap<String, String>): JsonObject

        @POST("/api/contact")
        suspend fun sendMail(@Body params: HashMap<String, String>): JsonObject

        /**
         * This call and the other get_bar lookups send integer fields, so ids are posted as JSON
         * numbers rather than strings.
         */
        @POST("api/get_bar_info")
        suspend fun getBarInfo(@Body params: HashMap<String, Int>): JsonObject

        @POST("api/get_bar_medias")
        suspend fun getBarMedia(@Body params: HashMap<String, Int>): JsonObject

        @POST("api/get_bar_equipments")
        suspend fun getBarProperties(@Body params: HashMap<String, Int>): JsonObject

        @POST("api/equipements")
        suspend fun getProperties(): JsonObject

        @POST("api/update_bar_info")
        suspend fun updateBarInfo(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/update_bar_times")
        suspend fun updateBarTimes(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/add_bar_equipments")
        suspend fun addBarProperties(@Body params: HashMap<String, Any>): JsonObject

        /**
         * Unlike get_bar_info, the reply here is parsed as a JSON array, so a JSON object in the
         * reply fails to parse.
         */
        @POST("api/get_bar_times")
        suspend fun getBarTimes(@Body params: HashMap<String, Int>): JsonArray

        @POST("api/search_bars")
        suspend fun searchBars(@Body params: HashMap<String, Any>): JsonObject

        @POST("/api/search_bars_city")
        suspend fun searchBarByCity(@Body params: HashMap<String, Any>): JsonObject

        @POST("/api/search_bars_equipments")
        suspend fun searchBarsEquipments(@Body params: HashMap<String, Any>): JsonObject

        @POST("/api/get_bars_by_favorite_count")
        suspend fun getBarsByFavoriteCount(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/get_bar_comments")
        suspend fun getBarComment(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/add_comment")
        suspend fun addComment(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/edit_comment")
        suspend fun editComment(@Body params: HashMap<String, String>): JsonObject

        @POST("api/delete_comment")
        suspend fun deleteComment(@Body params: HashMap<String, String>): JsonObject

        @POST("api/delete_bar_from_favori")
        suspend fun deleteBarFromFavorite(@Body params: HashMap<String, Int>): JsonObject

        @POST("api/add_bar_to_favori")
        suspend fun addBarToFavorite(@Body params: HashMap<String, Int>): JsonObject

        /**
         * Uses the same part layout as addBarMedia, but posts to the product upload path.
         */
        @Multipart
        @POST("/api/add_bar_products")
        suspend fun addBarProduct(@Part("bar_id") bar_id: RequestBody?, @Part("order") order: RequestBody?, @Part medias: MultipartBody.Part?): JsonObject

        @POST("api/get_bars")
        suspend fun getBars(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/validate_qrCode")
        suspend fun validateQRCode(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/user_get_qrCode")
        suspend fun userGetQRCode(@Body params: HashMap<String, Any>): JsonObject

        /**
         * Takes no arguments, so an empty body is posted and the request carries no client id of
         * its own.
         */
        @POST("api/client_favoris")
        suspend fun clientFavorites(): JsonObject

        /**
         * Like getBarTimes, this takes integer fields and expects a JSON array back.
         */
        @POST("/api/get_bar_products")
        suspend fun getBarProducts(@Body params: HashMap<String, Int>): JsonArray

        @POST("api/add_command")
        suspend fun addCommandQRCode(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/add_note")
        suspend fun addRate(@Body params: HashMap<String, Any>): JsonObject

        @POST("api/bar_list_distance")
        suspend fun getBarsByCoordinates(@Body params: HashMap<String, Any>): JsonObject

        @POST("/api/add_payment ")
        suspend fun addPayment(@Body params: HashMap<String, String>): JsonObject

        //////////////////////////// Profile ////////////////////////////

        @POST("api/user_profile")
        suspend fun getUsers(): JsonObject

        /**
         * Posts to the same path with the same empty body as getUsers.
         */
        @POST("api/user_profile")
        suspend fun getClientProfile(): JsonObject

        @POST("api/update_profile")
        suspend fun updateClientProfile(@Body params: HashMap<String, String>): JsonObject

        /**
         * The image part is non-null here, so unlike the bar uploads it is always part of the
         * request.
         */
        @Multipart
        @POST("api/update_profile_image")
        suspend fun updateUserImage(@Part image: MultipartBody.Part): JsonObject

        //////////////////////////// Subscription ////////////////////////////

        @POST("/api/create_subscription")
        suspend fun createSubscription(@Body params: HashMap<String, Any>): JsonObject

        @POST("/api/update_subscription")
        suspend fun updateSubscription(@Body params: HashMap<String, Any>): JsonObject

        /**
         * Sends an empty body.
         */
        @POST("/api/cancel_subscription")
        suspend fun cancelSubscription(): JsonObject

        @POST("/api/subscription_details")
        suspend fun subscriptionDetails(): JsonObject

        @POST("/api/delete_user")
        suspend fun deleteUserAccount(@Body params: HashMap<String, Any>) : JsonObject

}
