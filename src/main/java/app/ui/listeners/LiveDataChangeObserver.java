/*
 * Applies LiveData updates to several screens and payment views, with the kind code set at
 * construction choosing how each value is used. Kind 0 fills the anime details screen from a Media
 * object and wires its click listeners, banner ad, favorite state and watch history. Kind 1
 * rebuilds the download dialog's folder list and selects the saved folder. Kinds 2, 3 and 6 hand
 * paged lists to adapters, kind 4 reacts to a login result and kind 5 shows series results. The
 * remaining kinds forward the value to static members of payment classes. Owner and value are cast
 * per kind, so each observer must be registered with the matching owner and LiveData type.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.player.activities.EpisodesLoader;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.ui.GooglePayButton;
import com.stripe.android.view.PaymentMethodsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.browse.GenresLoader;
import app.browse.SeasonsCastFragment;
import app.clicks.ClickHandler;
import app.databinding.EpisodesListBinding;
import app.databinding.MainContentBinding;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import app.favorites.StreamingAdapter;
import app.favorites.StreamingFragment;
import app.network.Resource;
import repository.HistoryRepository;
import app.responses.LoginResponse;
import app.model.user.SeriesResult;
import seasons.EpisodeItem;
import app.storage.DownloadFolder;
import app.util.DialogUtils;
import utils.SpacingItemDecoration;
import app.utils.ViewUtils;
import app.viewmodel.callbacks.ReportLiveDataConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.paging.PagedList;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public final class LiveDataChangeObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 9 have cases, and any other value takes the
     * payment-methods branch.
     */
    public final int kind;
    public final Object owner;

    public LiveDataChangeObserver(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind)
        {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) owner;
                Media media = (Media) obj;
                // The Animes record receives the media id in both of its first two arguments,
                // followed by the poster path and the name.
                animeDetailsActivity.animes = new Animes(media.getId(), media.getId(), media.getPosterPath(), media.getName());
                String posterPath = media.getPosterPath();
                ImageView iconImage = animeDetailsActivity.binding.iconImage;
                ViewUtils.loadImage(animeDetailsActivity, iconImage, posterPath);
                String name = media.getName();
                animeDetailsActivity.binding.plotText.setText(name);
                // The season picker is filled only when there is at least one season; otherwise it
                // keeps its earlier items and no selection listener is attached.
                if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                    // The "Specials" season is not listed
                    for (Iterator<EpisodeItem> it = media.getSeasons().iterator(); it.hasNext(); ) {
                        // Removal goes through the iterator so the loop does not throw
                        // ConcurrentModificationException; the match is exact and case-sensitive.
                        if (it.next().getName().equals("Specials")) {
                            it.remove();
                        }
                    }
                    animeDetailsActivity.binding.categorySpinner.setItem(media.getSeasons());
                    // Index 0 after filtering is the first remaining season.
                    animeDetailsActivity.binding.categorySpinner.setSelection(0);
                    animeDetailsActivity.binding.categorySpinner.setOnItemSelectedListener(new AnimeSpinnerListener(animeDetailsActivity, media));
                }
                String x = media.getReleaseDate();
                TextView yearText = animeDetailsActivity.binding.errorText;
                // Only the year is shown: a release date of 2019-07-21 is parsed and reformatted
                // as 2019. A null or blank date clears the text, while a date that does not parse
                // leaves the previous text and logs the stack trace.
                if (x != null && !x.trim().isEmpty()) {
                    SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                    try {
                        yearText.setText(yearFormat.format(fullDateFormat.parse(x)));
                } catch (ParseException e) {
                        Object[] objArr = {Arrays.toString(e.getStackTrace())};
                        Timber.e("%s", objArr);
                    }
                } else {
                    yearText.setText("");
                }
                String overview = media.getOverview();
                animeDetailsActivity.binding.genreText.setText(overview);
                // Without a title from the provider, both the subtitle and the title views are
                // hidden; otherwise the subtitle is made visible and the title text is set.
                if (animeDetailsActivity.titleProvider.getTitle() != null) {
                    animeDetailsActivity.binding.subtitle.setVisibility(View.VISIBLE);
                    TextView textView = animeDetailsActivity.binding.title;
                    textView.setText(animeDetailsActivity.titleProvider.getTitle());
                } else {
                    animeDetailsActivity.binding.subtitle.setVisibility(View.GONE);
                    animeDetailsActivity.binding.title.setVisibility(View.GONE);
                }
                float voteAverage = media.getVoteAverage();
                TextView textView2 = animeDetailsActivity.binding.extraTextOne;
                textView2.setText(String.valueOf(voteAverage));
                RatingBar ratingBar = animeDetailsActivity.binding.ratingBar;
                // The bar receives half the vote average, so a vote of 7.4 sets a rating of 3.7.
                ratingBar.setRating(voteAverage / 2.0f);
                // Each genre overwrites the one before it, so after the loop the text view and
                // mediaGenre both hold the last genre's name; with no genres both keep their
                // earlier values.
                for (Genre genre : media.getGenres()) {
                    animeDetailsActivity.binding.emptyText.setText(genre.getName());
                    animeDetailsActivity.mediaGenre = genre.getName();
                }
                animeDetailsActivity.binding.logoImage.setOnClickListener(new ClickActionListener(animeDetailsActivity, 0));
                String views = media.getViews();
                TextView textView3 = animeDetailsActivity.binding.extraTextTwo;
                // Integer.parseInt throws NumberFormatException when views is null or not a whole
                // number, which stops the rest of this setup.
                textView3.setText(animeDetailsActivity.getString(R.string.views) + ViewUtils.formatCount(Integer.valueOf(Integer.parseInt(views))));
                animeDetailsActivity.binding.fabButton.setOnClickListener(new ActionClickListener2(animeDetailsActivity, media, 0));
                // A premium value of 1 hides the three ad containers; otherwise a banner is
                // created, added and loaded only when the settings enable the AppLovin banner.
                if (animeDetailsActivity.authManager.getUserInfo().getPremium().intValue() == 1) {
                    animeDetailsActivity.binding.contentLayout.setVisibility(View.GONE);
                    animeDetailsActivity.binding.rightFrame.setVisibility(View.GONE);
                    animeDetailsActivity.binding.overlayFrame.setVisibility(View.GONE);
                } else if (animeDetailsActivity.settingsManager.getSettings().getApplovinBanner() == 1) {
                    MaxAdView maxAdView = new MaxAdView(animeDetailsActivity.settingsManager.getSettings().getApplovinBannerUnitId(), animeDetailsActivity);
                    animeDetailsActivity.maxAdView = maxAdView;
                    animeDetailsActivity.binding.progressFrame.addView(maxAdView);
                    animeDetailsActivity.maxAdView.loadAd();
                    animeDetailsActivity.maxAdView.setListener(new AnimeDetailsMaxAdListener(animeDetailsActivity));
                    animeDetailsActivity.maxAdView.setRevenueListener(com.criteo.publisher.i0_2.i);
                }
                animeDetailsActivity.binding.actionsLayout.setOnClickListener(new MenuActionClickListener(animeDetailsActivity, media, 0));
                // The online favorite state is used only when online favorites are enabled and an
                // access token exists. The check runs on the io scheduler and is delivered on the
                // main thread into favoriteLiveData, and its subscription is kept in the view
                // model's composite disposable.
                if (animeDetailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && animeDetailsActivity.tokenManager.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = animeDetailsActivity.loginViewModel;
                    String id = media.getId();
                    Disposable observer = loginViewModel.repository.api.isAnimeFavorite(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new ReportLiveDataConsumer(loginViewModel.favoriteLiveData, 1), new com.google.android.exoplayer2.analytics.a0_2(loginViewModel, 16));
                    loginViewModel.compositeDisposable.add(observer);
                    // Observing with the activity as lifecycle owner ties delivery of the favorite
                    // result to the activity's lifecycle.
                    animeDetailsActivity.loginViewModel.favoriteLiveData.observe(animeDetailsActivity, new com.paypal.pyplcheckout.home.view.activities.a_2(animeDetailsActivity, 1));
                } else {
                    HistoryRepository historyRepository = animeDetailsActivity.historyRepository;
                    String id2 = media.getId();
                    // Without the online check, the local favorites table decides which poster
                    // icon is shown; the id must be numeric for parseInt.
                    if (historyRepository.favoritesDao.hasAnime(Integer.parseInt(id2))) {
                        animeDetailsActivity.binding.posterImage.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        animeDetailsActivity.binding.posterImage.setImageResource(R.drawable.add_from_queue);
                    }
                }
                HistoryRepository historyRepository2 = animeDetailsActivity.historyRepository;
                HistoryObserver historyObserver = new HistoryObserver(animeDetailsActivity, media, 0);
                String id3 = media.getId();
                // History is looked up by this numeric id under the type "anime", and the
                // HistoryObserver runs each time that LiveData changes, for as long as the
                // activity's lifecycle allows.
                historyRepository2.historyDao.getHistory(Integer.parseInt(id3), "anime").observe(animeDetailsActivity, historyObserver);
                animeDetailsActivity.binding.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new AnimeScrollListener(animeDetailsActivity, media));
                MainContentBinding binding = animeDetailsActivity.binding;
                ViewUtils.setupToolbar(animeDetailsActivity, binding.toolbar, binding.appBar);
                animeDetailsActivity.binding.headerLayout.setOnClickListener(new ClickHandler(animeDetailsActivity, media, 1));
                animeDetailsActivity.binding.posterImage.setOnClickListener(new ViewClickDispatcher(animeDetailsActivity, media, 0));
                return;
            case 1:
                AddDownloadDialog addDownloadDialog = (AddDownloadDialog) owner;
                List<DownloadFolder> list = (List) obj;
                String str = addDownloadDialog.downloadManager.settings.downloadFolder;
                // i stays -1 until a folder path equals the saved download folder; the search
                // stops at the first match, so duplicate paths select the earliest one.
                int i = -1;
                if (str != null) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= list.size()) {
                            break;
                        }
                        if (str.equals(list.get(i2).path)) {
                            i = i2;
                            break;
                        }
                        i2++;
                    }
                }
                // A saved folder that is not listed is added as a custom entry
                if (i < 0 && str != null) {
                    DownloadFolder folder = new DownloadFolder(str);
                    folder.custom = true;
                    list.add(folder);
                    // The custom entry is appended, so its index is the last one; with three
                    // folders listed it becomes index 3.
                    i = list.size() - 1;
                }
                // The dialog's folder list is replaced as a whole before the selection is set, so
                // the index refers to the new contents.
                addDownloadDialog.folders.clear();
                addDownloadDialog.folders.addAll(list);
                addDownloadDialog.binding.folderSpinner.setSelection(i);
                return;
            case 2:
                GenresLoader genresLoader = (GenresLoader) owner;
                PagedList pagedList = (PagedList) obj;
                // A null paged list is ignored; otherwise a three-column grid with zero-dp spacing
                // is set up, the list is submitted, and the adapter is attached.
                if (pagedList != null) {
                    genresLoader.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(genresLoader.fragment.requireActivity(), 3));
                    genresLoader.fragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresLoader.fragment.requireActivity(), 0), true));
                    genresLoader.fragment.adapter.submitList(pagedList);
                    genresLoader.fragment.binding.recyclerView.setAdapter(genresLoader.fragment.adapter);
                    return;
                }
                return;
            case 3:
                SeasonsCastFragment seasonsCastFragment = (SeasonsCastFragment) owner;
                PagedList pagedList2 = (PagedList) obj;
                // The value, null included, is passed unchanged to the parent fragment's adapter.
                seasonsCastFragment.parentFragment.adapter.submitList(pagedList2);
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) owner;
                Resource resource = (Resource) obj;
                // The form is hidden and the loader shown for every status; only a status other
                // than SUCCESS restores them.
                loginActivity.hideKeyboard();
                loginActivity.formContainer.setVisibility(View.GONE);
                loginActivity.loader.setVisibility(View.VISIBLE);
                Resource.Status2 status2 = resource.status;
                Resource.Status2 status3 = Resource.Status2.SUCCESS;
                // On success the token is saved before the base activity starts, and finish
                // removes the login screen so Back does not return to it.
                if (status2 == status3) {
                    loginActivity.tokenManager.saveToken((LoginResponse) resource.data);
                    Timber.d("Login successful", new Object[0]);
                    loginActivity.startActivity(new Intent(loginActivity, (Class<?>) BaseActivity.class));
                    loginActivity.finish();
                    return;
                }
                loginActivity.formContainer.setVisibility(View.VISIBLE);
                loginActivity.loader.setVisibility(View.GONE);
                // Any status other than SUCCESS leads to the error dialog.
                DialogUtils.showError(loginActivity);
                return;
            case 5:
                StreamingFragment streamingFragment = (StreamingFragment) owner;
                SeriesResult seriesResult = (SeriesResult) obj;
                // The adapter's items and context are set directly, and notifyDataSetChanged then
                // redraws the list before the empty view is attached.
                streamingFragment.binding.listView.setAdapter(streamingFragment.listAdapter);
                StreamingAdapter streamingAdapter = streamingFragment.listAdapter;
                List<Media> h = seriesResult.getItems();
                FragmentActivity requireActivity = streamingFragment.requireActivity();
                streamingAdapter.items = h;
                streamingAdapter.context = requireActivity;
                streamingAdapter.notifyDataSetChanged();
                EpisodesListBinding episodesListBinding = streamingFragment.binding;
                episodesListBinding.listView.setEmptyView(episodesListBinding.emptyView);
                return;
            case 6:
                EpisodesLoader.EpisodesObserver episodesObserver = (EpisodesLoader.EpisodesObserver) owner;
                PagedList pagedList3 = (PagedList) obj;
                if (pagedList3 != null) {
                    // Orientation 0 is horizontal, so the episodes form a single scrolling row.
                    // The adapter is attached even when the paged list is null.
                    episodesObserver.outer.player.binding.rvEpisodes.setLayoutManager(new LinearLayoutManager(episodesObserver.outer.player, 0, false));
                    episodesObserver.outer.player.binding.rvEpisodes.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(episodesObserver.outer.player, 0), true));
                    episodesObserver.outer.player.episodeAdapter.submitList(pagedList3);
                }
                episodesObserver.outer.player.binding.rvEpisodes.setAdapter(episodesObserver.outer.player.episodeAdapter);
                return;
            case 7:
                PaymentSession paymentSession = (PaymentSession) owner;
                PaymentSessionData paymentSessionData = (PaymentSessionData) obj;
                // Kinds 7 to 9 and the default pass owner and value, cast to the expected types,
                // to static members of the payment classes.
                PaymentSession.a(paymentSession, paymentSessionData);
                return;
            case 8:
                BaseAddPaymentMethodFragment.l((BaseAddPaymentMethodFragment) owner, (Boolean) obj);
                return;
            case 9:
                PaymentSheetAddPaymentMethodFragment.q((GooglePayButton) owner, (Boolean) obj);
                return;
            default:
                PaymentMethodsActivity.o((PaymentMethodsActivity) owner, (String) obj);
        }
    }

}
