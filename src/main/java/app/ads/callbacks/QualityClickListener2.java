/*
 * Handles a pick in a quality dialog in one of two modes fixed by the constructor used. For an
 * episode row, the chosen stream link opens in an embed activity, goes through the link extractor
 * or plays directly, by its flags. For a media item, the chosen quality's URL and the selected
 * video's fields become playback data that the player activity starts. Fields are stored as
 * Object, so each branch casts them back to the types its constructor took.
 */
package app.ads.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.extractor.DialogBuilder;
import app.model.MediaItem2;
import app.media.MediaIntentBuilder;
import stream.StreamItem;
import streams.StreamLink;
import quality.QualityOption;
import app.util.AppConstants;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class QualityClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final int position;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 comes from the episode constructor; the default branch serves mode 1.
        switch (mode) {
            case 0: {
                EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) this.target;
                StreamItem item = (StreamItem) this.data;
                Context context = (Context) this.extra;
                int itemPosition = this.position;
                Objects.requireNonNull(viewHolder);
                // which indexes the item's links, and the embed flag is checked first, so a link
                // with both flags set opens as embed.
                if (((StreamLink) item.getLinks().get(which)).getEmbed() == 1) {
                    String link = ((StreamLink) item.getLinks().get(which)).getLink();
                    Intent intent;
                    // The embed activity receives only the link URL, under the key link, and is
                    // started from the adapter's context.
                    intent = new Intent(viewHolder.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    viewHolder.adapter.context.startActivity(intent);
                } else if (((StreamLink) item.getLinks().get(which)).getSupportedHosts() == 1) {
                    DialogBuilder builder = new DialogBuilder(context);
                    // The extractor's custom config is a static field and is overwritten only when
                    // settings hold a non-empty value; otherwise the value already there stays.
                    if (viewHolder.adapter.playerConfig.getSettings()
                            .getExtractorConfig() != null &&
                            !viewHolder.adapter.playerConfig.getSettings()
                                    .getExtractorConfig().isEmpty()) {
                        DialogBuilder.customConfig
                                = viewHolder.adapter.playerConfig.getSettings()
                                .getExtractorConfig(); }
                    // The base config is set to the built-in default before every extraction.
                    DialogBuilder.baseConfig = AppConstants.DEFAULT_EXTRACTOR_CONFIG;
                    // The listener is set before extract() so results reach this row, and it gets
                    // both the row position and which.
                    builder.listener = new QualitySelectListener(viewHolder, context, item, itemPosition, which);
                    builder.extract(((StreamLink) item.getLinks().get(which)).getLink());
                } else {
                    // Links with neither flag play straight from their URL, and the link object is
                    // passed along.
                    viewHolder.startPlayback(item, ((StreamLink) item.getLinks().get(which)).getLink(), itemPosition, (StreamLink) item.getLinks().get(which));
                }

            }
            // Keeps mode 0 from falling into the default branch.
            break;
            default: {
                QualitySelectionCallback2 callback = (QualitySelectionCallback2) this.target;
                Media media = (Media) this.data;
                int itemPosition = this.position;
                ArrayList options = (ArrayList) this.extra;
                // For example, which 1 with itemPosition 0 plays the second option's URL with the
                // first video's server and DRM fields.
                InterstitialMediaAdapter adapter = callback.owner;
                // Here which indexes the quality options, while itemPosition picks the video whose
                // server, HLS flag and DRM fields are used. The playback data is stored on the adapter
                // before playback starts.
                adapter.playbackData = MediaIntentBuilder.create(media.getId(), null, ((MediaItem2) media.getVideos().get(itemPosition)).getServer(), "0", media.getTitle(), ((QualityOption) options.get(which)).url, media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(), ((MediaItem2) media.getVideos().get(itemPosition)).getHls(), null, media.getImdbId(), media.getPosterPath(), media.getEmbed(), media.getYoutube(), adapter.sourceTag, null, media.getVoteAverage(),
                                ((MediaItem2) media.getVideos().get(itemPosition)).getDrmUuid(), ((MediaItem2) media.getVideos().get(itemPosition)).getDrmLicenceUri(), ((MediaItem2) media.getVideos().get(itemPosition)).getDrm());
                // The player's quality button offers the links of the title it plays from now on.
                ((EasyPlexMainPlayer) adapter.context).getIntent().putExtra("movie", media);
                ((EasyPlexMainPlayer) adapter.context).startPlayback(adapter.playbackData);
            }
        }
    }
    /**
     * Episode constructor: mode 0, with the context kept in extra.
     */
    public QualityClickListener2(EpisodeAdapter.EpisodeViewHolder viewHolder,
                                 StreamItem item,
                                 Context context,
                                 int position) {
        this.mode = 0;
        this.target = viewHolder;
        this.data = item;
        this.extra = context;
        this.position = position;
    }
    /**
     * Media constructor: mode 1, with the quality list kept in extra, whose items must be
     * QualityOption.
     */
    public QualityClickListener2(QualitySelectionCallback2 callback,
                                 Media media,
                                 int position,
                                 ArrayList arrayList) {
        this.mode = 1;
        this.target = callback;
        this.data = media;
        this.position = position;
        this.extra = arrayList;
    }
}
