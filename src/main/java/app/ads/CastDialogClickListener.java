/*
 * Handles a pick from a list of a media item's stream qualities, where which is the chosen row's
 * index into media.getQualities(). Both modes first copy the quality's non-empty user agent and
 * referer into the shared AppConstants fields, so later requests use them. Type 0 then opens
 * embeds in EmbedActivity, hands downloadable qualities to openDownload, casts when a session is
 * connected, shows a player-choice sheet when player mode is 1, and otherwise plays directly, and
 * it dismisses the list dialog. Any other type opens embeds, casts or plays through the listener
 * and leaves the dialog open.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EmbedActivity;

import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.SettingsDismissClickListener;
import app.util.AppConstants;

public final class CastDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FeaturedAdapter.AdsListener listener;
    public final Media media;
    public final CastSession castSession;

    public CastDialogClickListener(FeaturedAdapter.AdsListener listener, Media media, CastSession castSession, int type) {
        this.type = type;
        this.listener = listener;
        this.media = media;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                {
                    // A null or empty value leaves the previous global user agent or referer in
                    // place, so a value set by an earlier pick carries over.
                    if (media.getQualities().get(which).getUserAgent() != null && !media.getQualities().get(which).getUserAgent().isEmpty()) {
                        AppConstants.userAgent = media.getQualities().get(which).getUserAgent();
                    }
                    if (media.getQualities().get(which).getReferer() != null && !media.getQualities().get(which).getReferer().isEmpty()) {
                        AppConstants.referer = media.getQualities().get(which).getReferer();
                    }
                    // The checks run in order, so an embed quality that is also marked for
                    // download opens as an embed, and casting is only tried for qualities that are
                    // neither.
                    if (media.getQualities().get(which).getEmbed() == 1) {
                        Intent intent = new Intent(listener.outer.context, EmbedActivity.class);
                        intent.putExtra("link", media.getQualities().get(which).getLink());
                        listener.outer.context.startActivity(intent);
                        dialog.dismiss();
                    } else if (media.getQualities().get(which).getDownload() == 1) {
                        listener.openDownload(media, which, media.getQualities().get(which));
                    } else if (castSession != null && castSession.isConnected()) {
                        listener.castStream(media, castSession, media.getQualities().get(which).getLink());
                    } else if (listener.outer.activityContext.getSettings().getPlayerMode() == 1) {
                        Dialog dialog2 = new Dialog(listener.outer.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and the transparent ColorDrawable
                        // lets the layout's own background show.
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.dialog_bottom_stream);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog2.getWindow().getAttributes());
                        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills
                        // the window anchored at the bottom.
                        lp.gravity = 80;
                        lp.width = -1;
                        lp.height = -1;
                        ((LinearLayout) dialog2.findViewById(R.id.vlc)).setOnClickListener(new PlaybackClickListener(listener, media, which, dialog2, 1));
                        ((LinearLayout) dialog2.findViewById(R.id.mxPlayer)).setOnClickListener(new DialogOptionClickListener(listener, media, which, dialog2, 0));
                        ((LinearLayout) dialog2.findViewById(R.id.webCast)).setOnClickListener(new DialogActionClickListener2(listener, media, which, dialog2, 0));
                        ((LinearLayout) dialog2.findViewById(R.id.easyplexPlayer)).setOnClickListener(new DialogActionClickListener(listener, media, which, dialog2, 0));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissClickListener(dialog2, 3));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                    } else {
                        listener.playStream(media, which, media.getQualities().get(which).getLink());
                    }
                    // Every type-0 branch ends here, so the list dialog closes even when the
                    // player sheet has just opened.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // The same header handling as type 0 runs before routing, so the chosen
                    // quality's headers are in place for embed, cast and play alike.
                    if (media.getQualities().get(which).getUserAgent() != null && !media.getQualities().get(which).getUserAgent().isEmpty()) {
                        AppConstants.userAgent = media.getQualities().get(which).getUserAgent();
                    }
                    if (media.getQualities().get(which).getReferer() != null && !media.getQualities().get(which).getReferer().isEmpty()) {
                        AppConstants.referer = media.getQualities().get(which).getReferer();
                    }
                    if (media.getQualities().get(which).getEmbed() == 1) {
                        listener.openEmbedLink(media.getQualities().get(which).getLink());
                    } else if (castSession != null && castSession.isConnected()) {
                        listener.castStreamLink(media, media.getQualities().get(which).getLink());
                    } else {
                        // Direct playback passes the server name and the whole quality object
                        // along with its link.
                        listener.playMedia(media, media.getQualities().get(which).getLink(), media.getQualities().get(which).getServer(), media.getQualities().get(which));
                    }
                    return;
                }
        }
    }
}
