/*
 * Click handling for several screens is funnelled through one listener class, where an integer
 * kind picks which screen action runs for the stored target object. onClick switches on kind and
 * hands the target and clicked view to one of the static methods below. Those methods open the
 * system document picker, replay a click on another button, open a web link, return to the splash
 * screen, or forward to a payment sheet helper. The pair of kind and target is fixed at
 * construction and never changes, so one instance always performs the same action.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.browse.SettingsHolder;

import com.google.android.material.snackbar.Snackbar;
import com.my.target.y5_2;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.payment.Payment;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * The caller must pass a target whose class matches the cast made by the chosen kind's branch; a
 * mismatch only fails with a ClassCastException when the click arrives.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 4 each have their own branch, and every other value, including negatives, falls
     * to the default payment sheet branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                y5_2.a((y5_2)target, view);
                break;
            case 1:
                run((FileManagerDialog)target, view);
                break;
            case 2:
                onClickListener_onClick((SettingsHolder)target);
                break;
            case 3:
                openDiscord((LoginActivity)target, view);
                break;
            case 4:
                openSplash((Payment)target, view);
                break;
            // Any kind outside 0 to 4 lands here, so a mistyped kind quietly becomes a sheet click
            // rather than failing.
            default:
                handleSheetClick((BaseSheetActivity)target, view);
                break;
        }
    }

    /**
     * Builds a Storage Access Framework intent from the dialog controller's config.showMode: 0
     * opens one document, 1 picks a directory tree, 2 creates a new document. It starts that
     * intent for a result so the dialog's result handler can tell the three flows apart by request
     * code.
     */
    public static void run(FileManagerDialog fileManagerDialog, View view) {
        Intent intent;
        // Request code 2 stays in place for the open-document case, while the tree case sets 3 and
        // the create case sets 1, so the codes map one to one onto show modes 0, 1 and 2.
        int requestCode = 2;
        FileManagerConfig config = fileManagerDialog.controller.config;
        String mimeType = config.mimeType;
        switch (config.showMode) {
            case 0:
                intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // With no configured MIME type the picker accepts any file; otherwise only the
                // configured type is shown.
                String type = "*/*";
                if (mimeType != null) {
                    type = mimeType;
                }
                intent.setType(type);
                break;
            case 1:
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                requestCode = 3;
                break;
            case 2:
                // In create mode an invalid file name stops everything here, and no picker is
                // launched.
                if (!fileManagerDialog.isFileNameValid()) {
                    return;
                }
                Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                // A new document with no configured MIME type is created as generic binary data.
                String type2 = "application/octet-stream";
                if (mimeType != null) {
                    type2 = mimeType;
                }
                intent2.setType(type2);
                // The name typed into the search input becomes the suggested title of the document
                // being created.
                intent2.putExtra("android.intent.extra.TITLE", fileManagerDialog.binding.searchInput.getText().toString());
                intent = intent2;
                requestCode = 1;
                break;
            // A show mode other than 0, 1 or 2 produces no intent and the click does nothing.
            default:
                return;
        }
        // 67 is 1 + 2 + 64, the Android read, write and persistable URI grant flags, so the picked
        // URI can be read, written and kept after the result returns.
        intent.setFlags(67);
        try {
            fileManagerDialog.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException unused) {
            Snackbar.make(fileManagerDialog.binding.coordinator, R.string.system_file_manager_not_found, -1).show();
        }
    }

    public static void onClickListener_onClick(SettingsHolder settingsHolder) {
        // Replays a click on the holder's action button, so that button's own listener runs
        // exactly as if the user had tapped it.
        settingsHolder.binding.actionButton.performClick();
    }

    /**
     * Opens a fixed invite web link through ACTION_VIEW in whatever app handles it; the clicked
     * view is not used.
     */
    public static void openDiscord(LoginActivity loginActivity, View view) {
        loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
    }

    public static void openSplash(Payment payment, View view) {
        payment.startActivity(new Intent(payment, SplashActivity.class));
        // Finishing the payment screen after starting the splash screen means Back does not return
        // to it.
        payment.finish();
    }

    public static void handleSheetClick(BaseSheetActivity baseSheetActivity, View view) {
        BaseSheetActivity.q(baseSheetActivity, view);
    }
}
