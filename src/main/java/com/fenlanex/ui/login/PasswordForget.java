/*
 * Runs a two-step password reset: one form sends a reset e-mail, and the other sends the received
 * token with the e-mail and the new password twice. Each button hides its own form, shows the
 * loader and observes the LiveData the view model returns. Both steps read the same e-mail field,
 * so it must still hold the address at the second step.
 */
package com.fenlanex.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.ui.viewmodels.LoginViewModel;

import app.ui.listeners.LiveDataObserver;
import app.ui.listeners.ViewObserver;
import dagger.android.AndroidInjection;

/**
 * Password reset: the e-mail step (answer through LiveDataObserver kind 5), then the code and new
 * password (answer through ViewObserver kind 5).
 */
public class PasswordForget extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public LinearLayout emailForget;
    public LinearLayout tokenEnter;
    public ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and before viewModelFactory is read a few lines
        // down.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        emailForget = findViewById(R.id.email_forget);
        tokenEnter = findViewById(R.id.token_enter);
        loader = findViewById(R.id.loader);
        EditText email = findViewById(R.id.tv_email);
        EditText token = findViewById(R.id.tv_token);
        EditText password = findViewById(R.id.tv_password);
        EditText confirmation = findViewById(R.id.tv_password_confirm);
        // The form is hidden before the call, so it cannot be sent a second time while the request
        // runs.
        findViewById(R.id.btn_send_email).setOnClickListener(v -> {
            emailForget.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            viewModel.sendPasswordResetEmail(email.getText().toString().trim()).observe(this, new LiveDataObserver(this, 5));
        });
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            tokenEnter.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // Token and e-mail are trimmed; both passwords are passed exactly as typed, so the
            // view model gets them unchanged to compare.
            viewModel.resetPassword(token.getText().toString().trim(), email.getText().toString().trim(),
                    password.getText().toString(), confirmation.getText().toString()).observe(this, new ViewObserver(this, 5));
        });
    }
}
