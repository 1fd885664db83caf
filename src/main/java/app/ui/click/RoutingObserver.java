/*
 * Reacts to LiveData emissions for several unrelated screens, choosing the reaction by the kind
 * fixed at construction. onChanged casts target and the emitted value to the types that kind
 * expects, so pairing a kind with the wrong target or value type throws ClassCastException. Kinds
 * 0 to 7 update app screens directly: cast details, genre networks, a cast page list, login,
 * payment result, profile, settings and splash preferences. Kinds 8, 9 and 10 hand target and
 * value to static methods of payment library classes, and every other kind falls to the default
 * branch.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.GenresAdapter;
import app.browse.GenresFragment;
import app.browse.NetworksAdapter;
import app.browse.SeasonsCastFragment;
import app.config.ErrorResult;
import person.CastMember;
import app.player.listeners.ContentLoaderFactory;
import helpers.NetworkHelper;
import repository.HistoryRepository;
import app.network.Resource;
import app.ui.listeners.ActivityObserver;
import app.ui.listeners.LiveDataObserver;
import app.model.user.SeriesResult;
import app.userdata.UserSession;
import app.util.AppConstants;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;
import app.viewmodel.callbacks.HistoryLiveDataConsumer;
import app.viewmodel.callbacks.MovieErrorConsumer;

import com.fenlanex.R;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.networks.Network;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.payment.PaymentStripe;
import com.fenlanex.ui.profile.EditProfileActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.view.PaymentFlowActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;


import androidx.paging.PagedList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

// Observer whose reaction is chosen by kind; target is the screen it updates.
public final class RoutingObserver implements Observer {
    public final Object target;
    public final int kind;

    public RoutingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // No state is kept between calls; each emission is handled only from target, kind and the
        // new value.
        switch (this.kind) {
            case 0:
                CastDetailsActivity detailsActivity = (CastDetailsActivity) this.target;
                Cast cast = (Cast) value;

                String name = cast.getName();
                detailsActivity.binding.nameText.setText(name);

                String profilePath = cast.getProfilePath();
                PlayerUtils.loadImage(detailsActivity, detailsActivity.binding.photoView, profilePath);

                String character = cast.getCharacter();
                String biography = cast.getBiography();
                int gender = cast.getGender();

                detailsActivity.binding.birthplaceText.setText(character);
                // Only gender 1 gives "Actress"; 0, 2 or any other value shows "Actor".
                if (gender == 1) {
                    detailsActivity.binding.roleText.setText("Actress");
                } else {
                    detailsActivity.binding.roleText.setText("Actor");
                }
                detailsActivity.binding.biographyText.setText(biography);

                int id = cast.getId();
                // A new adapter is created and wired to the recycler on each emission that reaches
                // this branch.
                FilmographyAdapter filmographyAdapter = new FilmographyAdapter(detailsActivity);
                detailsActivity.binding.castRecycler.setHasFixedSize(true);
                detailsActivity.binding.castRecycler.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item
                // order, so the filmography scrolls sideways from its first item.
                detailsActivity.binding.castRecycler.setLayoutManager(new LinearLayoutManager(detailsActivity, 0, false));
                detailsActivity.binding.castRecycler.addItemDecoration(new SpacingItemDecoration(1, PlayerUtils.spacing(detailsActivity, 0), true));
                detailsActivity.binding.castRecycler.setAdapter(filmographyAdapter);

                // Setting ageText to the cast id (for example 42 becomes "42") is what feeds the
                // switchMap below; each later change of ageText makes switchMap drop the previous
                // source and load for the new id.
                detailsActivity.viewModel.ageText.setValue(String.valueOf(id));

                MovieDetailViewModel movieDetailViewModel1 = detailsActivity.viewModel;
                // LiveData hands its current value to an observer once that observer becomes
                // active, so the id set above still reaches the loader even though it was set
                // before observe was called.
                Transformations.switchMap(movieDetailViewModel1.ageText, new ContentLoaderFactory(movieDetailViewModel1, 2)).observe(detailsActivity, new ActivityObserver(detailsActivity, filmographyAdapter, 1));

                int id2 = cast.getId();

                MovieDetailViewModel movieDetailViewModel2 = detailsActivity.viewModel;
                CompositeDisposable disposables = movieDetailViewModel2.disposables;
                HistoryRepository mediaRepository = movieDetailViewModel2.repository;
                // The person request runs on the io scheduler and delivers on the main thread.
                // cache() runs the upstream at most once and replays its result to any later
                // subscriber.
                Observable creditsRequest = mediaRepository.api.getPersonExternalIds(id2, mediaRepository.sessionStore.getUser().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<CastMember> castLiveData = movieDetailViewModel2.castLiveData;
                HistoryLiveDataConsumer onSuccess = new HistoryLiveDataConsumer(castLiveData, 2);
                MovieErrorConsumer onError = new MovieErrorConsumer(movieDetailViewModel2, 1);
                Disposable subscriber = creditsRequest.subscribe(onSuccess, onError);
                // Adding the subscription to the view model's CompositeDisposable means that
                // disposing that container also cancels this request.
                disposables.add(subscriber);

                // castLiveData, the LiveData the success consumer above was given, is observed
                // with the activity as lifecycle owner, so updates only arrive while the activity
                // is active.
                detailsActivity.viewModel.castLiveData.observe(detailsActivity, new LiveDataObserver(detailsActivity, 1));

                int views = cast.getViews();
                // "%s%s" just joins the views label and the formatted count, with no separator
                // between them.
                detailsActivity.binding.viewsText.setText(String.format("%s%s", detailsActivity.getString(R.string.views), PlayerUtils.formatCount(Integer.valueOf(views))));
                break;
            case 1:
                GenresFragment genresFragment = (GenresFragment) this.target;
                GenresByID genresByID = (GenresByID) value;

                // An empty networks list only reveals noMoviesLayout; the recycler is not touched
                // in that case.
                if (!genresByID.getNetworks().isEmpty()) {
                    NetworksAdapter genresAdapter = genresFragment.networksAdapter;

                    List<Network> list = genresByID.getNetworks();
                    FragmentActivity requireActivity = genresFragment.requireActivity();
                    HistoryRepository genresRepository = genresFragment.repository;

                    // The adapter's fields are assigned directly and notifyDataSetChanged then
                    // rebinds every row, since no diff is computed.
                    genresAdapter.items = list;
                    genresAdapter.activity = requireActivity;
                    genresAdapter.repository = genresRepository;
                    genresAdapter.notifyDataSetChanged();

                    // The grid has 3 columns. setHasFixedSize tells RecyclerView that item changes
                    // do not resize the recycler itself.
                    genresFragment.binding.recycler.setLayoutManager(new GridLayoutManager(genresFragment.requireActivity(), 3));
                    genresFragment.binding.recycler.addItemDecoration(new SpacingItemDecoration(1, PlayerUtils.spacing(genresFragment.requireActivity(), 0), true));
                    genresFragment.binding.recycler.setHasFixedSize(true);
                    genresFragment.binding.recycler.setAdapter(genresFragment.networksAdapter);
                } else {
                    // Visibility 0 is View.VISIBLE; 8, used elsewhere here, is View.GONE.
                    genresFragment.binding.noMoviesLayout.setVisibility(0);
                }
                break;
            case 2:
                SeasonsCastFragment seasonsCastFragment = (SeasonsCastFragment) this.target;
                PagedList castPage = (PagedList) value;
                seasonsCastFragment.adapter.submitList(castPage);
                break;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Resource resource = (Resource) value;
                // Every emission first clears errors and swaps the form for the loader, whatever
                // its status; only the non-success branch swaps them back.
                loginActivity.clearErrors();
                loginActivity.formContainer.setVisibility(8);
                loginActivity.loader.setVisibility(0);
                if (resource.status == Resource.Status.SUCCESS) {
                    // On SUCCESS the session data is saved before BaseActivity starts, and
                    // finish() removes the login screen from the back stack.
                    loginActivity.viewModel.saveSession((UserSession) resource.data);
                    loginActivity.startActivity(new Intent(loginActivity, BaseActivity.class));
                    loginActivity.finish();
                } else {
                    // Any status other than SUCCESS, not just an error, restores the form, hides
                    // the loader and shows the error dialog.
                    loginActivity.formContainer.setVisibility(0);
                    loginActivity.loader.setVisibility(8);
                    DialogUtils.showError(loginActivity);
                }
                break;
            case 4:
                PaymentStripe paymentStripe = (PaymentStripe) this.target;
                Resource resource2 = (Resource) value;
                if (resource2.status == Resource.Status.SUCCESS) {

                    paymentStripe.formContainer.setVisibility(8);
                    paymentStripe.loader.setVisibility(8);
                    Dialog dialog = new Dialog(paymentStripe);
                    // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                    // setContentView. setCancelable(false) below stops back presses and outside
                    // touches from closing the dialog.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    dialog.setCancelable(false);
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // -2 is WRAP_CONTENT for both sides; the copied params are applied only after
                    // show(), when the dialog window is in use.
                    layoutParams.width = -2;
                    layoutParams.height = -2;

                    dialog.findViewById(R.id.btn_start_watching)
                            .setOnClickListener(new com.paypal.pyplcheckout.utils.a_2(paymentStripe, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {

                    paymentStripe.formContainer.setVisibility(0);
                    paymentStripe.loader.setVisibility(8);
                    DialogUtils.showPaymentError(paymentStripe);
                }
                break;
            case 5:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                SeriesResult profile = (SeriesResult) value;
                // A null profile leaves the form untouched.
                if (profile != null) {

                    // The avatar URL is BASE_URL followed by "avatars/image/" and the avatar name.
                    // skipMemoryCache(true) makes each load bypass Glide's in-memory cache, while
                    // DiskCacheStrategy.ALL still stores source and decoded data on disk.
                    Glide.with(editProfileActivity.getApplicationContext()).asDrawable().load(AppConstants.BASE_URL + "avatars/image/" + profile.getAvatar()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true).into(editProfileActivity.userImaveAvatar);
                    editProfileActivity.editTextName.setText(profile.getName());
                    editProfileActivity.editTextEmail.setText(profile.getEmail());
                }
                break;
            case 6:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                SeriesResult seriesResult = (SeriesResult) value;
                if (seriesResult != null) {
                    // showPremiumDetails may throw ParseException; the exception is only printed,
                    // so the rest of the screen is still filled.
                    if (seriesResult.getPremium().intValue() == 1) {
                        try {
                            settingsActivity.showPremiumDetails(seriesResult);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    settingsActivity.binding.nameText.setVisibility(0);
                    settingsActivity.binding.emailText.setVisibility(0);
                    settingsActivity.binding.nameText.setText(seriesResult.getName());
                    settingsActivity.binding.emailText.setText(seriesResult.getEmail());
                    settingsActivity.binding.noPremiumView.setVisibility(8);
                    if (seriesResult.getPremium().intValue() == 1) {
                        settingsActivity.binding.premiumBadge.setVisibility(0);

                        // The "premuim" key, spelled as stored, records 1 or 0 on every non-null
                        // emission; apply() writes it asynchronously.
                        settingsActivity.preferences.putInt("premuim", 1).apply();
                        settingsActivity.binding.premiumBadge.setVisibility(0);
                        settingsActivity.binding.validUntilText.setVisibility(0);

                        // An expiry that is null, empty or only whitespace clears validUntilText
                        // instead of being parsed.
                        if (seriesResult.getExpiry() != null && !seriesResult.getExpiry().trim().isEmpty()) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                // Parsing and then formatting with the same yyyy-MM-dd pattern
                                // rewrites the date in that pattern. parse(String) reads only a
                                // leading date, so trailing text such as a time is dropped.
                                Date date = simpleDateFormat.parse(seriesResult.getExpiry());
                                settingsActivity.binding.validUntilText.setText("Válido até : " + simpleDateFormat.format(date));
                            } catch (ParseException e2) {
                                // A parse failure logs the stack trace through Timber and leaves
                                // validUntilText as it was.
                                Object[] objArr = {Arrays.toString(e2.getStackTrace())};

                                Timber.e("%s", objArr);
                            }
                        } else {
                            settingsActivity.binding.validUntilText.setText("");
                        }
                        settingsActivity.binding.upgradeContainer.setVisibility(8);
                    } else {
                        settingsActivity.binding.premiumBadge.setVisibility(8);

                        settingsActivity.preferences.putInt("premuim", 0).apply();
                        // Non-premium users see the premium layout and the upgrade container, with
                        // the badge hidden.
                        settingsActivity.binding.premiumLayout.setVisibility(0);
                        settingsActivity.binding.upgradeContainer.setVisibility(0);
                    }
                } else {
                    settingsActivity.binding.nameText.setVisibility(8);
                    settingsActivity.binding.emailText.setVisibility(8);
                    settingsActivity.binding.noPremiumView.setVisibility(0);
                }
                break;
            case 7:
                SplashActivity splashActivity = (SplashActivity) this.target;
                ErrorResult errorResult = (ErrorResult) value;
                NetworkHelper networkHelper = splashActivity.networkHelper;
                // Each putString is committed synchronously by commit() before the next line runs.
                networkHelper.editor.putString("link", errorResult.getLink()).commit();
                networkHelper.editor.putString("clickThroughUrl", errorResult.getClickThroughUrl()).commit();
                networkHelper.editor.apply();
                break;
            case 8:
                // Kinds 8 to 10 and the default only forward target and value, cast to the types
                // these static methods take. The default passes value uncast and catches every
                // kind not listed, including negative ones.
                PaymentSession.c((PaymentSession) this.target, (PaymentSessionViewModel.NetworkState) value);
                break;
            case 9:
                StripeGooglePayActivity.o((StripeGooglePayActivity) this.target, (GooglePayLauncherResult) value);
                break;
            case 10:
                ChallengeActivity.q((ChallengeActivity) this.target, (ChallengeResult) value);
                break;
            default:
                PaymentFlowActivity.o((PaymentFlowActivity) this.target, value);
                break;
        }
    }
}
