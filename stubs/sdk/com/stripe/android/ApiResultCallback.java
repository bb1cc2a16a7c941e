// Stand-in for Stripe Android (ApiResultCallback), written for this project.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
