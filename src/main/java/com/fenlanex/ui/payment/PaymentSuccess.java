package com.fenlanex.ui.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;

import app.checkout.ViewClickListener;

/** Tells that the payment was received; its button (ViewClickListener kind 0) restarts the app. */
public class PaymentSuccess extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.message)).setText(R.string.shell_payment_success);
        findViewById(R.id.btn_start_watching).setOnClickListener(new ViewClickListener(this, 0));
    }
}
