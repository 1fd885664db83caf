/*
 * Lets the signed-in user edit their profile and avatar. onCreate asks MoviesListViewModel for the
 * user and observes the result, then wires the close, avatar and update buttons. The update button
 * sends the form fields through LoginViewModel. Picking an avatar leaves the screen for the system
 * picker, and onActivityResult uploads the chosen image. Both the update and the upload hide the
 * form and show the loader before their request starts, and they rely on the listed observers for
 * what follows.
 */
package com.fenlanex.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.R;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.clicks.PlayerAndNavClickListener;
import app.favorites.ChangeObserver;
import app.ui.click.RoutingObserver;
import dagger.android.AndroidInjection;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;
import ui.listeners.LiveDataObserver;

/**
 * The signed-in user's profile: loaded from GET user (RoutingObserver kind 5), saved with PUT
 * account/update (ChangeObserver kind 1); a picked image is sent as the avatar (LiveDataObserver
 * kind 6).
 */
public class EditProfileActivity extends AppCompatActivity {

    /**
     * Request code for the image picker; onActivityResult ignores results carrying any other code.
     */
    public static final int PICK_IMAGE = 1;

    /**
     * Read in onCreate right after AndroidInjection.inject, so it must be set by then or both
     * ViewModelProvider calls fail.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;
    public MoviesListViewModel moviesListViewModel;
    public ImageView userImaveAvatar;
    public EditText editTextName;
    public EditText editTextEmail;
    public EditText editTextPassword;
    public LinearLayout formContainer;
    public ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the view models are created from the
        // factory it fills.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        userImaveAvatar = findViewById(R.id.userAvatar);
        editTextName = findViewById(R.id.register_name);
        editTextEmail = findViewById(R.id.tv_email);
        editTextPassword = findViewById(R.id.tv_password);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);

        // The request is started before the observer is attached; LiveData still delivers a value
        // that is already held once the observer is active.
        moviesListViewModel.getUser();
        moviesListViewModel.user.observe(this, new RoutingObserver(this, 5));
        findViewById(R.id.close_profile).setOnClickListener(new PlayerAndNavClickListener(this, 6));
        userImaveAvatar.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            // The form is hidden for the whole request; restoring it is left to the observer,
            // since this method never shows it again.
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // Name and email are trimmed but the password is sent as typed, so leading or trailing
            // spaces stay part of it.
            viewModel.updateAccount(editTextName.getText().toString().trim(), editTextEmail.getText().toString().trim(),
                    editTextPassword.getText().toString()).observe(this, new ChangeObserver(this, 1));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI all return before the
        // form is touched.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the provider stream even when reading throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole image is copied into memory in 8192-byte chunks, and the loop stops when
            // read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            String type = getContentResolver().getType(uri);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), bytes.toByteArray());
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // The multipart field is named image and the filename is always avatar, whatever the
            // picked file was called.
            viewModel.uploadAvatar(MultipartBody.Part.createFormData("image", "avatar", body))
                    .observe(this, new LiveDataObserver(this, 6));
        } catch (IOException e) {
            // A read failure is only logged; because the form is hidden only after reading
            // succeeds, the screen stays usable.
            Timber.e(e);
        }
    }
}
