// Stand-in for Stripe's StripeBrowserLauncherActivity (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.payments;

import androidx.activity.result.ActivityResult;

public class StripeBrowserLauncherActivity {
    public static void m(StripeBrowserLauncherActivity activity, ActivityResult result) {}
}
