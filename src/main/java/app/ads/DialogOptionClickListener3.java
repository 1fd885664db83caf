/*
 * Implements one click listener shared by several dialogs: kind selects one of six branches, and
 * each branch casts host, payload and extra to the types it expects. Every branch takes a URL from
 * a source list or an episode stream, opens it through StreamUtils or an adapter listener, and
 * then hides the dialog. The constructor chosen decides which argument lands in payload and which
 * in extra. Callers must therefore pair each kind with the matching constructor and argument
 * types, or the casts throw ClassCastException on click.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.model.MediaItem2;
import quality.QualityOption;
import app.ads.sources.MediaSource;
import app.ads.util.StreamUtils;
import app.home.model.HomeData;
import app.vallevo.listeners.StreamSelectionCallback;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

/**
 * All fields are final and set once, so repeated clicks on the same view repeat the same action
 * with the same index.
 */
public final class DialogOptionClickListener3 implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Position chosen in the earlier list; branches 1, 3, 4 and the default use it to pick the
     * source URL, and branch 0 to pick the stream.
     */
    public final int index;
    public final Object host;
    public final Object payload;
    public final Object extra;
    /**
     * Values 0 to 4 select a specific branch; any other value, including a negative one, runs the
     * default branch.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Plays the stream at index from the first episode in details, so details needs at
            // least one episode and index must be a valid stream position.
            case 0: {
                SourceQualityCallback holder = (SourceQualityCallback) host;
                LatestEpisodes episode = (LatestEpisodes) payload;
                HomeData details = (HomeData) extra;
                int index = this.index;
                Dialog dialog = this.dialog;
                EpisodesAdapter.QualityResultListener.playEpisode(
                        holder.host, episode, details.getEpisodes().get(0).getStreams().get(index).getLink()
                );
                // hide() leaves the Dialog object alive rather than dismissing it.
                dialog.hide();
                return;
            }
            case 1: {
                SourceQualityListener listener = (SourceQualityListener) host;
                ArrayList<QualityOption> extra = (ArrayList<QualityOption>) this.extra;
                int position = index;
                LatestEpisodes item = (LatestEpisodes) payload;
                Dialog currentDialog = dialog;
                // The owner's context and homeData travel with the chosen URL, e.g. index 0 opens
                // extra.get(0).url.
                StreamUtils.playEpisode(
                        listener.owner.outer.context, extra.get(position).url, item, listener.owner.outer.homeData
                );
                currentDialog.hide();
                return;
            }
            // The URL always comes from the first entry of fList, while index still selects an
            // entry from the media's item list, so both lists must be non-empty and index must be
            // in range for that item list.
            case 2: {
                FeaturedAdapter.AdsListener.AdHostSink sink = (FeaturedAdapter.AdsListener.AdHostSink) host;
                ArrayList<QualityOption> fList = (ArrayList<QualityOption>) payload;
                Media selectedMedia = (Media) extra;
                Dialog currentDialog = dialog;
                MediaItem2 item = (MediaItem2) selectedMedia.getMediaItems().get(index);
                StreamUtils.openMedia(sink.adHost
                                .outer.activity, fList.get((int) 0).url, selectedMedia,
                        sink.adHost.outer
                                .activityContext);
                currentDialog.hide();
                return;
            }
            case 3: {
                SourceQualityCallback2 holder = (SourceQualityCallback2) host;
                ArrayList<QualityOption> sourceList = (ArrayList<QualityOption>) this.payload;
                int position =
                        index;
                Media selectedMedia = (Media) extra;
                Dialog currentDialog = dialog;

                // The chosen source URL is paired with the first media source of the first source
                // group, so both of those lists must be non-empty.
                StreamUtils.openMediaSource(
                        holder.owner.outer.activity, sourceList.get(position).url, selectedMedia.getSourceGroups().get((int) 0).getMediaSources().get((int) 0),
                        holder.owner.outer.activityContext
                );
                currentDialog.hide();
                return;
            }
            // Built by CastSessionClickListener through the first constructor, which puts the
            // source list in extra and the episode in payload.
            case 4: {
                QualitySelectionCallback2 qualityListener = (QualitySelectionCallback2) host;
                ArrayList<QualityOption> item2List = (ArrayList<QualityOption>) this.extra;
                int position = index;
                LatestEpisodes item = (LatestEpisodes) payload;
                Dialog root = this.dialog;

                StreamUtils.openEpisodeStream(
                        qualityListener.host.outer.context, item2List.get(position).url, item, qualityListener.host.outer.homeData
                );
                root.hide();
                return;
            }

            // Expects a StreamSelectionCallback host, a source list in payload and a MediaSource
            // in extra, and passes the host's activityContext rather than homeData.
            default: {
                StreamSelectionCallback handler = (StreamSelectionCallback) this.host;
                ArrayList<QualityOption> sources = (ArrayList<QualityOption>) payload;
                int position =
                        index;
                MediaSource item2 = (MediaSource) extra;
                Dialog currentDialog = this.dialog;
                StreamUtils.openEpisodeStream(
                        handler.outer.outer.context, sources.get(position).url, item2,
                        handler.outer.outer.activityContext
                );
                currentDialog.hide();
                return;
            }
        }
    }


    /**
     * Stores the list in extra and the episode in payload, the reverse of the other two
     * constructors; a call passing an ArrayList, an int and a LatestEpisodes resolves here as the
     * most specific overload.
     */
    public DialogOptionClickListener3(Object host, ArrayList obj, int index, LatestEpisodes obj2, Dialog dialog, int kind) {

        this.kind = kind;
        this.host = host;
        this.extra = obj;
        this.index = index;
        this.payload = obj2;
        this.dialog = dialog;
    }

    /**
     * Stores obj in payload and obj2 in extra; StreamChoiceListener uses this with an episode and
     * a HomeData for kind 0.
     */
    public DialogOptionClickListener3(Object host, Object obj, Object obj2, int index, Dialog dialog, int kind) {

        this.kind = kind;
        this.host = host;
        this.payload = obj;
        this.extra = obj2;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Same field mapping as the constructor above, but it takes the list before the index.
     */
    public DialogOptionClickListener3(Object host, ArrayList obj, int index, Object obj2, Dialog dialog, int kind) {

        this.kind = kind;
        this.host = host;
        this.payload = obj;
        this.index = index;
        this.extra = obj2;
        this.dialog = dialog;
    }


}
