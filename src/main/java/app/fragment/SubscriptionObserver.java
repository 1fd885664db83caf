/*
 * Observer attached by AccountFragment. Kind 0 checks a payment status, and any other value
 * handles the answer that arrives after plans were loaded. An "expired" status clears the
 * subscription and passes subscriptionState to FeaturedObserver kind 4, which returns to the
 * splash screen.
 */
package app.fragment;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenlanex.ui.splash.SplashActivity;

import java.util.Objects;

import app.model.status.FavoriteState;
import app.model.user.SeriesResult;
import app.util.PlayerUtils;

public final class SubscriptionObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public SubscriptionObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj){
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AccountFragment.REQUEST_CODE;
                FavoriteState favoriteState = (FavoriteState) obj;
                Objects.requireNonNull(accountFragment);
                // SubscriptionDataObserver registers this branch for a payment method other than
                // "paypal" or "stripe". Any status other than "expired" does nothing.
                if (favoriteState.getStatus().equals("expired")) {
                    accountFragment.viewModel.clearSubscription();
                    accountFragment.viewModel.subscriptionState.observe(accountFragment.getViewLifecycleOwner(), new FeaturedObserver(accountFragment, 4));
                    return;
                }
                return;
            default:
                int i3 = AccountFragment.REQUEST_CODE;
                SeriesResult deletedItems = (SeriesResult) obj;
                Objects.requireNonNull(accountFragment);
                // FeaturedObserver kind 3 registers this branch on planState. A null result leaves
                // the user on this screen. Any other result shows the message, starts the splash
                // screen and finishes the activity.
                if (deletedItems != null) {
                    PlayerUtils.showMessage(accountFragment.requireActivity(), "You Subscription has ended !");
                    accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                    accountFragment.requireActivity().finish();
                    return;
                }
                return;
        }
    }
}
