/*
 * LiveData observer for the result of a resend-confirmation request. On success it shows the
 * primary button and image button, hides the resend button and shows a message ending with the
 * user's email. Any other status shows an error message instead and leaves the buttons unchanged.
 */
package app.fragment;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.fenlanex.R;

import app.network.Resource;
import app.util.PlayerUtils;

import java.util.Objects;

public final class ResendConfirmationObserver implements Observer {
    public final AccountFragment fragment;
    public final Button primaryButton;
    public final Button resendButton;
    public final ImageButton imageButton;

    public ResendConfirmationObserver(AccountFragment accountFragment, Button primaryButton, Button resendButton, ImageButton imageButton) {
        this.fragment = accountFragment;
        this.primaryButton = primaryButton;
        this.resendButton = resendButton;
        this.imageButton = imageButton;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountFragment accountFragment = this.fragment;
        Button primaryButton = this.primaryButton;
        Button resendButton = this.resendButton;
        ImageButton imageButton = this.imageButton;
        Resource resource = (Resource) obj;
        int requestCode = AccountFragment.REQUEST_CODE;
        Objects.requireNonNull(accountFragment);
        // Only SUCCESS counts; every other status falls through to the error message.
        if (resource.status == Resource.Status.SUCCESS) {
            primaryButton.setVisibility(0);
            resendButton.setVisibility(8);
            imageButton.setVisibility(0);
            // The email is appended directly to the resource string with no separator, so any
            // spacing must come from the string resource itself.
            PlayerUtils.showMessage(accountFragment.requireActivity(), accountFragment.requireActivity().getString(R.string.rest_confirmation_mail) + accountFragment.userHolder.get().getEmail());
            return;
        }
        PlayerUtils.showMessage(accountFragment.requireActivity(), Resource.Status.ERROR.toString());
    }
}
