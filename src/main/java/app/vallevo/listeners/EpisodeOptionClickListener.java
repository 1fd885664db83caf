/*
 * Reacts to a choice in a list dialog, with kind deciding how its four Object fields are read.
 * With kind 0 they are a SeriePresenter, a HomeData, a History and a Media, and the chosen
 * position picks a link of the first episode. Embed links open EmbedActivity, and supported-host
 * links are resolved through a DialogBuilder. Other links are cast when a cast session is
 * connected; otherwise they are offered in a bottom sheet of player rows. Any other kind reads the
 * fields as a Context, a String, a list of QualityOption and a String, and opens the chosen
 * option's link through PlayerUtils.openPlayer.
 */
package app.vallevo.listeners;

import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.DialogActionClickListener2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.vallevo.ValleVoQualityCallback;

import app.home.model.HomeData;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;
import app.extractor.DialogBuilder;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.Objects;

public final class EpisodeOptionClickListener implements DialogInterface.OnClickListener {
    public final Object details;
    public final Object history;
    public final Object media;
    public final Object host;
    /**
     * Decides both the branch in onClick and the casts applied to the Object fields; if it does
     * not match the runtime field types, the casts throw ClassCastException.
     */
    public final int kind;

    public EpisodeOptionClickListener(Object host, Object details, Object history, Object media, int kind) {
        this.kind = kind;
        this.host = host;
        this.details = details;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ValleVoActivity.SeriePresenter valleVoPresenter = (ValleVoActivity.SeriePresenter)this.host;
                HomeData homeData = (HomeData)this.details;
                History history = (History)this.history;
                Media media = (Media)this.media;
                // Casting null does not throw, so this check is what stops a missing presenter
                // before any link is read.
                Objects.requireNonNull(valleVoPresenter);
                
                // which is the dialog position and is used directly as the link index, so the
                // dialog items must follow the order of the first episode's links; kind 1 sends
                // the URL to EmbedActivity under the "link" extra.
                if(((StreamLink)((StreamItem)homeData.getEpisodes().get(0)).getLinks().get(which)).getKind() == 1 ){
                    Intent embedIntent = new Intent(valleVoPresenter.outer, EmbedActivity.class);
                    embedIntent.putExtra("link", ((StreamLink)((StreamItem)homeData.getEpisodes().get(0)).getLinks().get(which)).getUrl());
                    valleVoPresenter.outer.startActivity(embedIntent);
                } else {

            // Links to a supported host's page are resolved by a DialogBuilder stored on the
            // activity. Resolved results go to ValleVoQualityCallback, not to this listener.
            if(((StreamLink)((StreamItem)homeData.getEpisodes().get(0)).getLinks().get(which)).getSupportedHosts() == 1 ){
                // Each resolve replaces the activity's earlier DialogBuilder, and its callback is
                // assigned before resolve is started.
                valleVoPresenter.outer.playbackDialog = new DialogBuilder(valleVoPresenter.outer);
                valleVoPresenter.outer.playbackDialog.callback = new ValleVoQualityCallback(valleVoPresenter, homeData, history, media);
                valleVoPresenter.outer.playbackDialog.resolve(((StreamLink)((StreamItem)homeData.getEpisodes().get(0)).getLinks().get(which)).getUrl());
            } else {
                           
            // The session is read from the activity at click time; a null or disconnected session
            // falls through to the local sheet.
            Session castSession = valleVoPresenter.outer.castSession;
            if (castSession != null && castSession.isConnected()) {
                valleVoPresenter.castStream(
                    homeData, ((StreamLink)((StreamItem)homeData.getEpisodes().get(0)).getLinks().get(which)).getUrl());
            } else {
                Dialog dialog = new Dialog(valleVoPresenter.outer);
                // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the current window attributes keeps the other settings when these
                // parameters are applied after show.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM; together with MATCH_PARENT width and height, the sheet
                // window covers the screen.
                layoutParams.gravity = 80;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlcPlayer = (LinearLayout)dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                // Only the rows wired here show: Web Video Caster isn't offered.
                dialog.findViewById(R.id.webCast).setVisibility(android.view.View.GONE);
                // The vlc and mxPlayer rows receive the link index which; the easyplexPlayer row
                // receives only the data objects and the dialog.
                vlcPlayer.setOnClickListener(new PlaybackClickListener(valleVoPresenter, 
                homeData,
                 which, dialog, 3));
                mxPlayer.setOnClickListener(new DialogActionClickListener2(valleVoPresenter, homeData,
                 which, dialog, 3));
                easyplexPlayer
                        .setOnClickListener(new EasyPlexPlayerClickListener(valleVoPresenter, history, homeData, media, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }    
            }
            }
                // return ends case 0; without it, control would fall into the default branch and
                // cast the presenter to Context.
                return;
            default:
                Context context = (Context)this.host;
                String str = (String)this.details;
                ArrayList list = (ArrayList)this.history;
                String checkedItem = (String)this.media;
                // which indexes the QualityOption list here, and only that option's link is used,
                // together with the two String fields.
                PlayerUtils.openPlayer(context, str, ((QualityOption)list.get(which)).link, checkedItem);
                break;
        }
    }
}
