// Stand-in for Stripe's GooglePayLauncherResult (Stripe SDK not served): type only.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherResult {
}
