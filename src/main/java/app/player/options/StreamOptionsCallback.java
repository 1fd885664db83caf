package app.player.options;

import com.fenlanex.data.local.entity.History;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import quality.QualityOption;

/**
 * Gets the qualities resolved from a source of an episode resumed from the history and plays the
 * first one; the player rows built for it reach the history row through callback.
 */
public class StreamOptionsCallback implements DialogBuilder.QualityCallback {
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost callback;
    public final HomeData data;
    public final History history;
    public final int index;

    public StreamOptionsCallback(HistoryAdapter.HistoryViewHolder.HistoryRowHost callback, HomeData data, History history, int index) {
        this.callback = callback;
        this.data = data;
        this.history = history;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        HistoryAdapter.HistoryViewHolder.playHistory(callback.holder, data, history, index, qualities.get(0).url);
    }

    @Override
    public void onError() {
    }
}
