// Stand-in for Stripe Android (the billing decision behind Stripe), written for this project.
package com.stripe.android;

import android.content.Intent;

import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.Token;

import java.util.UUID;

/**
 * Decides charges for the Stripe stand-in, which reaches no billing service. The one in force is
 * Stripe.billing, which is UNPAID: it gives a token for each card that CardInputWidget accepts, as
 * a card SDK does, and no payment ever completes; charging that token is the backend's part, and
 * its billing refuses. Only test code may install another.
 */
public interface Billing {
    /** A token for the card, or an exception when the card is refused. */
    Token createToken(CardParams card) throws Exception;

    /** The payment a confirmation screen's result reports, or null when it reports none. */
    default PaymentIntent paymentResult(int requestCode, Intent data) {
        return null;
    }

    Billing UNPAID = card -> new Token("tok_" + UUID.randomUUID().toString().replace("-", ""));
}
