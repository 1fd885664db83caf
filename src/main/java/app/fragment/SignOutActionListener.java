/*
 * Account screen click listener with three actions chosen by type: watching subscription plans
 * when logged in, opening the contact URL, or signing out. Sign-out ends the Google and Facebook
 * sessions, clears the session, user, config and cache holders, and returns to SplashActivity.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.login.LoginManager;
import com.fenlanex.R;
import com.fenlanex.ui.splash.SplashActivity;

import app.runtime.FactoryVariant;
import app.util.PlayerUtils;

import java.util.Objects;

public final class SignOutActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public SignOutActionListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountFragment accountFragment = this.fragment;
        switch (type) {
            case 0:
                // Without a session token the user is asked to log in. Otherwise plans are
                // observed on the view lifecycle, and each click replaces the earlier observer.
                if (accountFragment.sessionHolder.get().getToken() == null) {
                    PlayerUtils.showMessage(accountFragment.requireActivity(), accountFragment.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    // removeObservers drops every observer this view lifecycle owner has on plans,
                    // not only the last PlansObserver, so other observers of plans from the same
                    // owner are removed too.
                    accountFragment.drawerToggle.plans.removeObservers(accountFragment.getViewLifecycleOwner());
                    accountFragment.drawerToggle.plans.observe(accountFragment.getViewLifecycleOwner(), new PlansObserver(accountFragment, 1));
                    return;
                }
            case 1:
                int requestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                // Only null is checked here, not blank; any non-null value is parsed and launched.
                if (accountFragment.appConfigHolder.get().getContactUrl() == null) {
                    return;
                }
                accountFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getContactUrl())));
                return;
            default:
                // Google sign-out runs asynchronously; the holders below are cleared at once,
                // without waiting for its completion listener.
                accountFragment.googleSignInClient.signOut().addOnCompleteListener(accountFragment.requireActivity(), FactoryVariant.variant10);
                LoginManager.getInstance().logOut();
                // The four holders are cleared before SplashActivity starts, so nothing from the
                // old session remains in them at that point.
                accountFragment.sessionHolder.clear();
                accountFragment.userHolder.clear();
                accountFragment.appConfigHolder.clear();
                accountFragment.cacheHolder.clear();
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                return;
        }
    }
}
