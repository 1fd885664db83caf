/*
 * Shows the plan read from the intent and, when a PayPal transaction id came with it, records the
 * subscription on the server through LoginViewModel.setSubscription. The button listener is set
 * before the plan check, so the button works even when no plan was passed; the message and the
 * server call both need a plan.
 */
package com.fenlanex.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.data.model.plans.Plan;
import com.fenlanex.ui.viewmodels.LoginViewModel;

import app.ui.listeners.ViewObserver;
import dagger.android.AndroidInjection;

/**
 * Shows the plan it is handed; with a PayPal transaction id (extra "transaction_id") it asks the
 * server to record that payment, whose answer goes to ViewObserver kind 7.
 */
public class PaymentDetails extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public static final int classInit = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public Plan plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        plan = Payment.readPlan(this);
        findViewById(R.id.btn_start_watching).setOnClickListener(new com.paypal.pyplcheckout.utils.a_2(this, 4));
        String transactionId = getIntent().getStringExtra("transaction_id");
        // Without a plan the message keeps its layout text and nothing is sent to the server, even
        // when a transaction id is present.
        if (plan == null) {
            return;
        }
        ((TextView) findViewById(R.id.message)).setText(plan.getName() + "\n" + plan.getPrice());
        if (transactionId != null) {
            // The loader shows while the request runs; the payment method is sent as the fixed
            // string "paypal", next to the plan's id as a string, its name and its duration.
            findViewById(R.id.loader).setVisibility(View.VISIBLE);
            viewModel.setSubscription(String.valueOf(plan.getId()), transactionId, plan.getName(), plan.getDuration(),
                    "paypal").observe(this, new ViewObserver(this, 7));
        }
    }
}
