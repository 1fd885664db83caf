// Stand-in for Stripe's GooglePayLauncherActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherActivity {
    public static void m(GooglePayLauncherActivity activity, GooglePayLauncher.Result result) {}
}
