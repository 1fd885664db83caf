/*
 * Turns the resolver's quality list into a picker: onQualitiesLoaded labels each QualityOption by
 * its quality text and opens a dialog on the activity the presenter holds.
 * ServerSelectClickListener receives the pick along with the full list, episode data, history
 * entry and media. onError shows the app's generic error toast instead.
 */
package com.fenlanex.ui.vallevo;

import android.app.AlertDialog;

import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import app.util.PlayerUtils;
import app.vallevo.listeners.ServerSelectClickListener;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Told the qualities the resolver found for the link of an episode resumed from the history: one
 * is picked in a dialog (ServerSelectClickListener), then played or cast.
 */
public class ValleVoQualityCallback implements DialogBuilder.QualityCallback {

    public final ValleVoActivity.SeriePresenter presenter;
    public final HomeData homeData;
    public final History history;
    public final Media media;

    public ValleVoQualityCallback(ValleVoActivity.SeriePresenter presenter, HomeData homeData, History history, Media media) {
        this.presenter = presenter;
        this.homeData = homeData;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // Labels keep the list's order, so the index the dialog reports for a tap names the same
        // entry in qualities.
        String[] labels = new String[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(presenter.outer).setTitle(R.string.select_qualities)
                .setItems(labels, new ServerSelectClickListener(this, homeData, qualities, history, media))
                .show();
    }

    @Override
    public void onError() {
        PlayerUtils.showToast(presenter.outer, presenter.outer.getString(R.string.error));
    }
}
