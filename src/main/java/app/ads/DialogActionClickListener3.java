/*
 * One click listener shared by several stream-choice dialogs. The id chosen at construction
 * decides how the untyped slots obj1, obj2 and obj3 are cast, and which StreamUtils or player call
 * is made with the option or item at pos; the branch then hides the dialog it was built with. The
 * six-argument constructor takes the id directly, while the other two fix it to 3 and 4. Callers
 * must pass objects that match the id, because a mismatch only shows up as a ClassCastException on
 * click.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.ValleVoQualityCallback;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.sources.MediaSource;
import quality.QualityOption;
import app.ads.util.StreamUtils;
import app.vallevo.listeners.StreamSelectionCallback;
import app.player.options.HistoryAdapter.HistoryViewHolder;
import app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost;
import app.player.options.StreamOptionsCallback;
import app.home.model.HomeData;

public final class DialogActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 5 each have their own case, and any other value falls to
     * the default branch.
     */
    public final int id;
    public final Object obj1;
    public final Object obj2;
    public final int pos;
    public final Object obj3;
    public final Dialog dialog;

    /**
     * Generic form; for example, EpisodeServerClickListener passes a QualitySelectionCallback, the
     * quality list, the tapped item, a LatestEpisodes and id 0.
     */
    public DialogActionClickListener3(Object obj1, Object obj2, int pos, Object obj3, Dialog dialog, int id) {
        this.id = id;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.pos = pos;
        this.obj3 = obj3;
        this.dialog = dialog;
    }

    /**
     * Fixes id to 3; obj2 takes the options list and obj3 the MediaSource, the reverse of the
     * argument order.
     */
    public DialogActionClickListener3(StreamSelectionCallback callback, MediaSource mediaSource, int position, ArrayList options, Dialog dialog) {
        id = 3;
        this.obj1 = callback;
        this.obj3 = mediaSource;
        this.pos = position;
        this.obj2 = options;
        this.dialog = dialog;
    }

    /**
     * Fixes id to 4, storing the HomeData in obj3 and the options in obj2.
     */
    public DialogActionClickListener3(ValleVoQualityCallback holder, HomeData data, ArrayList options, int position, Dialog dialog) {
        id = 4;
        this.obj1 = holder;
        this.obj3 = data;
        this.obj2 = options;
        this.pos = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                // Id 0: plays the chosen quality URL for a LatestEpisodes, taking the context and
                // language from the callback's listener owner.
                final QualitySelectionCallback callback = (QualitySelectionCallback) this.obj1;
                final ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                final int position = this.pos;
                final LatestEpisodes episode = (LatestEpisodes) this.obj3;
                final Dialog dialog = this.dialog;
                StreamUtils.startEpisodeStream( callback.listener.owner.context, options.get(position).url, episode, callback.listener.owner.lang);
                dialog.hide();
                return;
            }
            case 1: {
                // Id 1: like id 0, but passes the owner's episode key instead of the language.
                QualityPickerListener qualityPickerListener = (QualityPickerListener) this.obj1;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                int position = this.pos;
                LatestEpisodes episode = (LatestEpisodes) this.obj3;
                Dialog dialog = this.dialog;
                StreamUtils.startEpisodeStreamWithKey( qualityPickerListener.holder.owner.context, options.get(position).url, episode, qualityPickerListener.holder.owner.episodeKey);
                dialog.hide();
                return;
            }
            case 2: {
                // Id 2: plays the chosen URL against the first source of the Media's first source
                // group; an empty group or source list throws IndexOutOfBoundsException.
                final StreamPicker streamPicker = (StreamPicker) this.obj1;
                final ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                final int position = this.pos;
                final Media media = (Media) this.obj3;
                final Dialog dialog = this.dialog;
                StreamUtils.startMediaStream( streamPicker.owner.owner.context, options.get(position).url, media.getSourceGroups().get(0).getSources().get(0), streamPicker.owner.owner.viewModel);
                dialog.hide();
                return;
            }
            case 3: {
                // Id 3: the MediaSource must also be a stream.StreamItem; the URL comes from the
                // first option, while the stream is picked at pos.
                final MediaSource mediaSource = (MediaSource) this.obj3;
                final ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                final int position = this.pos;
                final Dialog dialog = this.dialog;
                ((StreamSelectionCallback) this.obj1).outer.playInPlayer((stream.StreamItem) mediaSource, position, options.get(0).url, mediaSource.getStreams().get(position));
                dialog.hide();
                return;
            }
            case 4: {
                final ValleVoQualityCallback seriesDetailsHolder = (ValleVoQualityCallback) this.obj1;
                final HomeData collectionWithStreams = (HomeData) this.obj3;
                final ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                final int pos = this.pos;
                final Dialog dialog = this.dialog;

                // The update clause hides the dialog after each source, so every MediaSource in
                // the HomeData gets startSerieStream with the same URL; with no sources, nothing
                // plays and the dialog stays open.
                for (Iterator<MediaSource> iter = collectionWithStreams.getMediaSources().iterator(); iter.hasNext(); dialog.hide()) {
                    StreamUtils.startSerieStream(seriesDetailsHolder.presenter.outer, options.get(pos).url, iter.next(), seriesDetailsHolder.presenter.outer.settingsManager);
                }
                return;
            }
            case 5: {
                // Id 5: here obj2 is a Media, not an options list, and the link is read from the
                // Media's item at pos, so pos must index getMediaItems().
                final HistoryRowHost callback = (HistoryRowHost) this.obj1;
                final Media media = (Media) this.obj2;
                final int position = this.pos;
                final History history = (History) this.obj3;
                final Dialog dialog = this.dialog;
                HistoryViewHolder.playFromHistory(callback.viewHolder, media, position, history, media.getMediaItems().get(position).getLink());
                dialog.hide();
                return;
            }
            default: {
                // Any other id: plays the chosen URL against the first media source of the
                // HomeData, using the adapter's context and stream option.
                final StreamOptionsCallback callback = (StreamOptionsCallback) this.obj1;
                final ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.obj2;
                final int position = this.pos;
                final HomeData data = (HomeData) this.obj3;
                final Dialog dialog = this.dialog;
                StreamUtils.startSourceStream(callback.callback.viewHolder.adapter.context, options.get(position).url, data.getMediaSources().get(0), callback.callback.viewHolder.adapter.streamOption);
                dialog.hide();
                return;
            }
        }

    }
}
