// Stand-in for PayPal's pyplcheckout MainPaysheetViewModel (PayPal SDK internals): there is no pay sheet here, so its lambda bodies and prepareFinalUi do nothing.
package com.paypal.pyplcheckout.home.viewmodel;

import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.interfaces.Status;

public class MainPaysheetViewModel {
    public static void e(Events events, Status status) {}

    public static void y(Events events, Status status) {}

    public void prepareFinalUi() {}
}
