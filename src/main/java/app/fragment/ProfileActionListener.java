/*
 * Account screen click listener: type 0 starts SplashActivity, and any other type opens the terms
 * URL from app config through an ACTION_VIEW intent.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.splash.SplashActivity;

import java.util.Objects;

public final class ProfileActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public ProfileActionListener(AccountFragment accountFragment, int type) {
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
                // SplashActivity is started on top of the current task; no intent flags are set,
                // and the current activity is not finished here.
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                return;
            default:
                // A null or blank terms URL means nothing happens; each getTermsUrl() call reads
                // the config again through appConfigHolder.
                if (accountFragment.appConfigHolder.get().getTermsUrl() != null && !accountFragment.appConfigHolder.get().getTermsUrl().trim().isEmpty()) {
                    accountFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getTermsUrl())));
                    return;
                }
                return;
        }
    }
}
