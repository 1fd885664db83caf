/*
 * Account screen click listener: type 0 opens EditProfileActivity, and any other type opens the
 * URL from getTelegramUrl in an external viewer when one is configured.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.profile.EditProfileActivity;

import java.util.Objects;

public final class EditProfileActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public EditProfileActionListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountFragment accountFragment = this.fragment;
        switch (type) {
            case 0:
                int requestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), EditProfileActivity.class));
                return;
            default:
                // Only null and empty values are skipped, with no trim, so a value made of spaces
                // passes the check; the config is read again through appConfigHolder on each
                // getTelegramUrl call.
                if (accountFragment.appConfigHolder.get().getTelegramUrl() != null && !accountFragment.appConfigHolder.get().getTelegramUrl().isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getTelegramUrl()));
                    accountFragment.requireActivity().startActivity(intent);
                    return;
                }
                return;
        }
    }
}
