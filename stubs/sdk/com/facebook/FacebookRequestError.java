// Stand-in for the Facebook SDK (FacebookRequestError), written for this project.
package com.facebook;

public class FacebookRequestError {
    private final String type;
    private final String message;

    FacebookRequestError(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: errorType: " + type + ", errorMessage: " + message + "}";
    }
}
