/*
 * Dispatches a view click to one of sixteen actions chosen by the int kind fixed at construction,
 * casting the stored target to whatever type that action needs. Kinds 0 to 14 each have their own
 * case, and any other value falls to the default, which treats the target as a
 * PaymentMethodsAdapter. Several cases start another activity and then finish the current one.
 * Kind 9 reloads player data through the view model's API and LiveData, then hides the bottom
 * sheet. A target that does not match its kind is only caught when the click arrives, as a
 * ClassCastException.
 */
package app.clicks;

import app.browse.BrowseFragment;
import app.browse.GenresFragment;
import player.CastMediaProvider;
import app.chooser.BrowserSettingsFragment;
import app.fragment.AccountFragment;
import bookmarks.BookmarkDeleteHandler;
import app.model.MediaItem2;
import app.picker.ChooserFragment;
import app.player.listeners.MediaRecyclerObserver;
import app.player.listeners.PlayerControlClickListener;
import app.player.listeners.PlayerDataObserver;
import app.player.listeners.PlayerObserver;
import app.player.listeners.ResumeSeekObserver;
import qe.ActivityResultSink;
import app.vallevo.listeners.NextEpisodeCountdownTimer;
import app.settings.SettingsActionListener;
import app.settings.SettingsClickListener;
import app.ui.listeners.DetailsDismissClickListener;
import app.util.PlayerUtils;
import app.viewmodel.callbacks.ErrorLiveDataConsumer;
import app.viewmodel.callbacks.MediaLiveDataConsumer;
import app.viewmodel.callbacks.SeriesLiveDataConsumer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.my.target.n0_2;
import com.ogury.ed.internal.ag_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.payment.PaymentPaypal;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsAdapter;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

// Runs one of several click actions, chosen by kind, on a single target.
public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Object that the chosen case acts on. Its runtime type must match the cast used for this
     * kind, or onClick throws.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick. Both fields are final, so one listener instance always
     * performs the same action.
     */
    public final int kind;

    /**
     * Nothing here checks that kind and target belong together. A mismatch only surfaces when
     * onClick runs.
     */
    public ActionClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 pass the click, together with the clicked view, to static helpers
                // on their target types.
                n0_2.d((n0_2) this.target, view);
                return;
            case 1:
                ag_2.b((ag_2) this.target, view);
                return;
            case 2:
                BookmarkDeleteHandler cancelListener = (BookmarkDeleteHandler) this.target;
                String tag = BookmarkDeleteHandler.TAG;
                // Throws NullPointerException on a null target before the dialog or sink is
                // touched.
                Objects.requireNonNull(cancelListener);
                Intent intent = new Intent();
                ActivityResultSink.ResultCode resultCode = ActivityResultSink.ResultCode.CANCEL;
                // The dialog is dismissed first. The sink then receives an empty Intent with the
                // CANCEL result code, so no data travels with the result.
                cancelListener.dialog.dismiss();
                ((ActivityResultSink) cancelListener.sink).deliverResult(intent, resultCode);
                return;
            case 3:
                ChooserFragment chooserFragment = (ChooserFragment) this.target;
                int chooserFlags = ChooserFragment.FLAGS;
                Objects.requireNonNull(chooserFragment);
                // The intent is built from the application context of the fragment's activity.
                // getActivity() returns null once the fragment is detached, and this line would
                // then throw.
                Intent intent2 = new Intent(chooserFragment.getActivity().getApplicationContext(), BrowserSettingsFragment.class);
                // addFlags ORs this combined int into any flags the intent already has.
                intent2.addFlags(335544320);
                chooserFragment.startActivity(intent2);
                return;
            case 4:
                AccountFragment accountFragment = (AccountFragment) this.target;
                int accountFlags = AccountFragment.FLAGS;
                Objects.requireNonNull(accountFragment);
                // Starts the splash screen before finishing the host activity, so back navigation
                // does not return to this screen.
                accountFragment.startActivity(new Intent(accountFragment.requireActivity(), SplashActivity.class));
                accountFragment.requireActivity().finish();
                return;
            case 5:
                ((GenresFragment) this.target).binding.actionButton.performClick();
                return;
            case 6:
                ((BrowseFragment) this.target).binding.actionButton.performClick();
                return;
            case 7:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The sign-in result comes back to the activity's onActivityResult under request
                // code 9002.
                loginActivity.startActivityForResult(loginActivity.signInClient.getSignInIntent(), 9002);
                return;
            case 8:
                PaymentPaypal paymentPaypal = (PaymentPaypal) this.target;
                int paymentFlags = PaymentPaypal.FLAGS;
                Objects.requireNonNull(paymentPaypal);
                // Same restart pattern as kind 4, except that the PayPal activity is itself the
                // context and is the one finished.
                paymentPaypal.startActivity(new Intent(paymentPaypal, SplashActivity.class));
                paymentPaypal.finish();
                return;
            case 9:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                int playerFlags = EasyPlexMainPlayer.FLAGS;
                // Shows the media layout and rebinds its button to a PlayerControlClickListener
                // before any data is requested.
                easyPlexMainPlayer.binding.mediaLayout.setVisibility(0);
                easyPlexMainPlayer.binding.mediaButton.setOnClickListener(new PlayerControlClickListener(easyPlexMainPlayer, 2));
                // The media type picks the branch: "0", "1", "anime", or "streaming" (the last
                // only when the streaming setting equals 1). Any other value requests nothing, but
                // the sheet is still hidden below.
                String mediaType = ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).getMediaType();
                if ("0".equals(mediaType)) {
                    // Movie path: the request goes through the view model, keyed by the provider's
                    // media id and the stored token.
                    easyPlexMainPlayer.viewModel.loadMedia(((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).getMediaId(), easyPlexMainPlayer.settingsManager.getSettings().token);
                    // Old observers are removed before the new one is added, so repeated clicks do
                    // not pile up MediaRecyclerObserver instances on the same LiveData.
                    easyPlexMainPlayer.viewModel.mediaLiveData.removeObservers(easyPlexMainPlayer);
                    easyPlexMainPlayer.viewModel.mediaLiveData.observe(easyPlexMainPlayer, new MediaRecyclerObserver(easyPlexMainPlayer, 1));
                } else if ("1".equals(mediaType)) {
                    PlayerViewModel playerViewModel = easyPlexMainPlayer.viewModel;
                    String serieId = ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).getSerieId();
                    String token = easyPlexMainPlayer.settingsManager.getSettings().token;
                    CompositeDisposable disposables = playerViewModel.disposables;
                    // The request subscribes on the io scheduler and delivers on the main thread.
                    // cache() shares one result among all subscribers.
                    Observable request = playerViewModel.repository.api.getSeriesShow(serieId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Media> itemsLiveData = playerViewModel.itemsLiveData;
                    Objects.requireNonNull(itemsLiveData);
                    SeriesLiveDataConsumer seriesLiveDataConsumer = new SeriesLiveDataConsumer(itemsLiveData, 1);
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2 errorHandler = new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(playerViewModel, 16);
                    // On success the consumer writes the series into itemsLiveData, and errors go
                    // to the separate handler. The Disposable is added to the view model's
                    // CompositeDisposable so clearing that container ends the request.
                    Disposable observer = request.subscribe(seriesLiveDataConsumer, errorHandler);
                    disposables.add(observer);
                    easyPlexMainPlayer.viewModel.itemsLiveData.removeObservers(easyPlexMainPlayer);
                    // After clearing, two PlayerDataObservers with kinds 2 and 1 are registered,
                    // so each new itemsLiveData value reaches both.
                    easyPlexMainPlayer.viewModel.itemsLiveData.observe(easyPlexMainPlayer, new PlayerDataObserver(easyPlexMainPlayer, 2));
                    easyPlexMainPlayer.viewModel.itemsLiveData.observe(easyPlexMainPlayer, new PlayerDataObserver(easyPlexMainPlayer, 1));
                } else if ("anime".equals(mediaType)) {
                    PlayerViewModel playerViewModel2 = easyPlexMainPlayer.viewModel;
                    // The anime branch also reads the provider's serie id, but it calls
                    // getAnimeShow and uses a different consumer and error listener.
                    String animeId = ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).getSerieId();
                    String token2 = easyPlexMainPlayer.settingsManager.getSettings().token;
                    CompositeDisposable disposables2 = playerViewModel2.disposables;
                    Observable request2 = playerViewModel2.repository.api.getAnimeShow(animeId, token2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Media> itemsLiveData2 = playerViewModel2.itemsLiveData;
                    Objects.requireNonNull(itemsLiveData2);
                    ErrorLiveDataConsumer errorLiveDataConsumer = new ErrorLiveDataConsumer(itemsLiveData2, 1);
                    MultiplexListener multiplexListener = new MultiplexListener(playerViewModel2, 14);
                    Disposable observer2 = request2.subscribe(errorLiveDataConsumer, multiplexListener);
                    disposables2.add(observer2);
                    easyPlexMainPlayer.viewModel.itemsLiveData.removeObservers(easyPlexMainPlayer);
                    // Here a PlayerObserver and a PlayerDataObserver both watch itemsLiveData,
                    // instead of two PlayerDataObservers.
                    easyPlexMainPlayer.viewModel.itemsLiveData.observe(easyPlexMainPlayer, new PlayerObserver(easyPlexMainPlayer, 1));
                    easyPlexMainPlayer.viewModel.itemsLiveData.observe(easyPlexMainPlayer, new PlayerDataObserver(easyPlexMainPlayer, 1));
                } else if ("streaming".equals(mediaType) && easyPlexMainPlayer.settingsManager.getSettings().getStreaming() == 1) {
                    PlayerViewModel playerViewModel3 = easyPlexMainPlayer.viewModel;
                    // The streaming branch uses the media id rather than the serie id, and it
                    // writes into mediaLiveData instead of itemsLiveData.
                    String streamingId = ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).getMediaId();
                    String token3 = easyPlexMainPlayer.settingsManager.getSettings().token;
                    CompositeDisposable disposables3 = playerViewModel3.disposables;
                    Observable request3 = playerViewModel3.repository.api.getStreamShow(streamingId, token3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Media> mediaLiveData = playerViewModel3.mediaLiveData;
                    Objects.requireNonNull(mediaLiveData);
                    MediaLiveDataConsumer mediaLiveDataConsumer = new MediaLiveDataConsumer(mediaLiveData, 2);
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2 errorHandler3 = new com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2(playerViewModel3, 24);
                    Disposable observer3 = request3.subscribe(mediaLiveDataConsumer, errorHandler3);
                    disposables3.add(observer3);
                    easyPlexMainPlayer.viewModel.mediaLiveData.removeObservers(easyPlexMainPlayer);
                    // mediaLiveData is cleared and observed by a ResumeSeekObserver, which
                    // replaces the observer the movie branch would have attached.
                    easyPlexMainPlayer.viewModel.mediaLiveData.observe(easyPlexMainPlayer, new ResumeSeekObserver(easyPlexMainPlayer, 0));
                }
                // Runs after every branch, including an unmatched media type.
                easyPlexMainPlayer.bottomSheetDialog.hide();
                return;
            case 10:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                int episodeFlags = EpisodeDetailsActivity.FLAGS;
                Objects.requireNonNull(episodeDetailsActivity);
                // Any running countdown is cancelled before the field is replaced, so repeated
                // clicks leave only the newest timer active.
                if (episodeDetailsActivity.countDownTimer != null) {
                    episodeDetailsActivity.countDownTimer.cancel();
                }
                // The new timer lasts 5000 ms with a 1000 ms tick interval, and it is started at
                // once. start() returns the timer, and that is what gets stored.
                episodeDetailsActivity.countDownTimer = new NextEpisodeCountdownTimer(episodeDetailsActivity, 5000L, 1000L).start();
                return;
            case 11:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int settingsFlags = SettingsActivity.FLAGS;
                Objects.requireNonNull(settingsActivity);
                Dialog dialog = new Dialog(settingsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView imageView = (ImageView) dialog.findViewById(R.id.logo_aboutus);
                ((TextView) dialog.findViewById(R.id.app_version)).setText(String.format("%s%s", settingsActivity.getString(R.string.version), settingsActivity.appConfig.get().getAppVersion()));
                PlayerUtils.loadAppLogo(settingsActivity, imageView);
                // The window's current attributes are copied so that only width and height differ
                // from the defaults.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The code button and the URL view get listeners that hold the activity. The close
                // button gets one that holds this dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SettingsClickListener(settingsActivity, 1));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 6));
                dialog.findViewById(R.id.app_url).setOnClickListener(new SettingsActionListener(settingsActivity, 1));
                dialog.show();
                // Editing the copied layoutParams changes nothing until this call, which comes
                // after show().
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 12:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                int streamingFlags = StreamingetailsActivity.DEFAULT_FLAG;
                // onBackPressed runs before the exit transition of the same activity.
                streamingetailsActivity.onBackPressed();
                // Uses the platform's stock fade animations for both the entering and the exiting
                // screen.
                streamingetailsActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 13:
                // Kind 13, kind 14 and the default pass the target and the clicked view to static
                // helpers on payment library types.
                PaymentSheetAddPaymentMethodFragment.p((PaymentSheetAddPaymentMethodFragment) this.target, view);
                return;
            case 14:
                ChallengeFragment.l((ChallengeFragment) this.target, view);
                return;
            default:
                PaymentMethodsAdapter.g((PaymentMethodsAdapter) this.target, view);
                return;
        }
    }
}
