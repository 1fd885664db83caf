/*
 * Routes a LiveData change to one of five handlers, chosen by the kind given at construction. The
 * activity and data fields hold objects that each case casts back to its own types, so the
 * constructor arguments must match the kind or onChanged throws ClassCastException. Kind 0 shows
 * or hides resume progress on the anime details screen for the last history entry. Kind 1
 * registers a SwitchObserver on the cast data and feeds a paged list to the filmography adapter.
 * Kinds 2, 3 and any other value pass the emitted value to static methods of Stripe activities.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.ui.click.FilmographyAdapter;
import app.ui.click.SwitchObserver;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import app.util.PlayerUtils;
import androidx.paging.PagedList;

public final class ActivityObserver implements Observer {

    /**
     * The screen this observer acts on, stored as Object and cast per kind.
     */
    public final Object activity;

    /**
     * Extra context for the handler: the last History for kind 0, the FilmographyAdapter for kind
     * 1, shipping information for kind 2 and payment arguments for kind 3.
     */
    public final Object data;
    /**
     * Selects the branch in onChanged; any value above 3 falls to the challenge case.
     */
    public final int kind;

    public ActivityObserver(AppCompatActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    /**
     * obj is the emitted value, and its type per kind is fixed by the casts below.
     */
    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) activity;
                History lastHistoryList = (History) data;
                Resume resume = (Resume) obj;
                // Progress shows only for a resume entry that has tmdb, position and a non-zero
                // duration, matches the last history episode's tmdb, and was saved with this
                // device's id. In every other case, null included, the progress views are reset
                // and hidden.
                if (resume != null) {
                    // The checks run left to right, so the null checks guard the intValue and
                    // equals calls that follow them.
                    if (resume.getTmdb() == null || resume.getResumePosition() == null || resume.getMovieDuration() == null || resume.getMovieDuration().intValue() == 0 || !resume.getTmdb().equals(lastHistoryList.episodeTmdb) || !PlayerUtils.getDeviceId(animeActivity).equals(resume.getDeviceId())) {
                        animeActivity.binding.resumeProgressBar.setProgress(0);
                        animeActivity.binding.resumeProgressBar.setVisibility(8);
                        animeActivity.binding.timeRemaining.setVisibility(8);
                        animeActivity.binding.resumeProgressLayout.setVisibility(8);
                        return;
                    }
                    // Percentage watched, truncated by the int cast: 1800 of 3600 gives 50.0, so
                    // 50.
                    double percent = (((resume.getResumePosition().intValue() * 100.0d) / resume.getMovieDuration().intValue()));
                    animeActivity.binding.resumeProgressLayout.setVisibility(0);
                    animeActivity.binding.resumeProgressBar.setVisibility(0);
                    animeActivity.binding.resumeProgressBar.setProgress((int) percent);
                    // Remaining time is duration minus position, for example 3600 - 1800 = 1800,
                    // formatted by PlayerUtils.getProgressTime.
                    animeActivity.binding.timeRemaining.setText(PlayerUtils.getProgressTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                    animeActivity.binding.timeRemaining.setVisibility(0);
                    return;
                }
                // A null resume gets the same reset as the mismatch branch above.
                animeActivity.binding.resumeProgressBar.setProgress(0);
                animeActivity.binding.resumeProgressBar.setVisibility(8);
                animeActivity.binding.timeRemaining.setVisibility(8);
                animeActivity.binding.resumeProgressLayout.setVisibility(8);
                return;
            case 1:
                CastDetailsActivity castActivity = (CastDetailsActivity) activity;
                FilmographyAdapter adapter = (FilmographyAdapter) data;
                PagedList pagedList = (PagedList) obj;
                // Runs on every emitted paged list, registering a SwitchObserver with kind 0 on
                // castLiveData for this activity's lifecycle before the list reaches the adapter.
                castActivity.castViewModel.castLiveData.observe(castActivity, new SwitchObserver(castActivity, 0));
                adapter.submitList(pagedList);
                return;
            case 2:
                StripeGooglePayActivity googlePayActivity = (StripeGooglePayActivity) activity;
                ShippingInformation shippingInformation = (ShippingInformation) data;
                Object result = obj;
                // Passes the emitted result and the shipping information to the activity's static
                // handler.
                StripeGooglePayActivity.p(googlePayActivity, shippingInformation,  result);
                return;
            case 3:
                PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) activity;
                PaymentOptionContract.Args args = (PaymentOptionContract.Args) data;
                BaseSheetViewModel.Event event = (BaseSheetViewModel.Event) obj;
                PaymentOptionsActivity.y(paymentOptionsActivity, args, (BaseSheetViewModel.Event) event);
                return;
            default:
                // The default covers every kind above 3.
                ChallengeActivity challengeActivity = (ChallengeActivity) activity;
                wj.d0_2 challengeActionHandler = (wj.d0_2) data;
                ChallengeResponseData challengeResponseData = (ChallengeResponseData) obj;
                ChallengeActivity.p(challengeActivity, challengeActionHandler,  challengeResponseData);
        }
    }
}
