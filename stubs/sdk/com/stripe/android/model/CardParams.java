// Stand-in for Stripe Android (CardParams), written for this project.
package com.stripe.android.model;

public class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    /**
     * Keeps only number, expiry and CVC; Stripe's CardParams also takes name, address and
     * currency.
     */
    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    @Override
    public String toString() {
        return "CardParams(last4=" + number.substring(Math.max(0, number.length() - 4))
                + ", exp=" + expMonth + "/" + expYear + ")";
    }
}
