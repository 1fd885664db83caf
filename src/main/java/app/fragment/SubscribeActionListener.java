/*
 * Account screen click listener: type 0 watches subscription plans through a ViewObserver when a
 * session token exists, and any other type starts SplashActivity.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.fenlanex.R;
import com.fenlanex.ui.splash.SplashActivity;

import app.ui.listeners.ViewObserver;
import app.util.PlayerUtils;

import java.util.Objects;

public final class SubscribeActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;
    /**
     * The last observer this listener registered; keeping it lets the next click remove exactly
     * that one and leave other observers of plans in place. Observers registered by other listener
     * instances are not tracked.
     */
    private ViewObserver planObserver;

    public SubscribeActionListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountFragment accountFragment = this.fragment;
        switch (type) {
            case 0:
                // Without a session token the user is asked to log in. Otherwise each click replaces
                // the observer tied to the view lifecycle.
                if (accountFragment.sessionHolder.get().getToken() == null) {
                    PlayerUtils.showMessage(accountFragment.requireActivity(), accountFragment.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    if (planObserver != null) {
                        accountFragment.drawerToggle.plans.removeObserver(planObserver);
                    }
                    planObserver = new ViewObserver(accountFragment, 1);
                    // Bound to the view lifecycle, so LiveData also removes this observer when the
                    // fragment's view is destroyed.
                    accountFragment.drawerToggle.plans.observe(accountFragment.getViewLifecycleOwner(), planObserver);
                    return;
                }
            default:
                int requestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                // Plain start with no flags; the current activity stays in the back stack.
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                return;
        }
    }
}
