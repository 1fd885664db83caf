package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.LatestEpisodesAdapter;

import app.browse.GenresAdapter;
import app.favorites.MediaAdapter;
import app.favorites.StreamingHomeAdapter;
import app.fragment.AccountFragment;
import app.ads.FeaturedAdapter;
import app.vallevo.listeners.SeasonAdapter;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

/**
 * Every type dismisses the dialog, and the type only selects which static field is read first.
 * This class has its own numbering, so the same type value reads a different field than in
 * DialogDismissClickListener.
 */
public final class DialogDismissSwitchListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissSwitchListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 3, 4, 11, 14 and any value outside 0 to 14 dismiss directly.
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            // Types 1 and 2 take the same path.
            case 1:
                Dialog accountDialog = this.dialog;
                int accountLimit = AccountFragment.LIMIT;
                accountDialog.dismiss();
                return;
            case 2:
                Dialog accountDialog2 = this.dialog;
                int accountLimit2 = AccountFragment.LIMIT;
                accountDialog2.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                Dialog featuredDialog = this.dialog;
                int featuredFlag = FeaturedAdapter.AdsListener.DEFAULT_FLAG;
                featuredDialog.dismiss();
                return;
            case 6:
                Dialog latestEpisodesDialog = this.dialog;
                int latestEpisodesFlag = LatestEpisodesAdapter.EpisodeAdListener.DEFAULT_FLAG;
                latestEpisodesDialog.dismiss();
                return;
            case 7:
                Dialog browseDialog = this.dialog;
                int browseFlag = GenresAdapter.DEFAULT_FLAG;
                browseDialog.dismiss();
                return;
            case 8:
                Dialog movieDialog = this.dialog;
                int movieFlags = MovieDetailsActivity.NO_FLAGS;
                movieDialog.dismiss();
                return;
            case 9:
                Dialog mediaDialog = this.dialog;
                int mediaFlag = MediaAdapter.MediaViewHolder.DEFAULT_FLAG;
                mediaDialog.dismiss();
                return;
            case 10:
                Dialog streamingHomeDialog = this.dialog;
                int streamingHomeFlag = StreamingHomeAdapter.StreamingHomeHolder.DEFAULT_FLAG;
                streamingHomeDialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                Dialog seasonDialog = this.dialog;
                int seasonFlag = SeasonAdapter.EpisodeViewHolder.DEFAULT_FLAG;
                seasonDialog.dismiss();
                return;
            case 13:
                Dialog streamingDialog = this.dialog;
                int streamingFlag = StreamingetailsActivity.DEFAULT_FLAG;
                streamingDialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
