/*
 * Closes a dialog when a view is clicked. The constructor stores the dialog and an int type, and
 * onClick switches on that type. Every branch, the default included, ends by calling dismiss() on
 * the stored dialog, so any type value gives the same visible result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.EpisodesAdapter;
import app.ads.LatestEpisodesAdapter;

import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;

import app.favorites.StreamingHomeAdapter;

public final class AllDismissClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller. Values 0 to 10 have their own cases, and any other value, negative
     * included, reaches the default branch, which still dismisses.
     */
    public final int type;

    /**
     * Must be non-null: every branch calls dismiss() on it, so a null dialog throws
     * NullPointerException on the first click.
     */
    public final Dialog dialog;

    public AllDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The type only decides which branch runs; each branch dismisses the same dialog once and
        // returns nothing to the caller.
        switch (type) {
            case 0: {
                Dialog toDismiss = dialog;
                int requestCode = AnimeDetailsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 1: {
                Dialog toDismiss = dialog;
                int viewType = EpisodesAdapter.QualityResultListener.viewType;
                toDismiss.dismiss();
                break;
            }
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5: {
                Dialog toDismiss = dialog;
                int viewType = LatestEpisodesAdapter.EpisodeAdListener.viewType;
                toDismiss.dismiss();
                break;
            }
            case 6: {
                Dialog toDismiss = dialog;
                int requestCode = MovieDetailsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 7: {
                Dialog toDismiss = dialog;
                int requestCode = ValleVoActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 8: {
                Dialog toDismiss = dialog;
                int requestCode = SettingsActivity.requestCode;
                toDismiss.dismiss();
                break;
            }
            case 9: {
                Dialog toDismiss = dialog;
                int viewType = StreamingHomeAdapter.StreamingHomeHolder.DEFAULT_FLAG;
                toDismiss.dismiss();
                break;
            }
            case 10:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
