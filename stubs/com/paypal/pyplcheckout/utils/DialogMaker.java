// Stand-in for PayPal's pyplcheckout DialogMaker (PayPal SDK internals): its R8-renamed click lambda bodies do nothing here.
package com.paypal.pyplcheckout.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

public class DialogMaker {
    public static void k(DialogMaker dialogMaker, View view) {}

    public static void l(DialogMaker dialogMaker, TextView textView, ProgressBar progressBar, View view) {}

    public static void m(DialogMaker dialogMaker, RadioButton first, RadioButton second, RadioButton third, int choice, View view) {}
}
