/*
 * Card-only payment on the shared payment layout: the PayPal button is hidden, the Stripe client
 * is made from the "stripe_key" extra, and the submit button goes to a ClickDispatcher.
 * processPayment then sends the payment method id together with the plan's id, price, name and
 * duration through LoginViewModel.addPlanToUser and routes the answer to a RoutingObserver.
 */
package com.fenlanex.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.data.model.plans.Plan;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;

import app.browse.ClickDispatcher;
import app.ui.click.RoutingObserver;
import dagger.android.AndroidInjection;

/**
 * Pays for the plan it is handed by card (ClickDispatcher kind 3); the server's answer goes to
 * RoutingObserver kind 4.
 */
public class PaymentStripe extends AppCompatActivity {

    public static final int classInit = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public Plan plan;
    public Stripe stripe;
    public CardInputWidget cardInputWidget;
    public LinearLayout formContainer;
    public ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        plan = Payment.readPlan(this);
        stripe = new Stripe(getApplicationContext(), getIntent().getStringExtra("stripe_key"));
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        Payment.showPlan(this, plan);
        // With the PayPal button hidden, the card form is the only way to pay on this screen.
        findViewById(R.id.paypal_method).setVisibility(View.GONE);
        findViewById(R.id.close_payment).setOnClickListener(v -> finish());
        findViewById(R.id.sumbit_subscribe).setOnClickListener(new ClickDispatcher(this, 3));
    }

    public void processPayment(String paymentMethodId) {
        // plan must be non-null here, and its id is sent as a string. The observer is bound to
        // this activity's lifecycle, so answers that arrive after it is destroyed are dropped.
        viewModel.addPlanToUser(paymentMethodId, String.valueOf(plan.getId()), plan.getPrice(), plan.getName(),
                plan.getDuration()).observe(this, new RoutingObserver(this, 4));
    }
}
