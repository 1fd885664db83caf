/*
 * LiveData Observer shared by many screens: kind picks a branch that casts target and the emitted
 * value to the types it expects, then updates that screen. The branches cover browser page state,
 * genre filters, favourite and watchlist lists, payment and profile results, a subscription
 * notice, trailer preview, resume progress in a history row and a live TV list. Kinds 10, 11 and
 * 12 and any unlisted value pass the value on to static methods of Stripe payment classes. A
 * target or value of the wrong type for its kind throws ClassCastException on the first change.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.SeasonsCastFragment;
import app.browse.GenresFragment;
import app.clicks.ActionClickHandler;
import app.clicks.ClickAction;
import app.databinding.EpisodesListBinding;
import app.favorites.FavouriteMoviesFragment;
import app.favorites.FavouriteMoviesFragment2;
import app.favorites.MediaAdapter;
import app.favorites.WatchlistAdapter;
import app.network.Resource;
import app.player.options.HistoryAdapter;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserItem;
import com.fenlanex.ui.payment.PaymentPaypal;
import com.fenlanex.ui.profile.EditProfileActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.trailer.TrailerPreviewActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.fenlanex.ui.player.activities.MediaListLoader;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.model.BankStatuses;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.view.AddPaymentMethodFpxView;

import app.model.user.SeriesResult;

import app.util.DialogUtils;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

import androidx.paging.PagedList;

import java.util.List;

public final class LiveDataObserver implements Observer {

    public final Object target;

    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) target;
                BrowserItem.PageState state = (BrowserItem.PageState) value;
                // Every page state first clears the flag, so the menu shows the page as not
                // bookmarked until loadBookmark runs once the state reaches PAGE_FINISHED.
                activity.currentPageBookmarked = false;
                activity.invalidateOptionsMenu();
                if (state == BrowserItem.PageState.PAGE_FINISHED) {
                    activity.loadBookmark();
                }
                break;
            }
            case 1: {
                GenresFragment fragment = (GenresFragment) target;
                GenresByID genres = (GenresByID) value;
                // The filter button gets its listener on every emission, whether or not any genres
                // arrived.
                fragment.binding.filterButton.setOnClickListener(new ActionClickHandler(fragment, 5));
                // getGenres must not return null or isEmpty throws; an empty list shows the
                // no-movies layout and leaves the spinner as it was.
                if (!genres.getGenres().isEmpty()) {
                    fragment.binding.noMoviesLayout.setVisibility(8);
                    fragment.binding.planetsSpinner.setItem(genres.getGenres());
                    fragment.binding.planetsSpinner.setSelection(0, true);
                    // The selection listener is attached after selecting item 0, so it is in place
                    // for the user's later picks.
                    fragment.binding.planetsSpinner.setOnItemSelectedListener(new SeasonsCastFragment(fragment));
                } else {
                    fragment.binding.noMoviesLayout.setVisibility(0);
                }
                break;
            }
            case 2: {
                FavouriteMoviesFragment fragment = (FavouriteMoviesFragment) target;
                List list = (List) value;
                MediaAdapter adapter = fragment.adapter;
                FragmentActivity activity = fragment.requireActivity();
                // Items, context and listener are all replaced before notifyDataSetChanged, so the
                // redraw binds the new list against the current activity and fragment.
                adapter.items = list;
                adapter.context = activity;
                adapter.listener = fragment;
                adapter.notifyDataSetChanged();
                // The adapter is attached on each emission, and the empty view is set again after
                // it.
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                EpisodesListBinding binding = fragment.binding;
                binding.recyclerView.setEmptyView(binding.emptyView);
                break;
            }
            case 3: {
                FavouriteMoviesFragment2 fragment = (FavouriteMoviesFragment2) target;
                SeriesResult result = (SeriesResult) value;
                WatchlistAdapter adapter = fragment.watchlistAdapter;
                // getData supplies the watchlist; unlike the favourites branch, this one leaves
                // the adapter's listener as it was.
                List<Media> list = result.getData();
                FragmentActivity activity = fragment.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setAdapter(fragment.watchlistAdapter);
                EpisodesListBinding binding = fragment.binding;
                binding.recyclerView.setEmptyView(binding.emptyView);
                break;
            }
            case 4: {
                PaymentPaypal activity = (PaymentPaypal) target;
                Resource resource = (Resource) value;
                // Any status other than SUCCESS, including a loading one, counts as failure: the
                // loader is hidden and the payment error dialog is shown.
                if (resource.status == Resource.Status.SUCCESS) {
                    activity.loader.setVisibility(8);
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // Back presses and taps outside won't dismiss this dialog.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Copying the window's current attributes keeps all other settings and changes
                    // only gravity, width and height.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    // Both buttons get their click handlers before the dialog is shown, each
                    // paired with the activity and its own kind number.
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new ClickAction(activity, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new ActionClickHandler(activity, 8));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    activity.loader.setVisibility(8);
                    DialogUtils.showPaymentError(activity);
                }
                break;
            }
            case 5: {
                MediaListLoader loader = (MediaListLoader) target;
                PagedList mediaPage = (PagedList) value;
                // A null page skips the layout and submission steps, but the adapter is still
                // attached below.
                if (mediaPage != null) {
                    EasyPlexPlayerActivity player = loader.task.this$0.controller.activity;
                    player.binding.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(player, 0, false));
                    EasyPlexPlayerActivity decoratedPlayer = loader.task.this$0.controller.activity;
                    decoratedPlayer.binding.mediaRecyclerView.addItemDecoration(
                            new SpacingItemDecoration(1, PlayerUtils.dpToPx(decoratedPlayer, 0), true));
                    // The paged list is handed to liveTvAdapter through submitList.
                    loader.task.this$0.controller.activity.liveTvAdapter.submitList(mediaPage);
                }
                // This attachment runs for null pages too, so the adapter is set on the list
                // whatever the emission.
                EasyPlexMainPlayer mainPlayer = loader.task.this$0.controller.activity;
                mainPlayer.binding.mediaRecyclerView.setAdapter(mainPlayer.liveTvAdapter);
                break;
            }
            case 6: {
                EditProfileActivity activity = (EditProfileActivity) target;
                Resource resource = (Resource) value;
                // On success the settings screen starts and this activity finishes; otherwise the
                // form reappears with the loader hidden so the user can edit and submit again.
                if (resource.status == Resource.Status.SUCCESS) {
                    Toast.makeText(activity, "Your profile has been updated successfully ! ", 0).show();
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    activity.finish();
                } else {
                    activity.formContainer.setVisibility(0);
                    activity.loader.setVisibility(8);
                    Toast.makeText(activity, "Your profile is not  updated ! ", 0).show();
                }
                break;
            }
            case 7: {
                SettingsActivity activity = (SettingsActivity) target;
                SeriesResult result = (SeriesResult) value;
                // Any non-null result triggers the notice; its contents are never read.
                if (result != null) {
                    Toast.makeText(activity, "You Subscription has ended !", 0).show();
                }
                break;
            }
            case 8: {
                TrailerPreviewActivity activity = (TrailerPreviewActivity) target;
                Media media = (Media) value;
                // The trailer source setting decides which trailer gets played
                if (activity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    // Source All passes the trailer URL, poster, id and preview path on without
                    // checking any of them for null or empty.
                    activity.startAllTrailers(media.getTrailerUrl(), media.getPosterPath(), media.getId(), media.getPreviewPath());
                } else if (activity.settingsManager.getSettings().getTrailerSource().equals("Youtube")
                        && media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
                    // Youtube plays the trailer URL with the final flag true, but only when that
                    // URL is non-empty; otherwise control falls to the preview check.
                    activity.startTrailer(media.getTrailerUrl(), media.getTitle(), media.getId(), true);
                } else if (media.getPreviewPath() != null && !media.getPreviewPath().isEmpty()) {
                    // Any other source, or Youtube without a trailer URL, plays a non-empty
                    // preview path with the flag false; for example, source Youtube with an empty
                    // trailer URL and a preview path set lands here.
                    activity.startTrailer(media.getPreviewPath(), media.getTitle(), media.getId(), false);
                } else {
                    // With neither source available a dialog reports that there is no trailer.
                    DialogUtils.showNoTrailer(activity);
                }
                // The screen is filled and the media bound whichever trailer branch ran, including
                // the no-trailer one.
                activity.loadBackdrop(media.getBackdropPath());
                activity.showTitle(media.getTitle());
                activity.showGenres(media.getGenres());
                activity.showOverview(media.getOverview());
                activity.initButtons();
                activity.showContent();
                activity.bindMedia(media);
                break;
            }
            case 9: {
                HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) target;
                Resume resume = (Resume) value;
                // Resume progress is shown only for this user's entry saved on this device
                if (resume != null && resume.getResumePosition() != null
                        && holder.this$0.authManager.getUserInfo().getId() != null
                        && holder.this$0.authManager.getUserInfo().getId().intValue() == resume.getUserId()
                        && resume.getDeviceId().equals(PlayerUtils.getDeviceId(holder.this$0.context))) {
                    // For example, position 300 of duration 1200 gives 25.0, drawn as progress 25,
                    // and 900 is passed to formatTime as the time remaining.
                    double progress = resume.getResumePosition().intValue() * 100.0 / resume.getDuration().intValue();
                    holder.binding.resumeLayout.setVisibility(0);
                    holder.binding.resumeProgress.setProgress((int) progress);
                    holder.binding.timeRemaining.setText(PlayerUtils.formatTime(
                            resume.getDuration().intValue() - resume.getResumePosition().intValue(), true));
                } else {
                    // Holders are reused across rows, so this branch must hide the layout or an
                    // earlier row's progress would stay visible.
                    holder.binding.resumeLayout.setVisibility(8);
                }
                break;
            }
            // These kinds pass target and value to static methods on the Stripe classes named in
            // each cast.
            case 10:
                GooglePayLauncherActivity.m((GooglePayLauncherActivity) target, (GooglePayLauncher.Result) value);
                break;
            case 11:
                PaymentSheetActivity.B((vj.l_2) target, (PaymentSheetViewState) value);
                break;
            case 12:
                PaymentSheetActivity.v((PaymentSheetActivity) target, (Boolean) value);
                break;
            default:
                AddPaymentMethodFpxView.a((AddPaymentMethodFpxView) target, (BankStatuses) value);
                break;
        }

    }
}
