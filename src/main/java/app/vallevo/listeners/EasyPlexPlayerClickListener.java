/*
 * Plays the first episode of a HomeData item in the app's own player from the bottom stream sheet.
 * On click it reads values from the first episode and its first link, passes the first link's URL
 * with the History, HomeData and Media to ValleVoActivity.openPlayer, and hides the sheet's
 * dialog.
 */
package app.vallevo.listeners;

import app.ui.listeners.StringUtils;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import app.home.model.HomeData;
import stream.StreamItem;
import streams.StreamLink;

public final class EasyPlexPlayerClickListener implements View.OnClickListener {
    public final ValleVoActivity.SeriePresenter owner;
    public final History history;
    public final HomeData details;
    public final Media media;
    /**
     * Sheet that holds this row; it is hidden after the player opens.
     */
    public final Dialog dialog;

    public EasyPlexPlayerClickListener(ValleVoActivity.SeriePresenter valleVoPresenter, History history, HomeData homeData, Media media, Dialog dialog1) {
        owner = valleVoPresenter;
        this.history = history;
        details = homeData;
        this.media = media;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        ValleVoActivity.SeriePresenter valleVoPresenter = owner;
        History history = this.history;
        HomeData episodes = details;
        Media media = this.media;
        Dialog dialog = this.dialog;

        final ValleVoActivity activity = valleVoPresenter.outer;
            // Float.parseFloat throws NumberFormatException for a non-numeric rating, and
            // NullPointerException for a null one, which stops the click before the player opens;
            // get(0) also needs a non-empty episode list.
            float rating = Float.parseFloat(((StreamItem) episodes.getEpisodes().get(0)).getRating());
            String name = history.getName();
            String poster = history.poster;
            Integer episodeNumber = StringUtils.toEpisodeNumber((StreamItem) episodes.getEpisodes().get(0));
            String title = ((StreamItem) episodes.getEpisodes().get(0)).getTitle();
            String showId = String.valueOf(((StreamItem) episodes.getEpisodes().get(0)).getId());
            String backdrop = history.backdrop;
            String cover = history.cover;
            String tvShowId = String.valueOf(((StreamItem) episodes.getEpisodes().get(0)).getId());
            String episodeThumb = ((StreamItem) episodes.getEpisodes().get(0)).getCover();
            // This listener is given no link index, so every link value is read from index 0; an
            // episode with no links throws IndexOutOfBoundsException here.
            String quality = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getQuality();
            String url = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getUrl();
            int size = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getSize();
            int height = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getHeight();
            String host = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getHostName();
            String label = ((StreamLink) ((StreamItem) episodes.getEpisodes().get(0)).getLinks().get(0)).getLabel();

            ValleVoActivity.openPlayer(activity, url, history, episodes, media);

            // hide runs only after openPlayer returns, so if any read or the player call throws,
            // the sheet stays on screen.
            dialog.hide();


    }
}
