/*
 * Handles a tap on an item in a choice dialog, in one of two roles fixed by kind. Kind 0 plays the
 * quality option picked from QualitySelectionCallback's list, using the player's current metadata
 * as that callback's unsuccessful path does. Any other kind takes the first StreamItem of a
 * HomeData for a history row. Depending on the tapped link's type and kind, it then opens the link
 * in EmbedActivity, resolves it through DialogBuilder with an EpisodeHolder callback, or asks
 * which player to use.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.ExternalPlayerClickListener;
import app.ui.listeners.QualityChoiceListener;
import app.ui.listeners.ServerActionClickListener;
import app.home.model.HomeData;
import stream.StreamItem;
import streams.StreamLink;
import app.player.options.HistoryAdapter;
import app.player.options.EpisodeHolder;
import player.CastMediaProvider;
import app.util.AppConstants;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import quality.QualityOption;
import app.model.MediaItem2;

public final class StreamClickListener implements DialogInterface.OnClickListener {
    // 0: quality chosen from the player's quality list, otherwise: stream chosen from a history entry
    public final int kind;
    /**
     * source, data and item are untyped and cast in onClick by kind: the callback, option list and
     * MediaItem2 for kind 0, and the row host, HomeData and History otherwise.
     */
    public final Object source;
    public final Object data;
    public final Object item;

    public StreamClickListener(Object source, Object data, Object item, int kind) {
        this.kind = kind;
        this.source = source;
        this.data = data;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                QualitySelectionCallback callback = (QualitySelectionCallback) this.source;
                ArrayList<QualityOption> arrayList = (ArrayList<QualityOption>) this.data;
                MediaItem2 mediaItem2 = (MediaItem2) this.item;
                // Id, title, type and image come from the player's provider, so the adapter's
                // context must be an EasyPlexMainPlayer.
                String mediaId = ((CastMediaProvider) ((EasyPlexMainPlayer) callback.parent.this$0.context).p()).getMediaId();
                String title = ((CastMediaProvider) ((EasyPlexMainPlayer) callback.parent.this$0.context).p()).getTitle();
                String type = ((CastMediaProvider) ((EasyPlexMainPlayer) callback.parent.this$0.context).p()).getCurrentType();
                String image = ((CastMediaProvider) ((EasyPlexMainPlayer) callback.parent.this$0.context).p()).getCurrentImage();
                // The chosen option's link replaces the stream link. Server, HLS flag and DRM
                // come from the MediaItem2 the dialog was opened for, not from the option.
                callback.parent.this$0.repository = MediaIntentBuilder.create(mediaId, null, mediaItem2.getServer(), type, title, arrayList.get(i).link, image, null, null, null, null, null, null, null, null, null, null, mediaItem2.getHls(), null, null, null, 0, 0, null, null, 0.0F, mediaItem2.getDrmUuid(), mediaItem2.getDrmLicenseUri(), mediaItem2.getDrm());
                // The built intent is kept on the adapter's repository field before playMedia
                // reads it back. The navigation is then made visible through the adapter's
                // callback, which must also be an EasyPlexMainPlayer.
                MediaListAdapter adapter = callback.parent.this$0;
                ((EasyPlexMainPlayer) adapter.context).playMedia(adapter.repository);
                ((EasyPlexMainPlayer) callback.parent.this$0.callback).setNavigationVisible(true);
                return;
            }
            default: {
                HistoryAdapter.HistoryViewHolder.HistoryRowHost callback = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) this.source;
                HomeData homeData = (HomeData) this.data;
                History history = (History) this.item;
                Objects.requireNonNull(callback);
                // The tapped index i selects a link of the first StreamItem only, so homeData must
                // hold at least one item and i must be within that item's links. A null or empty
                // URL or referer leaves the previous AppConstants value unchanged.
                if (((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getUrl() != null && !((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getUrl().isEmpty()) {
                    AppConstants.primaryLink = ((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getUrl();
                }
                if (((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getReferer() != null && !((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getReferer().isEmpty()) {
                    AppConstants.secondaryLink = ((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getReferer();
                }
                // Type 1 is tested before kind 1; the embed intent carries only the link, with no
                // movie extra.
                if (((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getType() == 1) {
                    Intent intent = new Intent(callback.this$1.this$0.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getLink());
                    callback.this$1.this$0.context.startActivity(intent);
                } else if (((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getKind() == 1) {
                    // The new DialogBuilder is stored on the history adapter before its cookie,
                    // referer and callback are set and the load starts; its EpisodeHolder callback
                    // receives the row host, HomeData, History and index.
                    callback.this$1.this$0.dialogBuilder = new DialogBuilder(callback.this$1.this$0.context);
                    // Only a non-null, non-empty cookie is copied into the static field; otherwise
                    // whatever cookie was set before stays.
                    if (callback.this$1.this$0.settings.get().getCookie() != null && !callback.this$1.this$0.settings.get().getCookie().isEmpty()) {
                        HistoryAdapter historyAdapter = callback.this$1.this$0;
                        DialogBuilder.cookie = historyAdapter.settings.get().getCookie();
                    }
                    DialogBuilder.referer = AppConstants.defaultReferer;
                    DialogBuilder dialogBuilder = callback.this$1.this$0.dialogBuilder;
                    dialogBuilder.callback = new EpisodeHolder(callback, homeData, history, i);
                    dialogBuilder.load(((StreamLink) ((StreamItem) homeData.getItems().get(0)).getLinks().get(i)).getLink());
                } else {
                    // Any other link opens a full-screen dialog with no title at the bottom
                    // (gravity 80 is Gravity.BOTTOM, -1 is MATCH_PARENT), offering the vlc,
                    // mxPlayer, easyplexPlayer and webCast rows.
                    Dialog dialog = new Dialog(callback.this$1.this$0.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each row gets the host, HomeData, index and dialog, and kinds 5, 4 and 2
                    // choose the behaviour of the shared listener classes; only the easyplexPlayer
                    // row also receives the History.
                    linearLayout.setOnClickListener(new ServerActionClickListener(callback, homeData, i, dialog, 5));
                    linearLayout2.setOnClickListener(new ExternalPlayerClickListener(callback, homeData, i, dialog, 4));
                    linearLayout4.setOnClickListener(new QualityChoiceListener(callback, homeData, i, dialog, 2));
                    linearLayout3.setOnClickListener(new DialogActionListener(callback, homeData, history, i, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 11));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                return;
            }
        }
    }
}
