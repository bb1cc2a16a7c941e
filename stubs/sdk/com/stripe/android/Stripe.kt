// Stand-in for Stripe Android (Stripe), written for this project; Kotlin because callers name its `callback` argument.
package com.stripe.android

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

/** Asks [billing] for every charge decision and answers callbacks on the main thread. */
class Stripe(context: Context, publishableKey: String) {
    private val main = Handler(Looper.getMainLooper())

    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        main.post {
            val token = try {
                billing.createToken(cardParams)
            } catch (e: Exception) {
                callback.onError(e)
                return@post
            }
            callback.onSuccess(token)
        }
    }

    /** @return whether [data] reported a payment; its result then goes to [callback]. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        val intent = data?.let { billing.paymentResult(requestCode, it) } ?: return false
        main.post { callback.onSuccess(PaymentIntentResult(intent)) }
        return true
    }

    companion object {
        /** The charge decision in force; UNPAID unless test code installs another. */
        @JvmField
        var billing: Billing = Billing.UNPAID
    }
}
