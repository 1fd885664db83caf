// Stand-in for Stripe's DefaultGooglePayRepository (Stripe SDK not served): R8-renamed lambda body, does nothing here.
package com.stripe.android.googlepaylauncher;

import com.google.android.gms.tasks.Task;

public class DefaultGooglePayRepository {
    /** The second argument is the app's kk.PaymentResult2 at the only call site. */
    public static void a(DefaultGooglePayRepository repository, Object result, Task task) {}
}
