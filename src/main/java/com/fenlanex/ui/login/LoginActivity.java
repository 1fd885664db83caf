/*
 * Runs sign-in by e-mail and password, Google and Facebook, each handing a credential to
 * LoginViewModel and observing the LiveData it returns. Views, the view model and both sign-in
 * clients are set up in onCreate after injection. onActivityResult splits the results: request
 * code RC_SIGN_IN goes to the Google branch, and every other code goes to Facebook's
 * CallbackManager, whose registered callback then runs. Other buttons start registration or
 * password reset, or pass the click to listener kinds. hideKeyboard and clearErrors are public
 * helpers that act on the focused view and the form fields.
 */
package com.fenlanex.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.ui.register.RegisterActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.ActionClickHandler;
import app.clicks.ActionClickListener;
import app.clicks.MultiActionClickListener;
import app.clicks.PlayerAndNavClickListener;
import app.settings.AdPolicy;
import app.ui.click.RoutingObserver;
import app.ui.listeners.LiveDataChangeObserver;
import app.util.DialogUtils;
import dagger.android.AndroidInjection;

import java.util.Collections;

/**
 * Sign-in: e-mail and password (LiveDataChangeObserver kind 4), Google (ActionClickHandler kind 7)
 * and Facebook, each answered through RoutingObserver kind 3, and the app password
 * (MultiActionClickListener kind 4). A cancelled Google or Facebook sign-in says so.
 */
public class LoginActivity extends AppCompatActivity {

    public static final int RC_SIGN_IN = 9002;

    public ViewModelProvider.Factory viewModelFactory;
    public AdPolicy tokenManager;
    public LoginViewModel viewModel;
    public LoginViewModel loginViewModel;
    public GoogleSignInClient signInClient;
    public CallbackManager callbackManager;
    public LinearLayout formContainer;
    public ProgressBar loader;
    public Button mLoginButton;
    public EditText emailInput;
    public EditText passwordInput;
    public TextInputLayout til_password_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, the order dagger-android expects, and before
        // viewModelFactory is read below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // viewModel and loginViewModel hold the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        loginViewModel = viewModel;
        signInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        mLoginButton = findViewById(R.id.btn_login);
        emailInput = findViewById(R.id.tv_email);
        passwordInput = findViewById(R.id.tv_password);
        til_password_code = findViewById(R.id.til_password_code);

        // The e-mail is trimmed but the password is sent as typed, so spaces in it count; each
        // click starts a new login call and observes its LiveData for the activity's lifetime.
        mLoginButton.setOnClickListener(v -> viewModel.login(emailInput.getText().toString().trim(),
                passwordInput.getText().toString()).observe(this, new LiveDataChangeObserver(this, 4)));
        findViewById(R.id.tv_signin).setOnClickListener(new PlayerAndNavClickListener(this, 2));
        findViewById(R.id.btn_google).setOnClickListener(new ActionClickHandler(this, 7));
        // The manager has to exist before any Facebook result arrives, because onActivityResult
        // passes every non-Google result to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only the access token's string goes to the view model, and the answer is
                // observed with the same observer kind as Google's.
                viewModel.loginWithFacebook(result.getAccessToken().getToken())
                        .observe(LoginActivity.this, new RoutingObserver(LoginActivity.this, 3));
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, R.string.shell_sign_in_cancelled, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                DialogUtils.showError(LoginActivity.this);
            }
        });
        findViewById(R.id.btn_facebook).setOnClickListener(
                v -> LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email")));
        findViewById(R.id.btn_password_code).setOnClickListener(new MultiActionClickListener(this, 4));
        findViewById(R.id.tv_community).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.btn_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.forget_password).setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RC_SIGN_IN reaches the Google branch; any other request code goes to the Facebook
        // manager.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Any failed task, whether cancelled or an error, shows the same cancelled message.
            if (task.isSuccessful()) {
                viewModel.loginWithGoogle(task.getResult().getIdToken()).observe(this, new RoutingObserver(this, 3));
            } else {
                Toast.makeText(this, R.string.shell_sign_in_cancelled, Toast.LENGTH_SHORT).show();
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the soft keyboard from whichever view has focus; with no focused view it does nothing.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Passing null removes the error text from the password-code layout and from both fields.
     */
    public void clearErrors() {
        til_password_code.setError(null);
        emailInput.setError(null);
        passwordInput.setError(null);
    }
}
