// Stand-in for Stripe Android (the billing decision behind Stripe), written for this project.
package com.stripe.android;

import android.content.Intent;

import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.Token;

/**
 * Decides charges for the Stripe stand-in, which reaches no billing service. The one in force is
 * Stripe.billing, which is UNPAID: every card is declined and no payment ever completes. Only test
 * code may install another.
 */
public interface Billing {
    /** A token for the card, or an exception when the card is refused. */
    Token createToken(CardParams card) throws Exception;

    /** The payment a confirmation screen's result reports, or null when it reports none. */
    default PaymentIntent paymentResult(int requestCode, Intent data) {
        return null;
    }

    Billing UNPAID = card -> {
        throw new Exception("card_declined: Your card was declined.");
    };
}
