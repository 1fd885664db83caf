/*
 * Handles a pick in a list dialog for one of two hosts, chosen by mode. Mode 0 treats the pick as
 * a quality index and opens the bottom player sheet for latest episodes, wiring each of its four
 * rows with the qualities and that index. Any other mode treats the pick as an index into a
 * season's stream sources and routes it by the source's flags. Downloads disabled shows a message,
 * external opens the link with an ACTION_VIEW intent, and embed resolves the page through
 * DialogBuilder with a callback. Otherwise the link goes to the adapter's download handling.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import app.extractor.DialogBuilder;
import app.vallevo.listeners.PlaybackChoiceCallback;
import app.vallevo.listeners.SeasonAdapter;
import app.vallevo.listeners.SeasonQualityCallback;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.ui.listeners.AllDismissClickListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogActionListener2;
import app.ui.listeners.ItemActionClickListener2;
import app.util.AppConstants;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StreamOptionClickListener2 implements DialogInterface.OnClickListener {
    public final Object host;
    /**
     * A quality list in mode 0; a List of StreamSource in other modes.
     */
    public final Object sources;
    /**
     * LatestEpisodes in mode 0; a stream.StreamItem in other modes.
     */
    public final Object episodes;
    public final int mode;

    public StreamOptionClickListener2(Object host, Object sources, Object episodes, int mode) {
        this.mode = mode;
        this.host = host;
        this.sources = sources;
        this.episodes = episodes;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;

        if (mode != 0) {
            SeasonAdapter seasonAdapter = (SeasonAdapter) this.host;
            List list = (List) this.sources;
            stream.StreamItem mediaSource = (stream.StreamItem) this.episodes;
            Objects.requireNonNull(seasonAdapter);
            // A getDownloadDisabled() value of 1 blocks everything below; any other value,
            // including 0, lets the pick through.
            if (((StreamSource) list.get(i)).getDownloadDisabled() != 1) {
                // Both halves test external, then embed, then a plain link. When
                // getDownloadOptions() is 1, embed uses SeasonQualityCallback and a plain link
                // opens the download options dialog; otherwise embed uses PlaybackChoiceCallback
                // and a plain link starts the download.
                if (seasonAdapter.settingsProvider.getSettings().getDownloadOptions() == 1) {
                    if (((StreamSource) list.get(i)).getExternal() == 1) {
                        seasonAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamSource) list.get(i)).getLink())));
                    } else if (((StreamSource) list.get(i)).getEmbed() == 1) {
                        seasonAdapter.playbackHelper = new DialogBuilder(seasonAdapter.context);

                        // The resolver key is copied into the static DialogBuilder field only when
                        // it is set and non-empty; otherwise the earlier static value stays.
                        if (seasonAdapter.settingsProvider.getSettings().getResolverKey() != null && !seasonAdapter.settingsProvider.getSettings().getResolverKey().isEmpty()) {
                            DialogBuilder.resolverKey = seasonAdapter.settingsProvider.getSettings().getResolverKey();
                        }
                        // Both values are static, so they apply to every DialogBuilder, not only
                        // the one created above.
                        DialogBuilder.userAgent = AppConstants.userAgent;
                        DialogBuilder mediaPlayerLauncher = seasonAdapter.playbackHelper;
                        // The callback is attached before resolve() is called and carries the list
                        // and the index i of this pick.
                        mediaPlayerLauncher.callback = new SeasonQualityCallback(seasonAdapter, mediaSource, list, i);
                        mediaPlayerLauncher.resolve(((StreamSource) list.get(i)).getLink());
                    } else {
                        String link = ((StreamSource) list.get(i)).getLink();
                        StreamSource streamSource = (StreamSource) list.get(i);
                        seasonAdapter.showDownloadOptionsDialog(mediaSource, link);
                    }
                } else if (((StreamSource) list.get(i)).getExternal() == 1) {
                    seasonAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamSource) list.get(i)).getLink())));
                } else if (((StreamSource) list.get(i)).getEmbed() == 1) {
                    seasonAdapter.playbackHelper = new DialogBuilder(seasonAdapter.context);

                    if (seasonAdapter.settingsProvider.getSettings().getResolverKey() != null && !seasonAdapter.settingsProvider.getSettings().getResolverKey().isEmpty()) {
                        DialogBuilder.resolverKey = seasonAdapter.settingsProvider.getSettings().getResolverKey();
                    }
                    DialogBuilder.userAgent = AppConstants.userAgent;
                    DialogBuilder mediaPlayerLauncher = seasonAdapter.playbackHelper;
                    mediaPlayerLauncher.callback = new PlaybackChoiceCallback(seasonAdapter, mediaSource, list, i);
                    mediaPlayerLauncher.resolve(((StreamSource) list.get(i)).getLink());
                } else {
                    // A plain link starts the download directly, with the entry also cast to
                    // streams.StreamLink.
                    seasonAdapter.startDownload(mediaSource, ((StreamSource) list.get(i)).getLink(), (streams.StreamLink) list.get(i));
                }
            } else {
                Context context = seasonAdapter.context;
                DialogUtils.showMessage(context, context.getString(R.string.about_no_stream_download));
            }
            // Returning here keeps the season path from running into the mode 0 code below.
            return;
        }
        QualityPickerListener qualityPickerListener = (QualityPickerListener) this.host;
        ArrayList qualities = (ArrayList) this.sources;
        LatestEpisodes episodes = (LatestEpisodes) this.episodes;
        Objects.requireNonNull(qualityPickerListener);
        // Mode 0 builds the bottom sheet with feature 1 (no title), a transparent background,
        // gravity 80 (bottom) and -1 (MATCH_PARENT) for both sizes.
        Dialog dialog = new Dialog(qualityPickerListener.holder.owner.context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);

        // Each row listener receives the pick i with the qualities and episodes; the easyplex row
        // takes episodes before qualities.
        vlcLayout.setOnClickListener(new DialogActionClickListener3(qualityPickerListener, qualities, i, episodes, dialog, 1));
        mxPlayerLayout.setOnClickListener(new DialogActionListener(qualityPickerListener, qualities, i, episodes, dialog, 3));
        webCastLayout.setOnClickListener(new DialogActionListener2(qualityPickerListener, qualities, i, episodes, dialog, 2));
        easyplexLayout.setOnClickListener(new ItemActionClickListener2(qualityPickerListener, episodes, qualities, i, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new AllDismissClickListener(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
