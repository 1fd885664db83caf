/*
 * ActivityResultCallback whose kind picks the branch. Kind 0 handles the result a bookmark screen
 * returns to BrowserActivity, updating the bookmarked flag and showing a short Snackbar after a
 * deletion or a failure. Kind 1 passes a Google Pay result and its callback target to a static
 * method on GooglePayLauncher, and any other kind forwards a Google Pay payment method result to
 * DefaultFlowController.
 */
package ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

public final class PaymentResultListener implements ActivityResultCallback {

    public final Object target;

    public final int kind;

    public PaymentResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // Only a result code of -1 (RESULT_OK) that carries an Intent is handled; a
                // cancelled result or one without data changes nothing.
                if (activityResult.getResultCode() == -1 && data != null) {
                    String action = data.getAction();
                    if (action != null) {
                        // The bookmark extra may be absent, so each branch that reads it checks it
                        // for null first.
                        BrowserBookmark bookmark = (BrowserBookmark) data.getParcelableExtra("bookmark");
                        String message = null;
                        // A switch on a null String throws NullPointerException, which is why
                        // action was checked just above.
                        switch (action) {
                            case "result_action_delete_bookmark_failed":
                                // Passing a count of 1 picks the singular form of the plural
                                // resource.
                                message = activity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                                break;
                            case "result_action_apply_changes_failed":
                                message = activity.getString(R.string.browser_bookmark_change_failed);
                                break;
                            // The flag is recomputed from the edited bookmark: true only if its
                            // URL equals the current page's, so a bookmark moved to another
                            // address unmarks the page.
                            case "result_action_apply_changes":
                                activity.currentPageBookmarked = bookmark != null
                                        && bookmark.url.equals(activity.viewModel.url.get());
                                break;
                            case "result_action_delete_bookmark":
                                message = activity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);
                                // Deleting a bookmark for another page leaves the current page's
                                // flag as it was.
                                if (bookmark != null && bookmark.url.equals(activity.viewModel.url.get())) {
                                    activity.currentPageBookmarked = false;
                                }
                                break;
                            default:
                                break;
                        }
                        // Applied changes and unknown actions set no message, so only deletions
                        // and failures show a Snackbar.
                        if (message != null) {
                            Snackbar.make(activity.coordinatorLayout, message, -1).show();
                        }
                    }
                }
                break;
            }
            case 1:
                GooglePayLauncher.a((GooglePayLauncher.ResultCallback) target, (GooglePayLauncher.Result) result);
                break;
            default:
                ((DefaultFlowController) target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) result);
                break;
        }

    }
}
