package com.fenlanex.ui.register;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;

import app.browse.ClickDispatcher;

/** Tells that the account was created; its button (ClickDispatcher kind 5) opens the main screen. */
public class RegistrationSucess extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.message)).setText(R.string.shell_registration_success);
        findViewById(R.id.btn_start_watching).setOnClickListener(new ClickDispatcher(this, 5));
    }
}
