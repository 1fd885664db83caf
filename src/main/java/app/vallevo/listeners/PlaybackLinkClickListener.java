/*
 * The click reads the QualityOption at the stored index from the option list given at
 * construction. It then hands that option's link, with the History, HomeData and Media, to the
 * activity reached through the callback's presenter.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.vallevo.ValleVoQualityCallback;

import app.home.model.HomeData;
import quality.QualityOption;

import java.util.ArrayList;

 /**
  * Built-in player row of the server sheet: opens the chosen option's link through
  * ValleVoActivity.openPlayer, then hides the sheet.
  */
 public final class PlaybackLinkClickListener implements View.OnClickListener {
    public final ValleVoQualityCallback owner;
    public final ArrayList items;
    public final History history;
    public final HomeData details;
    public final Media media;
    public final Dialog dialog;
    /**
     * Position picked in the server list; ServerSelectClickListener passes its which here, so it
     * has to lie within items.
     */
    public final int index;

    public PlaybackLinkClickListener(ValleVoQualityCallback valleVoListener, ArrayList list, int index, History history, HomeData homeData, Media media1, Dialog dialog1) {
        owner = valleVoListener;
        items = list;
        this.index = index;
        this.history =history;
        details = homeData;
        media = media1;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        ValleVoQualityCallback valleVoListener = owner;
        ArrayList list = items;
        int index = this.index;
        History history = this.history;
        HomeData homeData = details;
        Media media = this.media;
        Dialog dialog = this.dialog;

            // Only the option's link is read; an index outside the list throws
            // IndexOutOfBoundsException, and the sheet then stays open.
            String mediaFile = ((QualityOption) list.get(index)).link;
            ValleVoActivity.openPlayer(valleVoListener.presenter.outer,
            mediaFile, history, homeData, media);
        // hide runs after openPlayer returns, so the sheet closes only once the player call has
        // succeeded.
        dialog.hide();
    }
}
