/*
 * Handles the choice of a stream or quality in a dialog, where which is the clicked row. For kind
 * 0, which indexes the stream item's sources. The source's header and user agent are stored
 * globally. The source then goes to an embed screen, the link resolver, an active cast session, or
 * a bottom sheet of external players, in that order of precedence. For any other kind, which
 * indexes a quality list and the chosen link plays through the callback's owner.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import adapters.EpisodeAdapter.EpisodeViewHolder.QualityCallback;
import episodes.EpisodeItem;
import episodes.EpisodeSource;
import quality.QualityOption;
import app.extractor.DialogBuilder;
import app.util.AppConstants;
import app.utils.ViewUtils;

/**
 * Which types owner and session hold depends on kind. For kind 0 they are an AdHolder and a
 * CastSession, or null. For any other kind they are a QualityCallback and an ArrayList of
 * QualityOption.
 */
public final class StreamSelectListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final EpisodeItem item;
    public final int index;
    public final Object session;

    public StreamSelectListener(Object owner, EpisodeItem item, Object session, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.session = session;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Analytics.AdHolder holder = (Analytics.AdHolder) owner;
                // The stored EpisodeItem must also be a stream.StreamItem for kind 0, or this cast
                // fails.
                stream.StreamItem item = (stream.StreamItem) this.item;
                CastSession session = (CastSession) this.session;
                int index = this.index;
                // The header and user agent are only overwritten when they are non-empty. For
                // example, if source A set header X and source B has no header, currentHeader
                // stays X.
                if (((EpisodeSource) item.getVideos().get(which)).getHeader() != null && !((EpisodeSource) item.getVideos().get(which)).getHeader().isEmpty()) {
                    AppConstants.currentHeader = ((EpisodeSource) item.getVideos().get(which)).getHeader();
                }
                if (((EpisodeSource) item.getVideos().get(which)).getUserAgent() != null && !((EpisodeSource) item.getVideos().get(which)).getUserAgent().isEmpty()) {
                    AppConstants.currentUserAgent = ((EpisodeSource) item.getVideos().get(which)).getUserAgent();
                }
                // Embed is checked before resolvable, so a source with both flags at 1 opens
                // EmbedActivity.
                if (((EpisodeSource) item.getVideos().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(holder.owner.context, EmbedActivity.class);
                    intent.putExtra("link", ((EpisodeSource) item.getVideos().get(which)).getLink());
                    holder.owner.context.startActivity(intent);
                } else if (((EpisodeSource) item.getVideos().get(which)).getResolvable() == 1) {
                    // Each resolvable choice replaces the owner's linkResolver with a new
                    // DialogBuilder.
                    holder.owner.linkResolver = new DialogBuilder(holder.owner.context);
                    // The resolver reads its configuration from static fields.
                    if (holder.owner.settingsManager.getSettings().getResolverValue() != null && !holder.owner.settingsManager.getSettings().getResolverValue().isEmpty()) {
                        // resolverValue is only replaced by a non-empty setting, so an earlier
                        // static value can remain. defaultValue is reset on every call.
                        DialogBuilder.resolverValue = holder.owner.settingsManager.getSettings().getResolverValue();
                    }
                    DialogBuilder.defaultValue = AppConstants.resolverDefault;
                    // The callback, which carries the holder, the item and the chosen index, is
                    // assigned before resolve is started.
                    holder.owner.linkResolver.callback = new QualityPickerListener(holder, item, which);
                    holder.owner.linkResolver.resolve(((EpisodeSource) item.getVideos().get(which)).getLink());
                } else if (session != null && session.isConnected()) {
                    holder.startCasting(item, session, ((EpisodeSource) item.getVideos().get(which)).getLink());
                } else {
                    Dialog dialog = new Dialog(holder.owner.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easy = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast = dialog.findViewById(R.id.webCast);
                    LinearLayout localcast = dialog.findViewById(R.id.localcast);
                    LinearLayout installVLC = dialog.findViewById(R.id.installVLC);
                    LinearLayout installMx = dialog.findViewById(R.id.installMXPLAYER);
                    LinearLayout installWebcast = dialog.findViewById(R.id.installWebVCast);
                    LinearLayout installLocalcast = dialog.findViewById(R.id.installLC);
                    // Either of the two package ids counts as installed, and the non-short-circuit
                    // | still evaluates both flags.
                    boolean mx1 = ViewUtils.isPackageInstalled("com.mxtech.videoplayer.ad", holder.owner.context.getPackageManager());
                    boolean mx2 = ViewUtils.isPackageInstalled("com.mxtech.videoplayer.pro", holder.owner.context.getPackageManager());
                    boolean vlcBoolean = ViewUtils.isPackageInstalled("org.videolan.vlc", holder.owner.context.getPackageManager());
                    boolean webCastBoolean = ViewUtils.isPackageInstalled("com.instantbits.cast.webvideo", holder.owner.context.getPackageManager());
                    boolean localCastBoolean = ViewUtils.isPackageInstalled("de.stefanpledl.localcast", holder.owner.context.getPackageManager());
                    // Each player row gets its listener only when its app is installed; otherwise
                    // the matching install row is shown and gets the listener.
                    if (vlcBoolean) {
                        vlc.setVisibility(View.VISIBLE);
                        vlc.setOnClickListener(new ServerActionClickListener(holder, item, which, dialog, 1));
                    } else {
                        installVLC.setVisibility(View.VISIBLE);
                        vlc.setVisibility(View.GONE);
                        installVLC.setOnClickListener(new MenuActionClickListener(holder, dialog, 1));
                    }

                    if (mx1 | mx2) {
                        mx.setVisibility(View.VISIBLE);
                        mx.setOnClickListener(new QualityChoiceListener(holder, item, which, dialog, 0));
                    } else {
                        installMx.setVisibility(View.VISIBLE);
                        mx.setVisibility(View.GONE);
                        installMx.setOnClickListener(new ActionClickListener4(holder, dialog, 1));
                    }

                    if (webCastBoolean) {
                        webcast.setVisibility(View.VISIBLE);
                        webcast.setOnClickListener(new EpisodeClickListener(holder, item, which, dialog));
                    } else {
                        installWebcast.setVisibility(View.VISIBLE);
                        webcast.setVisibility(View.GONE);
                        installWebcast.setOnClickListener(new ViewClickDispatcher(holder, dialog, 1));
                    }

                    if (localCastBoolean) {
                        localcast.setVisibility(View.VISIBLE);
                        localcast.setOnClickListener(new DialogActionClickListener2(holder, item, which, dialog, 0));
                    } else {
                        installLocalcast.setVisibility(View.VISIBLE);
                        installLocalcast.setOnClickListener(new ItemActionClickListener(holder, dialog, 0));
                    }

                    // This row gets a listener no matter which apps are installed. It is the only
                    // row given the episode index as well as which.
                    easy.setOnClickListener(new QualityClickListener(holder, item, index, which, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    (dialog.findViewById(R.id.bt_close)).setOnClickListener(new SettingsDismissClickListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                break;
            // Any kind other than 0 ends up here.
            default:
                QualityCallback qualityCallback = (QualityCallback) owner;
                EpisodeItem episodeItem = this.item;
                ArrayList<QualityOption> seasonItems = (ArrayList<QualityOption>) this.session;
                int position = this.index;
                // A which outside the quality list throws IndexOutOfBoundsException.
                qualityCallback.owner.playLink(episodeItem, seasonItems.get(which).link, position);
                break;
        }
    }
}
