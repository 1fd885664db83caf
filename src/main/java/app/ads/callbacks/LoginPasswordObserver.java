/*
 * Sends the user on from the login screen once the server accepts the typed app password, and
 * marks the password field with an error otherwise.
 */
package app.ads.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.login.LoginActivity;

import favorites.FavoriteState;

/** Kind 0: the server's answer to the app password typed on the login screen. */
public final class LoginPasswordObserver implements Observer<FavoriteState> {

    public final LoginActivity activity;
    public final String code;
    public final int kind;

    public LoginPasswordObserver(LoginActivity activity, String code, int kind) {
        this.activity = activity;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void onChanged(FavoriteState state) {
        // A null state counts as a refusal, just like any status other than 1, so both show the
        // wrong-password error.
        if (state != null && state.getStatus() == 1) {
            activity.startActivity(new Intent(activity, BaseActivity.class));
            // Finishing the login screen keeps Back from returning to it.
            activity.finish();
        } else {
            activity.til_password_code.setError(activity.getString(R.string.shell_wrong_app_password));
        }
    }
}
