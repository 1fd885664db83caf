/*
 * Reuses the card payment layout for a PayPal-only payment: the card input and the submit button
 * are hidden, and only the PayPal button is set up, with its order creation and approval handlers.
 * The plan comes from Payment.readPlan and is shown with Payment.showPlan. handleSuccess observes
 * nothing itself; a server answer reaches this screen only when some caller passes it in.
 */
package com.fenlanex.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.data.model.plans.Plan;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.paypal.checkout.paymentbutton.PayPalButton;

import app.checkout.PaypalApproveHandler;
import app.checkout.PaypalCreateOrder;
import app.network.Resource;
import dagger.android.AndroidInjection;
import ui.listeners.LiveDataObserver;

/** Pays for the plan it is handed with PayPal; the server's answer goes to LiveDataObserver kind 4. */
public class PaymentPaypal extends AppCompatActivity {

    public static final int FLAGS = 0;
    public static final int DEFAULT_FLAG = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public Plan plan;
    public ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        plan = Payment.readPlan(this);
        loader = findViewById(R.id.loader);
        Payment.showPlan(this, plan);
        findViewById(R.id.cardInputWidget).setVisibility(View.GONE);
        findViewById(R.id.sumbit_subscribe).setVisibility(View.GONE);
        // Closing finishes the activity directly instead of going through a click dispatcher as
        // Payment does.
        findViewById(R.id.close_payment).setOnClickListener(v -> finish());
        ((PayPalButton) findViewById(R.id.paypal_method)).setup(new PaypalCreateOrder(this), new PaypalApproveHandler(this));
    }

    public void handleSuccess(Resource resource) {
        // Each call builds a new observer and hands it the answer through onChanged at once, so no
        // observer outlives the call.
        new LiveDataObserver(this, 4).onChanged(resource);
    }
}
