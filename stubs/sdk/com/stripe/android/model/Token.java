// Stand-in for Stripe Android (Token), written for this project.
package com.stripe.android.model;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Token(id=" + id + ")";
    }
}
