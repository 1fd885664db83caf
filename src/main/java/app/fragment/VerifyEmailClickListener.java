/*
 * Click handler for the resend button of the e-mail notice that SubscriptionDataObserver builds.
 * It keeps the fragment, the dialog, its buttons, its title and the window params that each click
 * needs. Each click asks the API to resend the e-mail and routes the result through a fresh
 * LiveData to ResendConfirmationObserver. It then rebinds the close button and shows the dialog
 * again with the same params.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.fenlanex.R;

import app.data.MediaLoader;
import repository.MediaRepository;
import app.ui.listeners.MiscHelpers2;

public final class VerifyEmailClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final Button restartButton;
    public final Button resendButton;
    public final ImageButton closeButton;
    public final Dialog dialog;
    public final TextView titleView;
    public final WindowManager.LayoutParams layoutParams;

    public VerifyEmailClickListener(AccountFragment accountFragment, Button button, Button button2, ImageButton imageButton, Dialog dialog, TextView textView, WindowManager.LayoutParams layoutParams) {
        this.fragment = accountFragment;
        this.restartButton = button;
        this.resendButton = button2;
        this.closeButton = imageButton;
        this.dialog = dialog;
        this.titleView = textView;
        this.layoutParams = layoutParams;
    }


    @Override
    public final void onClick(View v) {
        AccountFragment accountFragment = this.fragment;
        Button button = this.restartButton;
        Button button2 = this.resendButton;
        ImageButton imageButton = this.closeButton;
        Dialog dialog = this.dialog;
        TextView textView = this.titleView;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        MediaRepository mediaRepository = accountFragment.viewModel.mediaRepository;
        // A new LiveData per click keeps each request's result separate. LiveData hands its latest
        // value to an observer when that observer becomes active, so registering after enqueue
        // does not miss a fast reply.
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        mediaRepository.api.resendEmail().enqueue(new MediaLoader(mediaRepository, mutableLiveData));
        mutableLiveData.observe(accountFragment.getViewLifecycleOwner(), new ResendConfirmationObserver(accountFragment, button, button2, imageButton));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new AdDisplayClickListener(textView, button, imageButton, 0));
        MiscHelpers2.showDialogWithParams(dialog, layoutParams);
    }
}
