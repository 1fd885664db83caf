/*
 * Handles a choice in a list dialog by opening a second dialog of player options for the chosen
 * source. On click it builds a new Dialog from the fragment's parent and the bottom-stream layout,
 * finds four option rows, and gives each a click listener holding the fragment, the source list,
 * the clicked index and the history. Three of those listeners also receive the new dialog. The
 * dialog is shown before its window attributes are applied, and the close button is wired after
 * that.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsFragment;

import app.home.model.HomeData;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamPlayerDialogListener implements DialogInterface.OnClickListener {
    public final AnimeDetailsFragment owner;

    public final ArrayList list;
    public final History history;
    public final HomeData source;
    public final Media media;

    public StreamPlayerDialogListener(AnimeDetailsFragment owner,
                                       ArrayList list,
                                       History history,
                                       HomeData source,
                                       Media media) {
        this.owner = owner;
        this.list = list;
        this.history = history;
        this.source = source;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface ignored, int index) {
        AnimeDetailsFragment fragment = owner;
        ArrayList sources = list;
        History selectedHistory = history;
        HomeData homeData = this.source;
        Media selectedMedia = media;

        // Throws NullPointerException before any dialog work if the fragment is null.
        Objects.requireNonNull(fragment);
        Dialog streamDialog = new Dialog(fragment.parent.this$0);

        WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0,
                MiscUtils.createDialogWindow(streamDialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(streamDialog, params);

        // These params are changed after being obtained and take effect only once set on the
        // window after show().
        params.gravity = 80;
        params.width = -1;
        params.height = -1;

        LinearLayout vlcLayout = (LinearLayout) streamDialog.findViewById(R.id.vlc);
        LinearLayout mxPlayerLayout = (LinearLayout) streamDialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexLayout = (LinearLayout) streamDialog.findViewById(R.id.easyplexPlayer);

        LinearLayout webCastLayout = (LinearLayout) streamDialog.findViewById(R.id.webCast);
        // The web-cast row is the only listener built without the new dialog.
        webCastLayout.setOnClickListener(new PlaybackClickListener(fragment, sources, index, selectedHistory, 0));
        vlcLayout.setOnClickListener(new AdChooserClickListener(fragment, sources, index, selectedHistory, streamDialog, 0));
        mxPlayerLayout.setOnClickListener(new com.paypal.pyplcheckout.utils.c_2(fragment, sources, index, selectedHistory, streamDialog, 1));
        easyplexLayout.setOnClickListener(new AnimeDetailsClickListener(fragment, sources, index, selectedHistory, homeData, selectedMedia, streamDialog));

        streamDialog.show();
        streamDialog.getWindow().setAttributes(params);
        UiHelpers.showDialogWithClick(streamDialog, 0, streamDialog.findViewById(R.id.bt_close), params);
    }
}
