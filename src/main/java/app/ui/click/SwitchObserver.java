/*
 * Dispatches LiveData emissions by the kind fixed at construction: onChanged casts target and
 * value to the types that kind expects and updates one screen, view holder or view. Kind 1 is the
 * largest branch, turning a download fetch state into progress, error or reset UI on the
 * add-download dialog. Kind 6 shows watch progress only when the resume record belongs to the
 * media and slug that the history adapter is showing. Kinds 7, 8 and the default forward target
 * and value to static methods of payment library classes.
 */
package app.ui.click;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.browse.CastFragment;
import app.browse.SeasonFragment;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import app.download.DownloadViewModel;
import app.network.HttpException;
import app.player.options.HistoryAdapter;
import app.progress.ShowProgressRunnable;
import app.model.user.SeriesResult;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.downloadmanager.ui.settings.SettingsActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;


import androidx.paging.PagedList;

// Observer whose reaction is chosen by kind; target is the screen or view it updates.
public final class SwitchObserver implements Observer {
    public final Object target;
    public final int kind;

    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                String str = (String) value;
                // A value v is shown as "(v)"; a null string shows "(null)".
                castDetailsActivity.binding.yearText.setText("(" + str + ")");
                break;
            case 1:
                AddDownloadDialog addDownloadDialog = (AddDownloadDialog) this.target;
                DownloadViewModel.FetchState fetchState = (DownloadViewModel.FetchState) value;
                switch (fetchState.status) {
                    // FETCHING clears any earlier error, disables the fetch button so a second
                    // fetch cannot start, and hides the parameters.
                    case FETCHING:
                        addDownloadDialog.binding.linkLayout.setErrorEnabled(false);
                        addDownloadDialog.binding.linkLayout.setError(null);
                        addDownloadDialog.binding.fetchButton.setEnabled(false);
                        addDownloadDialog.binding.paramsLayout.setVisibility(8);
                        ProgressBar fetchProgress = addDownloadDialog.binding.fetchProgress;
                        // Showing the bar is posted to the view's queue, so it runs later on the
                        // UI thread rather than inside this callback.
                        fetchProgress.post(new ShowProgressRunnable(fetchProgress, 0));
                        break;
                    case ERROR:
                        addDownloadDialog.stopFetching();
                        Throwable error = fetchState.error;
                        // An ERROR state without a throwable only clears the error text.
                        if (error == null) {
                            addDownloadDialog.binding.linkLayout.setErrorEnabled(false);
                            addDownloadDialog.binding.linkLayout.setError(null);
                            break;
                        }
                        String errorText;
                        // Order matters here: MalformedURLException and ConnectException are both
                        // IOException subclasses, so they must be tested before the generic
                        // IOException branch or they would get its message instead.
                        if (error instanceof MalformedURLException) {
                            errorText = addDownloadDialog.getString(R.string.fetch_error_invalid_url, error.getMessage());
                        } else if (error instanceof ConnectException) {
                            errorText = addDownloadDialog.getString(R.string.fetch_error_default_fmt,
                                    addDownloadDialog.getString(R.string.fetch_error_network_disconnected));
                        } else if (error instanceof HttpException) {
                            HttpException httpException = (HttpException) error;
                            int responseCode = httpException.responseCode;
                            // A positive code, for example 404, picks the HTTP-response message
                            // with 404 filled in; 0 or below falls back to the default format with
                            // the exception message.
                            errorText = responseCode > 0
                                    ? addDownloadDialog.getString(R.string.fetch_error_http_response, Integer.valueOf(responseCode))
                                    : addDownloadDialog.getString(R.string.fetch_error_default_fmt, httpException.getMessage());
                        } else {
                            errorText = error instanceof IOException
                                    ? addDownloadDialog.getString(R.string.fetch_error_io, error.getMessage())
                                    : addDownloadDialog.getString(R.string.fetch_error_default_fmt, error.getMessage());
                        }
                        // After an error the button is re-enabled and focus moves to the link
                        // field, so the link can be corrected and fetched again.
                        addDownloadDialog.binding.fetchButton.setEnabled(true);
                        addDownloadDialog.binding.linkLayout.setErrorEnabled(true);
                        addDownloadDialog.binding.linkLayout.setError(errorText);
                        addDownloadDialog.binding.linkLayout.requestFocus();
                        break;
                    case FETCHED:
                        addDownloadDialog.stopFetching();
                        break;
                    // UNKNOWN resets the dialog's fetch state; any other status is ignored.
                    case UNKNOWN:
                        addDownloadDialog.resetFetch();
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                SettingsActivity downloadSettingsActivity = (SettingsActivity) this.target;
                String title = (String) value;
                // Both the title and the view may be null; either one being null skips the update.
                if (title != null) {
                    TextView titleView = downloadSettingsActivity.titleView;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                }
                break;
            case 3:
                CastFragment castFragment = (CastFragment) this.target;
                PagedList castPage = (PagedList) value;
                castFragment.adapter.submitList(castPage);
                break;
            case 4:
                SeasonFragment seasonFragment = (SeasonFragment) this.target;
                PagedList seasonPage = (PagedList) value;
                seasonFragment.adapter.submitList(seasonPage);
                break;
            case 5:
                com.fenlanex.ui.settings.SettingsActivity settingsActivity = (com.fenlanex.ui.settings.SettingsActivity) this.target;
                SeriesResult seriesResult = (SeriesResult) value;
                if (seriesResult != null) {
                    // Any non-null result shows the toast; duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(settingsActivity, "You Subscription has ended !", 0).show();
                }
                break;
            case 6:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) this.target;
                Resume resume = (Resume) value;
                // Progress is shown only when the resume has progress and the view model has a
                // current media id. That id as a decimal string (42 gives "42") must also equal
                // the resume's media id, and the resume's slug must equal the adapter's normalized
                // slug.
                if (resume != null && resume.getProgress() != null && historyViewHolder.adapter.viewModel.getState().mediaId() != null
                        && String.valueOf(historyViewHolder.adapter.viewModel.getState().mediaId().intValue()).equals(resume.getMediaId())
                        && resume.getSlug().equals(PlayerUtils.normalize(historyViewHolder.adapter.movieSlug))) {
                    // Multiplying by 100.0 does the math in double, so a large progress times 100
                    // cannot overflow int. For example, progress 1800 of duration 3600 gives 50.0,
                    // which is drawn as 50, and the remaining 1800 goes to formatRemaining.
                    double intValue = (resume.getProgress().intValue() * 100.0d) / resume.getDuration().intValue();
                    historyViewHolder.binding.progressContainer.setVisibility(0);
                    historyViewHolder.binding.progressBar.setProgress((int) intValue);
                    historyViewHolder.binding.timeText.setText(PlayerUtils.formatRemaining(resume.getDuration().intValue() - resume.getProgress().intValue(), true));
                } else {
                    // Any mismatch hides only timeText; progressContainer keeps whatever
                    // visibility it had.
                    historyViewHolder.binding.timeText.setVisibility(8);
                }
                break;
            case 7:
                // Kinds 7, 8 and the default only forward target and value to static methods. The
                // default passes value uncast and handles every kind not listed above.
                PaymentLauncherConfirmationActivity.m((PaymentLauncherConfirmationActivity) this.target, (PaymentResult) value);
                break;
            case 8:
                ChallengeFragment.o((ImageView) this.target, (Bitmap) value);
                break;
            default:
                AddPaymentMethodActivity.m((AddPaymentMethodActivity) this.target, value);
                break;
        }
    }
}
