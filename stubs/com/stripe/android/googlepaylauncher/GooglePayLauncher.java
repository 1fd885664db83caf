// Stand-in for Stripe's GooglePayLauncher (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {
    public static void a(ResultCallback callback, Result result) {}

    public static void b(ResultCallback callback, Result result) {}

    public static class Result {}

    public interface ResultCallback {
    }
}
