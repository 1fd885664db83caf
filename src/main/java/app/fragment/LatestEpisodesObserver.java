/*
 * Observer attached by AccountFragment whose kind picks the stream it handles. Kinds 0 and 1 fill
 * the latest-episodes and this-week adapters from a HomeData value, and any other value checks a
 * payment status. In the status branch an "expired" result clears the subscription and hands
 * subscriptionState to SubscriptionDataObserver kind 2, which tells the user and restarts at the
 * splash screen. SubscriptionDataObserver registers the status path for the "paypal" payment
 * method.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.LatestEpisodesAdapter;
import app.ads.MediaListAdapter;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.List;
import java.util.Objects;

import app.home.model.HomeData;
import app.model.status.FavoriteState;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import repository.HistoryRepository;

public final class LatestEpisodesObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public LatestEpisodesObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                HomeData homeData = (HomeData) obj;
                LatestEpisodesAdapter plans = accountFragment.latestEpisodesAdapter;
                 FragmentActivity activity = accountFragment.requireActivity();
                 List<LatestEpisodes> episodes = homeData.getLatestEpisodes();
                 ActivityContext context = accountFragment.activityContext;
                 HistoryRepository historyRepository = accountFragment.historyRepository;
                 AdConfigProvider provider = accountFragment.adConfigProvider;
                 AdPolicy adPolicy = accountFragment.adPolicy;
                 // The adapter takes the list plus the fragment's shared helpers. All of them are
                 // set before notifyDataSetChanged(), so the rebinding rows see them.
                 plans.episodes = episodes;
                 plans.context = activity;
                 plans.activityContext = context;
                 plans.historyRepository = historyRepository;
                 plans.adConfigProvider = provider;
                 plans.adPolicy = adPolicy;
                 plans.notifyDataSetChanged();
                return;
            case 1:
                HomeData homeData2 = (HomeData) obj;
                MediaListAdapter mediaListAdapter = accountFragment.thisweekAdapter;
                List<Media> mediaList = homeData2.getThisweek();
                FragmentActivity activity2 = accountFragment.requireActivity();
                // Only the list and the activity are passed here; this adapter gets none of the
                // shared helpers.
                mediaListAdapter.mediaList = mediaList;
                mediaListAdapter.context = activity2;
                mediaListAdapter.notifyDataSetChanged();
                return;
            default:
                int i4 = AccountFragment.REQUEST_CODE;
                FavoriteState status = (FavoriteState) obj;
                Objects.requireNonNull(accountFragment);
                // getStatus() is dereferenced directly, so a null status throws. Any value other
                // than "expired" leaves the subscription as it is.
                if (status.getStatus().equals("expired")) {
                    accountFragment.viewModel.clearSubscription();
                    accountFragment.viewModel.subscriptionState.observe(accountFragment.getViewLifecycleOwner(), new SubscriptionDataObserver(accountFragment, 2));
                    return;
                }
                return;
        }
    }
}
