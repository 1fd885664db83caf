/*
 * LiveData observer bound to AccountFragment, where kind selects the stream it handles and each
 * case casts the delivered value to the type that stream carries. Kinds 0 and 4 react to account
 * results, 1 and 2 push home lists into the episodes and featured adapters, and 3 checks a payment
 * status before asking for plans. Each adapter gets its list and all helper references from the
 * fragment's fields before notifyDataSetChanged(), so the rebind sees the new list and the same
 * helpers the fragment uses. Kind 4 is the last step of the expiry chain that SubscriptionObserver
 * kind 0 starts.
 */
package app.fragment;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.FeaturedAdapter;

import com.google.android.exoplayer2.w0_2;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.splash.SplashActivity;

import java.util.List;
import java.util.Objects;

import app.home.model.HomeData;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.widget.MessageBar;
import app.model.user.EpisodeResult;
import app.model.user.SeriesResult;
import repository.CastHelper;
import repository.HistoryRepository;
import app.ads.EpisodesAdapter;

public final class FeaturedObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public FeaturedObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                SeriesResult infos = (SeriesResult) obj;
                // A null result means no account is loaded, so the placeholder is shown and the
                // badge hidden. Otherwise the provider is refreshed and the badge follows premium:
                // premium 0 shows it and 1 hides it (visibility 0 is VISIBLE, 8 is GONE).
                // getPremium() is unboxed, so it must be non-null here.
                if (infos != null) {
                    accountFragment.adConfigProvider.update(infos);
                    accountFragment.detailsBinding.placeholder.setVisibility(8);
                     if (infos.getPremium().intValue() == 0) {
                        accountFragment.detailsBinding.freeBadge.setVisibility(0);
                    } else {
                        accountFragment.detailsBinding.freeBadge.setVisibility(8);
                    }
                } else {
                    accountFragment.detailsBinding.freeBadge.setVisibility(8);
                    accountFragment.detailsBinding.placeholder.setVisibility(0);
                }
                return;
            case 1:
                HomeData homeData = (HomeData) obj;
                EpisodesAdapter episodesAdapter = accountFragment.episodesAdapter;
                FragmentActivity activity = accountFragment.requireActivity();
                List<LatestEpisodes> latestEpisodesAnimes = homeData.getLatestEpisodesAnimes();
                ActivityContext activityContext = accountFragment.activityContext;
                HistoryRepository historyRepository = accountFragment.historyRepository;
                AdConfigProvider adConfigProvider = accountFragment.adConfigProvider;
                AdPolicy adPolicy = accountFragment.adPolicy;
                CastHelper castHelper = accountFragment.castHelper;
                // Every field is assigned before notifyDataSetChanged(), since the adapter reads
                // them while rebinding rows.
                episodesAdapter.items = latestEpisodesAnimes;
                episodesAdapter.context = activity;
                episodesAdapter.activityContext = activityContext;
                episodesAdapter.historyRepository = historyRepository;
                episodesAdapter.adConfigProvider = adConfigProvider;
                episodesAdapter.adPolicy = adPolicy;
                episodesAdapter.castHelper = castHelper;
                episodesAdapter.notifyDataSetChanged();
                return;
            case 2:
                HomeData homeData2 = (HomeData) obj;
                FeaturedAdapter featuredAdapter = accountFragment.featuredAdapter;
                 List<Featured> featured = homeData2.getFeatured();
                FragmentActivity activity2 = accountFragment.requireActivity();
                HistoryRepository historyRepository2 = accountFragment.historyRepository;
                AdConfigProvider adConfigProvider2 = accountFragment.adConfigProvider;
                ActivityContext activityContext2 = accountFragment.activityContext;
                AdPolicy adPolicy2 = accountFragment.adPolicy;
                CastHelper castHelper2 = accountFragment.castHelper;
                featuredAdapter.items = featured;
                featuredAdapter.context = activity2;
                featuredAdapter.historyRepository = historyRepository2;
                featuredAdapter.adConfigProvider = adConfigProvider2;
                featuredAdapter.activityContext = activityContext2;
                featuredAdapter.adPolicy = adPolicy2;
                featuredAdapter.castHelper = castHelper2;
                featuredAdapter.notifyDataSetChanged();
                // The flag is raised before loadFeatured(), so that call already sees the featured
                // list as delivered.
                accountFragment.featuredLoaded = true;
                accountFragment.loadFeatured();
                return;
            case 3:
                int i4 = AccountFragment.REQUEST_CODE;
                EpisodeResult show = (EpisodeResult) obj;
                Objects.requireNonNull(accountFragment);
                // SubscriptionDataObserver registers this branch for the "stripe" method.
                // getCount() is unboxed, so it must not be null. A count of 0 or less loads plans
                // and hands planState to SubscriptionObserver kind 1: a count of 0 starts the plan
                // check, while 3 returns without action.
                if (show.getCount().intValue() <= 0) {
                    accountFragment.viewModel.loadPlans();
                    accountFragment.viewModel.planState.observe(accountFragment.getViewLifecycleOwner(), new SubscriptionObserver(accountFragment, 1));
                    return;
                }
                return;
            default:
                int i5 = AccountFragment.REQUEST_CODE;
                SeriesResult sr = (SeriesResult) obj;
                // Only API level 25 shows the message through MessageBar with action w0_2.k; every
                // other level uses a short Toast (duration 0). Either way the splash screen starts
                // and the host activity finishes, so the user leaves this screen.
                if (Build.VERSION.SDK_INT == 25) {
                    MessageBar messageBar = MessageBar.make(accountFragment.requireActivity(),"You Subscription has ended !", 0);
                    messageBar.setAction(w0_2.k);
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
