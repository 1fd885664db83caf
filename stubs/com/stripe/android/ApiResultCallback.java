// Stand-in for Stripe's ApiResultCallback (Stripe SDK not served): answer of an API call.
package com.stripe.android;

public interface ApiResultCallback <ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
