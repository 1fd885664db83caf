/*
 * One ActivityResultCallback class serves several launchers, and kind picks how target and result
 * are read. Kind 0 recreates a BrowserActivity, kind 1 reacts to a storage permission answer in
 * BrowserSettingsFragment, kind 2 hands a payment flow result to Stripe3ds2TransactionActivity,
 * and any other value forwards a payment option result to DefaultFlowController. Each branch casts
 * without checking, so a target or result that doesn't match its kind throws ClassCastException.
 */
package ui.listeners;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chooser.BrowserSettingsFragment;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import dialogs.PermissionDeniedDialog;

public final class ActivityResultListener implements ActivityResultCallback {

    public final Object target;

    public final int kind;

    public ActivityResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            // The result value is ignored here; any result restarts the activity.
            case 0:
                ((BrowserActivity) target).recreate();
                break;
            case 1: {
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) target;
                // Unboxing assumes the permission contract delivers a non-null Boolean; a null
                // would throw NullPointerException at the check below.
                Boolean granted = (Boolean) result;
                if (!granted) {
                    Activity activity = fragment.requireActivity();
                    // Explain the denial only while the system still allows asking again
                    if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        // The tag lookup stops a repeated denial from stacking a second dialog
                        // over one that is already showing.
                        if (fragmentManager.findFragmentByTag("perm_denied_dialog") == null) {
                            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
                            dialog.setArguments(new Bundle());
                            fragment.permDeniedDialog = dialog;
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(fragment.permDeniedDialog, "perm_denied_dialog");
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // fragment's state was saved, at the cost of losing the add if that
                            // state is restored.
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }
            case 2:
                // The target and the unvalidated result are passed together to a static method on
                // the activity class.
                Stripe3ds2TransactionActivity.m((Stripe3ds2TransactionActivity) target,
                        (PaymentFlowResult.Unvalidated) result);
                break;
            default:
                ((DefaultFlowController) target).onPaymentOptionResult$paymentsheet_release((PaymentOptionResult) result);
                break;
        }

    }
}
