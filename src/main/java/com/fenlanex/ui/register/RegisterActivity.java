/*
 * Creates an account from the name, email and password fields. One click hides the form, starts
 * the register call through LoginViewModel and observes its result. Success stores the returned
 * AuthResult as the session and moves on. Any other status puts the form back and shows an error
 * dialog.
 */
package com.fenlanex.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.ui.viewmodels.LoginViewModel;

import account.AuthResult;
import app.network.Resource;
import app.util.DialogUtils;
import dagger.android.AndroidInjection;

/** Sign-up (POST register): on success the session is kept and RegistrationSucess is shown. */
public class RegisterActivity extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The factory must already be filled by the injection above, before this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        View form = findViewById(R.id.form_container);
        View loader = findViewById(R.id.loader);
        EditText name = findViewById(R.id.register_name);
        EditText email = findViewById(R.id.tv_email);
        EditText password = findViewById(R.id.tv_password);
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            form.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // As on the profile screen, name and email are trimmed and the password is not.
            viewModel.register(name.getText().toString().trim(), email.getText().toString().trim(),
                    password.getText().toString()).observe(this, resource -> {
                // Only SUCCESS proceeds; every other status, including any intermediate one the
                // resource may carry, restores the form and shows the error.
                if (resource.status == Resource.Status2.SUCCESS) {
                    viewModel.saveSession((AuthResult) resource.data);
                    startActivity(new Intent(this, RegistrationSucess.class));
                    // The register screen is finished so that Back from the success screen does
                    // not return to a form that was already submitted.
                    finish();
                } else {
                    form.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                    DialogUtils.showError(this);
                }
            });
        });
    }
}
