/*
 * Handles a click on one stream option in a choice dialog, where which is the index of the clicked
 * option. When there is no connected Cast session, it builds a bottom-docked, full-screen dialog
 * of external player rows. For each of several installed-package checks, the dialog shows either a
 * launch row or an install row. Each launch row gets the options list, the clicked index, the
 * media item and the new dialog. The built-in player row gets every captured field plus the
 * dialog. With a connected session, it casts the first source of the media's first source group,
 * using the URL of the clicked option.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.c_2;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.listeners.AdChooserClickListener;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.DetailsDismissClickListener;
import app.ui.listeners.DialogActionListener2;
import app.ui.listeners.ItemActionClickListener;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.ViewClickDispatcher;

import quality.QualityOption;

import app.ui.click.ClickRouter;

import app.util.PlayerUtils;

public final class CastPlayerDialogListener implements DialogInterface.OnClickListener {
    public final StreamPicker owner;
    public final CastSession castSession;
    public final Media item;
    /**
     * Entries are read as QualityOption, and which from the click indexes into this list both when
     * casting and in the launch-row listeners.
     */
    public final ArrayList options;
    public final String mediaUrl;
    public final String videoUrl;
    public final String customUrl;
    public final int urlOffset;
    public final String checks;
    public final Integer startIndex;
    public final String posterUrl;
    public final String backgroundUrl;
    public final String subtitle;
    public final String externalSubtitle;
    public final String mediaId;
    public final String mxPackage;
    public final int index;
    public final Integer episodeId;
    public final String mediaType;
    public final Integer quality;
    public final float value_;
    public final String size;
    public final String fileName;
    public final int initial;

    /**
     * Parameters take mediaType before episodeId while the fields list episodeId first, so callers
     * must follow this parameter order; a swap would not compile for mismatched types, but the int
     * and Integer pairs are easy to confuse.
     */
    public CastPlayerDialogListener(StreamPicker owner, CastSession castSession, Media item, ArrayList options, String mediaUrl, String videoUrl, String customUrl, int urlOffset, String checks, Integer startIndex, String posterUrl, String backgroundUrl, String subtitle, String externalSubtitle, String mediaId, String mxPackage, int index, String mediaType, Integer episodeId, Integer quality, float value_, String size, String fileName, int initial) {
        this.owner = owner;
        this.castSession = castSession;
        this.item = item;
        this.options = options;
        this.mediaUrl = mediaUrl;
        this.videoUrl = videoUrl;
        this.customUrl = customUrl;
        this.urlOffset = urlOffset;
        this.checks = checks;
        this.startIndex = startIndex;
        this.posterUrl = posterUrl;
        this.backgroundUrl = backgroundUrl;
        this.subtitle = subtitle;
        this.externalSubtitle = externalSubtitle;
        this.mediaId = mediaId;
        this.mxPackage = mxPackage;
        this.index = index;
        this.episodeId = episodeId;
        this.mediaType = mediaType;
        this.quality = quality;
        this.value_ = value_;
        this.size = size;
        this.fileName = fileName;
        this.initial = initial;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StreamPicker owner = this.owner;
        CastSession castSession = this.castSession;
        Media item = this.item;
        ArrayList options = this.options;
        String mediaUrl = this.mediaUrl;
        String videoUrl = this.videoUrl;
        String customUrl = this.customUrl;
        int urlOffset = this.urlOffset;
        String checks = this.checks;
        Integer startIndex = this.startIndex;
        String posterUrl = this.posterUrl;
        String backgroundUrl = this.backgroundUrl;
        String subtitle = this.subtitle;
        String externalSubtitle = this.externalSubtitle;
        String mediaId = this.mediaId;
        String mxPackage = this.mxPackage;
        int index = this.index;
        Integer episodeId = this.episodeId;
        String mediaType = this.mediaType;
        Integer quality = this.quality;
        float value_ = this.value_;
        String size = this.size;
        String fileName = this.fileName;
        int initial = this.initial;
        // Fails with NullPointerException before any dialog is built if no owner was supplied,
        // since every path below reads through it.
        Objects.requireNonNull(owner);
        // A null session is treated the same as a disconnected one, and the short-circuit keeps
        // isConnected from being called on null.
        if (castSession == null || !castSession.isConnected()) {
            // Built on the owner's holder host context, so that holder chain must be live when the
            // click arrives.
            final Dialog dialog1 = new Dialog(owner.holder.host.context);
            // The parameters come from the dialog window prepared with the bottom stream layout;
            // they are adjusted below and only applied to the window after show().
            WindowManager.LayoutParams windowLayoutParams = c_2.b(0, MiscUtils.createDialogWindow(dialog1, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.a_2.e(dialog1, windowLayoutParams);
            windowLayoutParams.gravity = Gravity.BOTTOM;
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog1.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog1.findViewById(R.id.mxPlayer);
            LinearLayout easyPlexPlayer = (LinearLayout) dialog1.findViewById(R.id.easyplexPlayer);
            LinearLayout web_video_cast = (LinearLayout) dialog1.findViewById(R.id.webCast);
            LinearLayout localcast = (LinearLayout) dialog1.findViewById(R.id.localcast);
            LinearLayout installVLC = (LinearLayout) dialog1.findViewById(R.id.installVLC);
            LinearLayout installMXPLAYER = (LinearLayout) dialog1.findViewById(R.id.installMXPLAYER);
            LinearLayout installWebVCast = (LinearLayout) dialog1.findViewById(R.id.installWebVCast);
            LinearLayout installLc = (LinearLayout) dialog1.findViewById(R.id.installLC);
            // Each check queries the package manager once; its result decides whether the matching
            // launch row or install row is wired up.
            boolean _proButton = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", owner.holder.host.context.getPackageManager());
            boolean _stableButton = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", owner.holder.host.context.getPackageManager());
            boolean _vlcButton = PlayerUtils.isPackageInstalled("org.videolan.vlc", owner.holder.host.context.getPackageManager());
            boolean _webVideoCastButton = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", owner.holder.host.context.getPackageManager());
            boolean _localCastButton = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", owner.holder.host.context.getPackageManager());

            // Set click listeners for each button
            if (_vlcButton) {
                vlc.setVisibility(View.VISIBLE);
                vlc.setOnClickListener(new DialogActionClickListener3(owner, options, which, item, dialog1, 2));
            } else {
                // When the package is missing, the install row is made visible and the launch row
                // hidden, so only one of the pair is active.
                installVLC.setVisibility(View.VISIBLE);
                vlc.setVisibility(View.GONE);
                installVLC.setOnClickListener(new ActionClickListener4(owner, dialog1, 3));
            }

            // The row is offered if either of the two package variants is installed; both flags
            // are already computed, so the non-short-circuit or costs nothing.
            if (_proButton | _stableButton) {
                mxPlayer.setVisibility(View.VISIBLE);
                mxPlayer.setOnClickListener(new DialogActionListener2(owner, options, which, item, dialog1, 3));
            } else {
                installMXPLAYER.setVisibility(View.VISIBLE);
                mxPlayer.setVisibility(View.GONE);
                installMXPLAYER.setOnClickListener(new ViewClickDispatcher(owner, dialog1, 5));
            }

            if (_webVideoCastButton) {
                web_video_cast.setVisibility(View.VISIBLE);
                web_video_cast.setOnClickListener(new AdChooserClickListener(owner, options, which, item, dialog1, 1));

            } else {
                installWebVCast.setVisibility(View.VISIBLE);
                web_video_cast.setVisibility(View.GONE);
                installWebVCast.setOnClickListener(new ItemActionClickListener(owner, dialog1, 3));

            }


            if (_localCastButton) {
                localcast.setVisibility(View.VISIBLE);
                localcast.setOnClickListener(new OptionClickListener(owner, options, which, item, dialog1, 1));

            } else {
                installLc.setVisibility(View.VISIBLE);
                installLc.setOnClickListener(new ClickRouter(owner, dialog1, 6));
            }

            // The built-in player row is wired whatever packages are installed, and it receives
            // every field captured at construction together with the dialog it lives in.
            easyPlexPlayer.setOnClickListener(new PlayerLaunchClick(owner, item, mediaUrl, videoUrl, customUrl, options, urlOffset, checks, startIndex, posterUrl, backgroundUrl, subtitle, externalSubtitle, mediaId, mxPackage, index, mediaType, episodeId, quality, value_, size, fileName, initial, dialog1));

            // The dialog is shown and the bottom, match-parent attributes are set on its window;
            // the close button is then wired to a listener holding this dialog.
            dialog1.show();
            dialog1.getWindow().setAttributes(windowLayoutParams);

            dialog1.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog1, 2));
            dialog1.show();
            dialog1.getWindow().setAttributes(windowLayoutParams);

        } else {
            // Needs at least one source group with at least one source, or get(0) throws
            // IndexOutOfBoundsException; the clicked entry must be a QualityOption or the cast
            // throws ClassCastException.
            owner.holder.startCast(item.getSourceGroups().get(0).getSources().get(0), castSession, ((QualityOption) options.get(which)).url, item);
        }
    }
}
