/*
 * ActivityResultCallback that dispatches on kind. Kind 0 handles the result a bookmark screen
 * returns to BrowserActivity, and kind 1 stores a directory picked for StoragePreferenceFragment.
 * Kinds 2 to 4 and any other value forward Stripe payment results to GooglePayLauncher, a
 * PaymentLauncher callback, DefaultPaymentSheetLauncher and DefaultFlowController. Each branch
 * casts target and result to the types its launcher delivers, so a kind must be registered with
 * the matching target or the first result throws ClassCastException.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import app.system.FileSystemFacadeImpl;
import app.prefs.AppPreferences;
import settings.StoragePreferenceFragment;

public final class PreferenceResultListener implements ActivityResultCallback {

    public final Object target;

    public final int kind;

    public PreferenceResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) target;
                Intent data = ((ActivityResult) result).getData();
                // Comparing against the constant first tolerates a null Intent or action; any
                // result other than an open request, such as a cancel, re-runs loadBookmark for
                // the current page.
                if ("action_open_bookmark".equals(data == null ? null : data.getAction())) {
                    BrowserBookmark bookmark = (BrowserBookmark) data.getParcelableExtra("bookmark");
                    if (bookmark != null) {
                        // loadUrl takes only the WebView, so setting the view model's URL first is
                        // what points the load at the bookmark.
                        activity.viewModel.url.set(bookmark.url);
                        // A missing bookmark extra means no navigation happens at all.
                        activity.viewModel.loadUrl(activity.webView);
                    }
                } else {
                    activity.loadBookmark();
                }
                break;
            }
            case 1: {
                StoragePreferenceFragment fragment = (StoragePreferenceFragment) target;
                Uri uri = (Uri) result;
                // A null Uri, as when no directory was picked, leaves every preference unchanged.
                if (uri != null) {
                    // dirChooserKey names the preference that opened the picker; without it the
                    // result can't be routed and is dropped.
                    String key = fragment.dirChooserKey;
                    if (key != null) {
                        Preference preference = fragment.findPreference(key);
                        // The resolver for this Uri takes permissions on it before its string is
                        // saved, and the same resolver later supplies the directory name.
                        if (preference != null) {
                            ((FileSystemFacadeImpl) fragment.fsFacade).fsResolver.resolve(uri).takePermissions(uri);
                            // Store the chosen directory under the preference that asked for it
                            if (fragment.dirChooserKey.equals(fragment.getString(R.string.pref_key_save_downloads_in))) {
                                AppPreferences appPreferences = (AppPreferences) fragment.appPreferences;
                                // The key is read from resources, the same one compared just
                                // above, and the Uri is stored as its string form; apply writes
                                // asynchronously.
                                appPreferences.prefs.edit()
                                        .putString(appPreferences.context.getString(R.string.pref_key_save_downloads_in), uri.toString())
                                        .apply();
                            } else if (fragment.dirChooserKey.equals(fragment.getString(R.string.pref_key_move_after_download_in))) {
                                AppPreferences appPreferences = (AppPreferences) fragment.appPreferences;
                                appPreferences.prefs.edit()
                                        .putString(appPreferences.context.getString(R.string.pref_key_move_after_download_in), uri.toString())
                                        .apply();
                            }
                            // A key matching neither preference still takes permissions and
                            // updates the summary but stores nothing; the summary shows the
                            // resolver's directory name, not the raw Uri.
                            preference.setSummary(((FileSystemFacadeImpl) fragment.fsFacade).fsResolver.resolve(uri).getDirName(uri));
                        }
                    }
                }
                break;
            }
            // The remaining kinds pass the result through unchanged; only the casts decide which
            // payment API receives it.
            case 2:
                GooglePayLauncher.b((GooglePayLauncher.ResultCallback) target, (GooglePayLauncher.Result) result);
                break;
            case 3:
                ((PaymentLauncher.PaymentResultCallback) target).onPaymentResult((PaymentResult) result);
                break;
            case 4:
                DefaultPaymentSheetLauncher.c((PaymentSheetResultCallback) target, (PaymentSheetResult) result);
                break;
            default:
                ((DefaultFlowController) target).onPaymentResult$paymentsheet_release((PaymentResult) result);
                break;
        }

    }
}
