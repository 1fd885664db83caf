package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.FeaturedAdapter;
import app.ads.callbacks.EpisodeAdapter;
import app.ads.callbacks.InterstitialAds;
import app.fragment.AccountFragment;
import app.favorites.MediaAdapter;
import app.favorites.MediaListAdapter;
import app.favorites.SeriesAdapter;

import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

/**
 * Dismisses the dialog on click, whatever the type. The type only selects which class's static
 * field is read first.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    /**
     * Types outside 0 to 11 fall to the default branch, which also dismisses.
     */
    public DialogDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 10, 11 and every other value dismiss directly. A second click after dismissal
        // calls dismiss again, which has no effect once the dialog is no longer showing.
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;

            case 1:
                Dialog accountDialog = this.dialog;
                int accountLimit = AccountFragment.LIMIT;
                accountDialog.dismiss();
                return;

            case 2:
                Dialog featuredDialog = this.dialog;
                int featuredFlag = FeaturedAdapter.AdsListener.DEFAULT_FLAG;
                featuredDialog.dismiss();
                return;

            case 3:
                Dialog notificationDialog = this.dialog;
                int notificationId = MovieNotificationLaunchActivity.notificationId;
                notificationDialog.dismiss();
                return;

            case 4:
                Dialog mediaListDialog = this.dialog;
                int mediaListFlag = MediaListAdapter.MediaViewHolder.DEFAULT_FLAG;
                mediaListDialog.dismiss();
                return;

            case 5:
                Dialog mediaDialog = this.dialog;
                int mediaFlag = MediaAdapter.MediaViewHolder.DEFAULT_FLAG;
                mediaDialog.dismiss();
                return;

            case 6:
                Dialog seriesDialog = this.dialog;
                int seriesFlag = SeriesAdapter.SeriesViewHolder.DEFAULT_FLAG;
                seriesDialog.dismiss();
                return;

            case 7:
                Dialog interstitialDialog = this.dialog;
                int interstitialFlag = InterstitialAds.InterstitialAdsHandler.DEFAULT_FLAG;
                interstitialDialog.dismiss();
                return;

            case 8:
                Dialog episodeDialog = this.dialog;
                int episodeFlag = EpisodeAdapter.EpisodeViewHolder.DEFAULT_FLAG;
                episodeDialog.dismiss();
                return;

            case 9:
                Dialog episodeDetailsDialog = this.dialog;
                int episodeRequestCode = EpisodeDetailsActivity.episodeRequestCode;
                episodeDetailsDialog.dismiss();
                return;

            case 10:
                this.dialog.dismiss();
                return;

            case 11:
                this.dialog.dismiss();
                return;

            default:
                this.dialog.dismiss();
                return;
        }
    }
}
