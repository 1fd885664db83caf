// Stand-in for PayPal's pyplcheckout DebugConfigManager (PayPal SDK internals): its R8-renamed lambda body does nothing here.
package com.paypal.pyplcheckout.model;

import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;

public class DebugConfigManager {
    public static void b(Progression progression, SDKInterceptFinishListener listener) {}
}
