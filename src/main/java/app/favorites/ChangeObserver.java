/*
 * Acts as a LiveData Observer for several unrelated screens. The kind passed to the constructor
 * decides which branch onChanged runs, how target is cast and what type the emitted value must
 * have. Branches 0 to 4 fill the favorites grid, react to a profile update, fill search
 * suggestions, warn about a subscription and set up a trailer screen. Kinds 5, 6 and any other
 * value hand the value to static methods of Stripe screens. A kind that does not match its target
 * fails with ClassCastException on the first emission.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.profile.EditProfileActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.trailer.TrailerPreviewActivity;
import com.stripe.android.model.Address;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import java.util.List;

import app.network.Resource;
import app.search.SearchFragment;
import app.home.model.HomeData;
import app.model.user.SeriesResult;
import app.util.DialogUtils;

public final class ChangeObserver implements Observer {
    public final Object target;
    /**
     * Chooses the branch: values 0 to 6 each have their own case, and every other value goes to
     * the default.
     */
    public final int kind;


    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                FavouriteMoviesFragment2 favouriteMoviesFragment2 = (FavouriteMoviesFragment2) target;
                List list = (List) o;
                SeriesAdapter seriesAdapter = favouriteMoviesFragment2.adapter;
                FragmentActivity requireActivity = favouriteMoviesFragment2.requireActivity();
                // The adapter's list and context are replaced rather than merged, so each emission
                // shows exactly that list. The context is set here because the adapter needs it to
                // load poster images.
                seriesAdapter.items = list;
                seriesAdapter.context = requireActivity;
                seriesAdapter.notifyDataSetChanged();
                // The adapter is attached here, on each emission, not in onCreateView, so the grid
                // has no adapter until data arrives.
                favouriteMoviesFragment2.binding.recyclerView.setAdapter(favouriteMoviesFragment2.adapter);
                favouriteMoviesFragment2.binding.recyclerView.setEmptyView(favouriteMoviesFragment2.binding.emptyView);
                return;
            case 1:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                Resource resource = (Resource) o;
                Resource.Status2 status = resource.status;
                // Only a SUCCESS status leaves the screen, by opening settings and finishing. Any
                // other status shows the form again with a failure toast.
                if (status == Resource.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                    return;
                } else {
                    editProfileActivity.formContainer.setVisibility(View.VISIBLE);
                    editProfileActivity.loader.setVisibility(View.GONE);
                    Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                SearchFragment searchFragment = (SearchFragment) target;
                HomeData homeData = (HomeData) o;
                // Only the suggested list from the home data is used; the fragment's stores,
                // speech recognizer and image loader are passed straight through to the adapter.
                searchFragment.adapter.setItems(homeData.getSuggested(), searchFragment.requireActivity(), searchFragment.suggestionStore, searchFragment.resultsStore, searchFragment.historyStore, searchFragment.speechRecognizer, searchFragment.imageLoader);
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                SeriesResult seriesResult = (SeriesResult) o;
                // Any non-null result triggers the toast, and its contents are never read.
                if (seriesResult != null) {
                    Toast.makeText(settingsActivity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                TrailerPreviewActivity trailerPreviewActivity = (TrailerPreviewActivity) target;
                Media media = (Media) o;
                // The trailer source "All" goes to playTrailers with both the trailer URL and the
                // preview path, whatever they contain.
                if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    trailerPreviewActivity.playTrailers(media.getTrailerUrl(), media.getTitle(), media.getBackdropPath(), media.getPreviewPath());
                } else if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("Youtube") && media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
                    trailerPreviewActivity.playTrailer(media.getTrailerUrl(), media.getTitle(), media.getBackdropPath(), true);
                } else if (media.getPreviewPath() == null || media.getPreviewPath().isEmpty()) {
                    DialogUtils.showNoTrailer(trailerPreviewActivity);
                } else {
                    trailerPreviewActivity.playTrailer(media.getPreviewPath(), media.getTitle(), media.getBackdropPath(), false);
                }
                // The poster, text and actions are loaded after the trailer choice in every
                // branch, including when no trailer was found.
                trailerPreviewActivity.loadPoster(media.getPosterPath());
                trailerPreviewActivity.loadTitle(media.getTitle());
                trailerPreviewActivity.loadOverview(media.getOverview());
                trailerPreviewActivity.loadReleaseDate(media.getReleaseDate());
                trailerPreviewActivity.setupActions();
                trailerPreviewActivity.setupViews();
                trailerPreviewActivity.bindMedia(media);
                return;
            case 5:
                // These three branches only forward the cast target and value to the screens' own
                // static handlers.
                PaymentSheetActivity.w((vj.l_2) this.target, (PaymentSheetViewState) o);
                return;
            case 6:
                CardDataCollectionFragment.m((CardDataCollectionFragment) this.target, (Address) o);
                return;
            default:
                PaymentAuthWebViewActivity.m((PaymentAuthWebViewActivity) this.target, (Boolean) o);
                return;
        }
    }
}
