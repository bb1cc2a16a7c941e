// Stand-in for Stripe Android (StripeIntent), written for this project.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        RequiresPaymentMethod, Succeeded
    }
}
