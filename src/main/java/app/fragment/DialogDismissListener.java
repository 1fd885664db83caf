/*
 * Click listener that dismisses the dialog it was given. The type set at construction picks one of
 * seven switch branches, but every branch, including the default for any other value, ends in the
 * same dialog.dismiss() call, so the visible effect is the same for all types.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

import app.ads.FeaturedAdapter;
import app.favorites.StreamingAdapter;
import app.player.options.HistoryAdapter;
import ui.download.DownloadAdapter;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Stored once and never swapped, so repeated clicks call dismiss on the same dialog instance.
     */
    public final Dialog dialog;
    public final int type;

    /**
     * Any int is accepted; values outside 0 to 6 fall to the default branch.
     */
    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int accountCode = AccountFragment.REQUEST_CODE;
                this.dialog.dismiss();
                return;
            case 1:
                int featuredCode = FeaturedAdapter.AdsListener.AdsHostContext;
                this.dialog.dismiss();
                return;
            case 2:
                int detailsCode = MovieDetailsActivity.NO_FLAGS;
                this.dialog.dismiss();
                return;
            case 3:
                int downloadCode = DownloadAdapter.DownloadViewHolder.VIEW_TYPE;
                this.dialog.dismiss();
                return;
            case 4:
                int streamingCode = StreamingAdapter.StreamingViewHolder.viewType;
                this.dialog.dismiss();
                return;
            case 5:
                int playerCode = EasyPlexMainPlayer.REQUEST_CODE;
                this.dialog.dismiss();
                return;
            case 6:
                int historyCode = HistoryAdapter.HistoryViewHolder.viewType;
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
