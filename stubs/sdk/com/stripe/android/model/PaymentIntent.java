// Stand-in for Stripe Android (PaymentIntent), written for this project.
package com.stripe.android.model;

/**
 * Keeps only id, status and error; Stripe's PaymentIntent also has amount, currency and client
 * secret.
 */
public class PaymentIntent implements StripeIntent {
    private final String id;
    private final Status status;
    private final Error lastPaymentError;

    public PaymentIntent(String id, Status status, Error lastPaymentError) {
        this.id = id;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    public String getId() {
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    @Override
    public String toString() {
        return "PaymentIntent(id=" + id + ", status=" + status + ")";
    }

    public static class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
