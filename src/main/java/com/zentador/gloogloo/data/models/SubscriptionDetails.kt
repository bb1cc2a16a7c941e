/*
 * Holds a customer's subscription record as Gson decodes it, including whether it is paid.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * paymentDate reads the subscription_date key, so the property name differs from its JSON source.
 */
data class SubscriptionDetails(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("subscription_date")
    val paymentDate: String,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("subscription_stat")
    val subscriptionStat: String,
    @SerializedName("subscription_type")
    val subscriptionType: Int,
    @SerializedName("paid")
    val paid: Boolean
)
