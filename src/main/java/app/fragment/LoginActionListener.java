/*
 * Account screen click listener: type 0 opens LoginActivity, and any other type opens the website
 * URL from app config in an external viewer.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.login.LoginActivity;

import java.util.Objects;

public final class LoginActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public LoginActionListener(AccountFragment accountFragment, int type) {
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
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), LoginActivity.class));
                return;
            default:
                // A null or blank website URL turns the click into a no-op; the check trims, but
                // the original string is what gets parsed.
                if (accountFragment.appConfigHolder.get().getWebsiteUrl() != null && !accountFragment.appConfigHolder.get().getWebsiteUrl().trim().isEmpty()) {
                    accountFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getWebsiteUrl())));
                    return;
                }
                return;
        }
    }
}
