/*
 * Closes the dialog it was built with on every click, whatever action code it was given. The code
 * only decides which static field, if any, is read first.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.FeaturedAdapter;
import app.ads.callbacks.AdController;
import app.favorites.AnimeAdapter;

import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Any int is accepted; codes outside 0 to 8 reach the default branch, which also dismisses.
     */
    public final int action;
    /**
     * Must be non-null, because every branch calls dismiss on it.
     */
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // The unused static reads below only touch the owning classes before the dialog is dismissed.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog = this.dialog;
                int currentPosition = AnimeDetailsActivity.currentPosition;
                // dismiss removes the dialog window, unlike hide, which only makes it invisible.
                dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                Dialog dialog2 = this.dialog;
                int viewType = FeaturedAdapter.AdsListener.viewType;
                dialog2.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                Dialog dialog3 = this.dialog;
                int viewType2 = AnimeAdapter.AnimeViewHolder.viewType;
                dialog3.dismiss();
                return;
            case 6:
                Dialog dialog4 = this.dialog;
                int currentPosition2 = EasyPlexMainPlayer.currentPosition;
                dialog4.dismiss();
                return;
            case 7:
                Dialog dialog5 = this.dialog;
                int viewType3 = AdController.AdRequestHandler.viewType;
                dialog5.dismiss();
                return;
            case 8:
                Dialog dialog6 = this.dialog;
                int currentPosition3 = ValleVoActivity.currentPosition;
                dialog6.dismiss();
                return;
            default:
                // Codes 1, 2 and 4 behave exactly like this default path.
                this.dialog.dismiss();
                return;
        }
    }
}
