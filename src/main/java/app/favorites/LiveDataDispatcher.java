/*
 * Routes a LiveData value to one of five handlers, chosen by the type code fixed at construction.
 * Call sites pass the two objects a branch needs as first and second, and the emitted value
 * arrives in onChanged. Codes 0 to 3 each have a case and any other code falls to the default.
 * Each branch casts first, second and the value to the types it expects, so pairing a code with
 * the wrong objects throws ClassCastException when the first value arrives.
 */
package app.favorites;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.upcoming.Upcoming;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.stripe.android.paymentsheet.PaymentSheetListFragment;
import com.stripe.android.paymentsheet.databinding.FragmentPaymentsheetPaymentMethodsListBinding;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.ui.core.Amount;

import app.browse.EpisodeObserver;
import app.databinding.EpisodesListBinding;
import app.home.model.HomeData;
import app.vallevo.listeners.ResumeProgressObserver;
import details.DetailsClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import settings.ActivityContext;
import upcoming.UpcomingFragment;
import upcoming.UpcomingListAdapter;

import java.util.List;
import java.util.Objects;

// One observer class shared by several call sites; the type selects the branch.
public final class LiveDataDispatcher implements Observer {
    /**
     * Last constructor argument; MoviesFavouritesFragment passes (this, adapterAll, 0) to reach
     * case 0.
     */
    public final int type;
    /**
     * Meaning depends on the code: fragment and adapter for 0 and 2, activity and media for 1,
     * binding and fragment for 3.
     */
    public final Object first;
    public final Object second;

    public LiveDataDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MoviesFavouritesFragment moviesFavouritesFragment = (MoviesFavouritesFragment) this.first;
                AnimeAdapter animeAdapter = (AnimeAdapter) this.second;
                // Items and context are both set before notifying, since binding rows reads both;
                // the adapter is then attached to the recycler again on every emission.
                List<Animes> list = (List) obj;
                int i = MoviesFavouritesFragment.DEFAULT_FLAG;
                FragmentActivity requireActivity = moviesFavouritesFragment.requireActivity();
                animeAdapter.items = list;
                animeAdapter.context = requireActivity;
                animeAdapter.notifyDataSetChanged();
                moviesFavouritesFragment.binding.recyclerView.setAdapter(animeAdapter);
                EpisodesListBinding episodesListBinding = moviesFavouritesFragment.binding;
                episodesListBinding.recyclerView.setEmptyView(episodesListBinding.emptyView);
                return;
            case 1:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.first;
                Media media = (Media) this.second;
                History history = (History) obj;
                // A null history hides the resume area with GONE (8); otherwise it becomes VISIBLE
                // (0) and is filled in.
                if (history != null) {
                    valleVoActivity.binding.resumeLayout.setVisibility(0);
                    valleVoActivity.binding.resumeTitle.setText(history.getTitle());
                    // With resume mode 1 and an episode id, the episode is fetched through the
                    // repository by its parsed id, and parseInt throws on a non-numeric id; any
                    // other case asks the API service.
                    if (valleVoActivity.settingsManager.getSettings().getResumeMode() != 1 || history.episodeId == null) {
                        // Runs on the io scheduler and delivers on the main thread, so
                        // ResumeProgressObserver can update views.
                        valleVoActivity.repository.apiService.getMovieResumeShow(String.valueOf(history.episodeId), valleVoActivity.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver(valleVoActivity, history));
                    } else {
                        valleVoActivity.repository.getEpisodeById(Integer.parseInt(history.episodeId)).observe(valleVoActivity, new EpisodeObserver(valleVoActivity, history, 2));
                    }
                    valleVoActivity.binding.resumePlayButton.setOnClickListener(new DetailsClickListener(valleVoActivity, media, history, 4));
                    return;
                }
                valleVoActivity.binding.resumeLayout.setVisibility(8);
                return;
            case 2:
                UpcomingFragment upcomingFragment = (UpcomingFragment) this.first;
                UpcomingListAdapter upcomingListAdapter = (UpcomingListAdapter) this.second;
                HomeData homeData = (HomeData) obj;
                int i2 = UpcomingFragment.DEFAULT_FLAG;
                // Throws NullPointerException here if no fragment was supplied.
                Objects.requireNonNull(upcomingFragment);
                List<Upcoming> upcoming = homeData.getUpcoming();
                ActivityContext preferences = upcomingFragment.prefs;
                upcomingListAdapter.items = upcoming;
                upcomingListAdapter.prefs = preferences;
                upcomingListAdapter.notifyDataSetChanged();
                // The count is read after the new list is set, so it reflects this emission; the
                // progress bar is hidden either way.
                if (upcomingListAdapter.getItemCount() == 0) {
                    upcomingFragment.binding.noResultsLayout.setVisibility(0);
                } else {
                    upcomingFragment.binding.noResultsLayout.setVisibility(8);
                }
                upcomingFragment.loaded = true;
                upcomingFragment.binding.progressBar.setVisibility(8);
                return;
            case 3:
                // Forwards binding, fragment and the Amount value unchanged.
                PaymentSheetListFragment.o((FragmentPaymentsheetPaymentMethodsListBinding) this.first, (PaymentSheetListFragment) this.second, (Amount) obj);
                return;
            default:
                // Any code other than 0 to 3 lands here, with the value cast to Boolean.
                ChallengeActivity.o((ChallengeActivity) this.first, this.second, (Boolean) obj);
                return;
        }
    }
}
