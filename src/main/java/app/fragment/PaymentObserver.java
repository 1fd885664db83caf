/*
 * Observer attached by AccountFragment where kind picks the handler. Kind 0 records plan data in
 * shared preferences, 1 fills the recommended list, and any other value ends the session after an
 * expired subscription. The plan branch writes through the fragment's editor. The exit branch is
 * the last step of the chain that SubscriptionDataObserver kind 1 starts once a status comes back
 * "expired".
 */
package app.fragment;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.HistoryAdapter;

import com.criteo.publisher.m0_2;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.splash.SplashActivity;

import java.util.List;
import java.util.Objects;

import app.widget.MessageBar;
import app.model.user.SeriesResult;
import app.model.config.AdConfig2;
import app.home.model.HomeData;

public final class PaymentObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public PaymentObserver(AccountFragment fragment, int i) {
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
                AdConfig2 brx = (AdConfig2) obj;
                Objects.requireNonNull(accountFragment);
                // Integer.parseInt throws NumberFormatException unless planId is a decimal
                // integer, and getId() is unboxed, so it must be non-null. Both outcomes of the
                // comparison store planValue under planKey along with the "brx" value. Each
                // apply() queues its own asynchronous write.
                if (brx.getConfig().getId().intValue() == Integer.parseInt(accountFragment.planId)) {
                    accountFragment.editor.putString(accountFragment.planKey, accountFragment.planValue).apply();
                    accountFragment.editor.putString("brx", brx.getBrx()).apply();
                    return;
                } else {
                    accountFragment.editor.putString(accountFragment.planKey, accountFragment.planValue).apply();
                    accountFragment.editor.putString("brx", brx.getBrx()).apply();
                    return;
                }
            case 1:
                HomeData featuredData = (HomeData) obj;
                HistoryAdapter adapter = accountFragment.recommendedAdapter;
                List<Media> recs = featuredData.getRecommended();
                FragmentActivity activity = accountFragment.requireActivity();
                adapter.items = recs;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            default:
                int i4 = AccountFragment.REQUEST_CODE;
                SeriesResult sr = (SeriesResult) obj;
                // Only API level 25 gets a MessageBar with action m0_2.j; other levels get a short
                // Toast. The splash screen is then started and the activity finished.
                if (Build.VERSION.SDK_INT == 25) {
                    MessageBar messageBar = MessageBar.make(accountFragment.requireActivity(),"You Subscription has ended !", 0);
                    messageBar.setAction(m0_2.j);
                    messageBar.snackbar.show();
                } else {
                    Toast.makeText(accountFragment.requireActivity(),"You Subscription has ended !", 0).show();
                }
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                accountFragment.requireActivity().finish();
                return;
        }
    }
}
