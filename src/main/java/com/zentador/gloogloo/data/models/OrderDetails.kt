/*
 * Holds an order's amounts, currency and mode, decoded by Gson.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * orderId is typed Any, so it takes whichever JSON type the key carries; type comes from the _type
 * key.
 */
data class OrderDetails(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("orderCurrency")
    val orderCurrency: String,
    @SerializedName("orderEffectiveAmount")
    val orderEffectiveAmount: Int,
    @SerializedName("orderId")
    val orderId: Any,
    @SerializedName("orderTotalAmount")
    val orderTotalAmount: Int,
    @SerializedName("_type")
    val type: String
)
