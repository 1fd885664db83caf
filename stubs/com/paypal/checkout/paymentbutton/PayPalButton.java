// Stand-in for PayPal checkout's PayPalButton (the served android-sdk 0.8.8 can't be used here): a plain labelled button for the payment layouts.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public class PayPalButton extends Button {
    public PayPalButton(Context context) {
        this(context, null);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("PayPal");
        setAllCaps(false);
        setBackgroundColor(Color.rgb(255, 196, 57));
        setTextColor(Color.rgb(0, 48, 135));
    }

    /** A click asks the app to build its order; with no PayPal server no buyer ever approves it, so onApprove is not called. */
    public void setup(CreateOrder createOrder, OnApprove onApprove) {
        setOnClickListener(v -> createOrder.create(new CreateOrderActions()));
    }
}
