/*
 * Handles a pick from a list of stream sources. The picked index selects a source from the first
 * episode's video list. An embedded source (embed flag 1) is resolved through a fresh
 * DialogBuilder on the activity, whose callback receives the host, history, streams, media and
 * index. Any other source opens a bottom, full-size dialog whose rows hand the same index and
 * dialog to player-specific listeners.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.a_2;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.c_2;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.animes.AnimeDetailsFragment;

import app.home.model.HomeData;
import episodes.EpisodeItem;
import episodes.EpisodeSource;
import app.extractor.DialogBuilder;

public final class AnimeStreamDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Host giving access to the detail activity that starts dialogs and holds the DialogBuilder.
     */
    public final AnimeDetailsActivity.StreamHost owner;
    public final HomeData streams;
    public final History history;
    public final Media media;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
                AnimeDetailsActivity.StreamHost owner = this.owner;
                HomeData streams = this.streams;
                History history = this.history;
                Media media = this.media;
                // i indexes straight into the first episode's video list, so the dialog's items
                // must follow that list's order, and the list must have at least one episode.
                if (((EpisodeSource) ((EpisodeItem) streams.getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    // A new builder replaces any earlier one on the activity. Its callback is set
                    // before find() so the resolved link has somewhere to go.
                    owner.activity.dialogBuilder = new DialogBuilder(owner.activity);
                    owner.activity.dialogBuilder.callback = new AnimeDetailsFragment(owner, history, streams, media, i);
                    DialogBuilder dialogBuilder = owner.activity.dialogBuilder;
                    dialogBuilder.find(((EpisodeSource) ((EpisodeItem) streams.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                }
                Dialog dialog = new Dialog(owner.activity);
                WindowManager.LayoutParams layoutParams = c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
                a_2.e(dialog, layoutParams);
                // Bottom gravity (80 is Gravity.BOTTOM) with MATCH_PARENT (-1) width and height,
                // applied to the window after show().
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                // Only the rows wired here show: Web Video Caster isn't offered.
                dialog.findViewById(R.id.webCast).setVisibility(android.view.View.GONE);
                // The first two buttons receive index i and the dialog. The third also receives
                // history and media.
                vlcButton.setOnClickListener(new ServerActionClickListener(owner, streams, i, dialog, 0));
                mxButton.setOnClickListener(new ExternalPlayerClickListener(owner, streams, i, dialog, 0));
                easyplexButton.setOnClickListener(new StreamChoiceClickListener(owner, history, streams, media, dialog, 0, i));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button only dismisses the dialog; no player is started.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }

    public AnimeStreamDialogClickListener(AnimeDetailsActivity.StreamHost streamHost, HomeData data, History history, Media media) {
        this.owner = streamHost;
        this.streams = data;
        this.history = history;
        this.media = media;
    }
}
