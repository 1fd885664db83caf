package com.fenlanex.ui.animes;

import android.app.AlertDialog;

import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import app.ui.listeners.StreamPlayerDialogListener;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Told the qualities the resolver found for the embedded link of an anime episode resumed from the
 * history: one is picked in a dialog (StreamPlayerDialogListener), then handed to a player.
 */
public class AnimeDetailsFragment implements DialogBuilder.QualityCallback {

    public final AnimeDetailsActivity.StreamHost owner;
    public final AnimeDetailsActivity.StreamHost parent;
    public final AnimeDetailsActivity.StreamHost holder;
    public final History history;
    public final HomeData streams;
    public final Media media;
    /** The index of the picked link among the episode's videos. */
    public final int source;

    public AnimeDetailsFragment(AnimeDetailsActivity.StreamHost owner, History history, HomeData streams, Media media, int source) {
        this.owner = owner;
        this.parent = owner;
        this.holder = owner;
        this.history = history;
        this.streams = streams;
        this.media = media;
        this.source = source;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        String[] labels = new String[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(owner.outer).setTitle(R.string.select_qualities)
                .setItems(labels, new StreamPlayerDialogListener(this, qualities, history, streams, media)).show();
    }

    @Override
    public void onError() {
        PlayerUtils.showToast(owner.outer, owner.outer.getString(R.string.error));
    }
}
