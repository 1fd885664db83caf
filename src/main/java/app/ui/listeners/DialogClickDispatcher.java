/*
 * Handles a tap in a selection dialog, with kind, fixed at construction, choosing between two
 * handlers that cast the untyped holder, item, options and extra slots to their own types. Kind 0
 * takes the tapped quality option's url and asks the owning screen to load that episode stream.
 * Every other kind plays the chosen media stream: on a connected Cast session, else through a
 * bottom sheet of player choices when the external-player setting is 1, else through the built-in
 * stream start. The dialog's which index selects the entry in options, so options must match the
 * list the dialog shows.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.FeaturedAdapter.AdsListener.AdHostSink;
import app.ads.FeaturedAdapter;
import app.ads.PlaybackClickListener;
import app.ads.StreamOptionClickListener22;
import app.ads.StreamOptionClickListener3;
import app.ads.StreamOptionClickListener32;
import app.model.MediaItem2;
import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * 0 selects the episode-quality branch; any other value, not only 1, selects the media-stream
     * branch.
     */
    public final int kind;
    public final Object holder;
    public final Object item;
    /**
     * Raw list holding QualityOption entries; both branches read it by the dialog's which, so a
     * list shorter than the dialog's item list throws IndexOutOfBoundsException.
     */
    public final ArrayList options;
    public final Object extra;
    /**
     * Position handed on unchanged to the stream handlers; in kind 0 it picks an entry of the
     * StreamLink list held in extra.
     */
    public final int index;

    public DialogClickDispatcher(Object holder, Object item, ArrayList options, Object extra,
                                 int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.options = options;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind selects which click handler this listener stands for
        switch (kind) {
            case 0: {
                // These casts throw ClassCastException if the constructor was given objects of
                // other types for this kind.
                final QualitySelectionCallback callback = (QualitySelectionCallback) holder;
                final StreamItem episode = (StreamItem) item;
                final ArrayList<QualityOption> list = options;
                final List<StreamLink> streams = (List<StreamLink>) extra;
                final int pos = index;
                Analytics host = callback.owner;
                String quality = list.get(which).url;
                // This lookup throws IndexOutOfBoundsException unless pos is a valid index into
                // streams.
                StreamLink stream = streams.get(pos);
                // The episode goes with the url of the tapped option, e.g. which 2 loads the url
                // of the third QualityOption in list.
                host.loadStream(episode, quality);
                break;
            }
            default: {
                final AdHostSink sink = (AdHostSink) holder;
                final Media media = (Media) item;
                final ArrayList<QualityOption> list = options;
                final MediaItem2 dummy = (MediaItem2) extra;
                final int pos = index;
                // getCurrentCastSession returns null when no Cast session exists, so the null
                // check must come before isConnected; a session that is not yet connected also
                // falls through to local playback.
                CastSession session = CastContext.getSharedInstance(sink.listener.owner.context)
                        .getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    // Casting uses the chosen option's url and shows no further dialog.
                    sink.listener.startCasting(media, session, list.get(which).url);
                } else if (sink.listener.owner.settingsManager.get().getExternalPlayer() == 1) {
                    final Dialog dialog = new Dialog(sink.listener.owner.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The layout params start as a copy of the window's current attributes, so
                    // only gravity, width and height change: the sheet sits at the bottom and
                    // fills the screen.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each player row gets its own listener carrying the options, the tapped
                    // index, the media and this dialog; the vlc row takes the MediaItem2 from
                    // extra where the other rows take pos.
                    linearLayout.setOnClickListener(new StreamOptionClickListener32(sink, list, which, media, dummy, dialog));
                    linearLayout1.setOnClickListener(new StreamOptionClickListener3(sink, list, which, media, pos, dialog));
                    linearLayout3.setOnClickListener(new StreamOptionClickListener22(sink, list, which, media, pos, dialog));
                    linearLayout2.setOnClickListener(new PlaybackClickListener(sink, media, list, which, pos, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    // The close button uses AllDismissClickListener kind 3 with this dialog.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new AllDismissClickListener(dialog, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // Besides the url, the built-in start gets the option's quality label and pos.
                    FeaturedAdapter.AdsListener.startStream(sink.listener, media, list.get(which).url, list.get(which).quality, pos);
                }
                break;
            }
        }
    }
}
