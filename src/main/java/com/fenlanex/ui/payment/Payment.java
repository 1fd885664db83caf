/*
 * Lets the user pay for a plan read from the intent, either with the card form or with the PayPal
 * button that onCreate sets up with its order creation and approval handlers. onCreate must run
 * injection first, because viewModelFactory stays null until AndroidInjection fills it and the
 * view model lookup needs it. A card payment ends in processPayment, which sends the plan to
 * LoginViewModel.addPlanToUser and observes the resulting LiveData with handleSuccess. readPlan
 * and showPlan are static so the other payment screens reuse them on their own activities.
 */
package com.fenlanex.ui.payment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.data.model.plans.Plan;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.google.gson.Gson;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;

import app.browse.ClickDispatcher;
import app.checkout.PaymentApproveHandler;
import app.checkout.PaymentCreateOrder;
import app.clicks.ActionClickListener;
import app.clicks.MultiActionClickListener;
import app.network.Resource;
import app.ui.listeners.ClickActionListener;
import app.util.DialogUtils;
import dagger.android.AndroidInjection;

/**
 * Pays for the plan it is handed (intent extra "plan", as JSON) by card (MultiActionClickListener
 * kind 6) or PayPal; the server records the payment, and handleSuccess shows the answer.
 */
public class Payment extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public Plan plan;
    public Stripe stripe;
    public CardInputWidget cardInputWidget;
    public LinearLayout formContainer;
    public ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger-android expects for activities, and it
        // must come before the ViewModelProvider line that reads viewModelFactory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The view model is scoped to this activity, so re-creation after a configuration change
        // gets back the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        plan = readPlan(this);
        // The publishable key is read from the intent extra "stripe_key", and the client is given
        // the application context rather than the activity.
        stripe = new Stripe(getApplicationContext(), getIntent().getStringExtra("stripe_key"));
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        showPlan(this, plan);
        findViewById(R.id.close_payment).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.sumbit_subscribe).setOnClickListener(new MultiActionClickListener(this, 6));
        ((PayPalButton) findViewById(R.id.paypal_method)).setup(new PaymentCreateOrder(this), new PaymentApproveHandler(this));
    }

    /** Records the card payment method on the server for the plan. */
    public void processPayment(String paymentMethodId) {
        // plan must be non-null here, since readPlan can return null; the id is sent as a string.
        // Observing with this activity as owner delivers answers only while it is started and
        // drops the observer once it is destroyed.
        viewModel.addPlanToUser(paymentMethodId, String.valueOf(plan.getId()), plan.getPrice(), plan.getName(),
                plan.getDuration()).observe(this, this::handleSuccess);
    }

    /**
     * Hides the loader on every answer, then takes one of two ways: any status other than SUCCESS
     * brings the form back and shows the payment error; SUCCESS opens the success dialog.
     */
    public void handleSuccess(Resource resource) {
        loader.setVisibility(View.GONE);
        if (resource.status != Resource.Status2.SUCCESS) {
            formContainer.setVisibility(View.VISIBLE);
            DialogUtils.showPaymentError(this);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success_payment);
        // Not cancelable, so the back key and taps outside leave the dialog open and only its two
        // buttons act.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new ClickActionListener(this, 5));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new ActionClickListener(this, 4));
        dialog.show();
    }

    /** The plan handed in the intent extra "plan" (JSON), or null. */
    public static Plan readPlan(AppCompatActivity activity) {
        // Gson returns null for a null string, so a missing extra gives a null plan; malformed
        // JSON throws JsonSyntaxException.
        return new Gson().fromJson(activity.getIntent().getStringExtra("plan"), Plan.class);
    }

    public static void showPlan(AppCompatActivity activity, Plan plan) {
        // With no plan, the name and price views keep the text from the layout.
        if (plan != null) {
            ((TextView) activity.findViewById(R.id.plan_name)).setText(plan.getName());
            ((TextView) activity.findViewById(R.id.plan_price)).setText(plan.getPrice());
        }
    }
}
