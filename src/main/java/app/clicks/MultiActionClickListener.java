/*
 * Routes a click to one of ten actions chosen by the integer given at construction, and each
 * action casts the stored target to the type it expects. The constructor pairs a target with an
 * action number. onClick switches on that number and either calls a static helper on the target or
 * one of the private methods below. Any number outside 0 to 8 falls into the settings-screen
 * dialog action. The target must match the type the chosen number expects, or the cast throws
 * ClassCastException when the view is clicked.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.my.target.d7_2;
import com.my.target.k7_2;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.login.PasswordForget;
import com.fenlanex.ui.payment.Payment;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;

import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import app.ads.callbacks.LoginPasswordObserver;
import app.checkout.PaymentMethodCallback;
import app.ui.click.ActionClickListener;
import app.ui.listeners.DetailsDismissClickListener;
import dialogs.SimpleAlertDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed for the listener's lifetime, so one instance
     * always performs the same action.
     */
    public final int actionId;
    /**
     * Untyped receiver of the action; each branch casts it, so a wrong class for the chosen
     * actionId fails at click time rather than at construction.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Actions 0 and 1 hand the target and the clicked view to static helpers on those
            // classes.
            case 0: d7_2.d((d7_2) target, view); break;
            case 1: k7_2.a((k7_2) target, view); break;
            case 2: addDownloadClick(view); break;
            case 3: createFolderClick(); break;
            case 4: passwordCodeClick(); break;
            case 5: backToLoginClick(); break;
            case 6: paymentClick(); break;
            // Hides the player's closable overlay; no branch of this listener makes it visible
            // again.
            case 7: ((EasyPlexMainPlayer) target).binding.closableOverlay.setVisibility(View.GONE); break;
            case 8: ((EasyPlexPlayerActivity) target).onBackPressed(); break;
            // Catches every id other than 0 to 8, negatives included.
            default: clearMyListClick(); break;
        }
    }

    // case 2
    private void addDownloadClick(View v) {
        AddDownloadDialog addDownloadDialog = (AddDownloadDialog) target;
        // toggle the expandable layout
        ExpandableLayout expandableLayout = addDownloadDialog.binding.expandableLayout;
        // The layout flips from its own isExpanded state and the header flips from its expanded
        // field, so the two stay in step only if they start in step; the true argument animates
        // both.
        if (expandableLayout.isExpanded())
            expandableLayout.setExpanded(false, true);
        else
            expandableLayout.setExpanded(true, true);
        // toggle expand
        ExpansionHeader expansionHeader = addDownloadDialog.binding.expansionHeader;
        expansionHeader.setExpanded(!expansionHeader.expanded, true);
    }

    // case 3
    private void createFolderClick() {
        FileManagerDialog fileManagerDialog = (FileManagerDialog) target;
        // The tag lookup stops repeated taps from stacking a second name-input dialog while one is
        // still attached to the fragment manager.
        if (fileManagerDialog.getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null) {
            // The dialog is kept in the activity's inputNameDialog field, and it is shown under
            // the same tag that the check above searches for.
            fileManagerDialog.inputNameDialog = SimpleAlertDialog.newInstance(
                    fileManagerDialog.getString(R.string.dialog_new_folder_title), null, R.layout.dialog_text_input,
                    fileManagerDialog.getString(R.string.ok), fileManagerDialog.getString(R.string.cancel), null, false);
            fileManagerDialog.inputNameDialog.show(fileManagerDialog.getSupportFragmentManager(), "input_name_dialog");
        }
    }

    // case 4
    private void passwordCodeClick() {
        LoginActivity loginActivity = (LoginActivity) target;
        // Reads the code exactly as typed, with no trimming or empty check, so an empty field
        // submits an empty string.
        String code = loginActivity.til_password_code.getEditText().getText().toString();
        loginActivity.loginViewModel.submitPasswordCode(code);
        // Each click registers another observer on passwordCodeResult, bound to the activity's
        // lifecycle and to the code just read.
        loginActivity.loginViewModel.passwordCodeResult.observe(loginActivity,
                new LoginPasswordObserver(loginActivity, code, 0));
    }

    // case 5
    private void backToLoginClick() {
        PasswordForget passwordForget = (PasswordForget) target;
        // Starts the login screen, then finishes this one so that back navigation does not return
        // to it.
        passwordForget.startActivity(new Intent(passwordForget, LoginActivity.class));
        passwordForget.finish();
    }

    // case 6
    private void paymentClick() {
        Payment payment = (Payment) target;
        // Swaps the form for the loader before the params are built, so progress shows while the
        // payment method is created.
        payment.formContainer.setVisibility(View.GONE);
        payment.loader.setVisibility(View.VISIBLE);
        payment.cardInputWidget = (CardInputWidget) payment.findViewById(R.id.cardInputWidget);
        PaymentMethodCreateParams paymentMethodCreateParams = payment.cardInputWidget.getPaymentMethodCreateParams();
        payment.cardInputWidget.setCardHint("12121");
        // A null params object sends no request; the loader is hidden and the form restored so the
        // card can be edited and submitted again.
        if (paymentMethodCreateParams != null) {
            payment.stripe.createPaymentMethod(paymentMethodCreateParams, new PaymentMethodCallback(payment));
        } else {
            payment.loader.setVisibility(View.GONE);
            payment.formContainer.setVisibility(View.VISIBLE);
        }
    }

    // default case
    private void clearMyListClick() {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        Dialog dialog = new Dialog(settingsActivity);
        // The title feature has to be requested before setContentView, because Android rejects
        // window feature requests made after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clear_mylist);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts from the window's current attributes and overrides only width and height, both
        // set to wrap content.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The get-code button passes the settings screen and this dialog to ActionClickListener as
        // action 13; the close button uses DetailsDismissClickListener as action 7.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener(settingsActivity, dialog, 13));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 7));
        dialog.show();
        // The sizing attributes are applied after show(), to the window that is now on screen.
        dialog.getWindow().setAttributes(params);
    }
}
