/*
 * Account settings click listener whose type selects one of five actions: closing the app's task
 * stack, opening the contact or subscribe URL from config, showing a clear-list confirmation
 * dialog, or opening a fixed page. The URL branches do nothing when the configured value is null
 * or blank.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlanex.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DismissClickListener3;

import java.util.Objects;

public final class SettingsActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public SettingsActionListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountFragment accountFragment = this.fragment;
        switch (type) {
            case 0:
                int exitRequestCode = AccountFragment.REQUEST_CODE;
                // finishAffinity finishes this activity and the activities below it in the current
                // task that share its affinity.
                accountFragment.requireActivity().finishAffinity();
                return;
            case 1:
                if (accountFragment.appConfigHolder.get().getContactUrl() != null && !accountFragment.appConfigHolder.get().getContactUrl().trim().isEmpty()) {
                    // The contact URL is launched from the fragment and the subscribe URL below
                    // from the activity; in both cases a blank value gives no action.
                    accountFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getContactUrl())));
                    return;
                }
                return;
            case 2:
                if (accountFragment.appConfigHolder.get().getSubscribeUrl() != null && !accountFragment.appConfigHolder.get().getSubscribeUrl().trim().isEmpty()) {
                    accountFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getSubscribeUrl())));
                    return;
                }
                return;
            case 3:
                int dialogRequestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                Dialog dialog = new Dialog(accountFragment.requireActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.clear_mylist);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // A transparent background lets the layout's own shape show in place of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // -2 is WRAP_CONTENT, so the dialog sizes itself to its content in both
                // directions.
                layoutParams.width = -2;
                layoutParams.height = -2;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener(accountFragment, dialog, 2));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog, 3));
                dialog.show();
                // The attributes are set after show(), so the wrap-content size is applied to the
                // window as it is displayed.
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                int linkRequestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                // Fixed page that does not depend on app config.
                accountFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://assets.media.example/t/p/w500/index.html")));
                return;
        }
    }
}
