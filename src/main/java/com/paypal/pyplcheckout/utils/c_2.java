/*
 * Handles clicks on quality or stream choices. Each instance fixes a kind, an owner, a list, an
 * index, a selected item and usually a dialog, and onClick uses the kind to pick the branch. Most
 * branches find a URL by index in a list of QualityOption entries or stream links, start playback
 * through PlayerUtils or the owner with the matching settings object, and then hide the dialog.
 * Kind 1 instead sends the URL to an external video player and opens that app's store page when it
 * is missing.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import app.ads.QualitySelectionCallback2;
import app.ads.SourceQualityCallback;
import app.ads.SourceQualityCallback2;
import app.home.model.HomeData;
import app.player.options.EpisodeHolder;
import app.vallevo.listeners.StreamSelectionCallback;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.animes.AnimeDetailsFragment;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

import settings.ActivityContext;

import java.util.ArrayList;
import java.util.Objects;

import stream.StreamItem;
import streams.StreamLink;

import app.util.PlayerUtils;

import quality.QualityOption;

import seasons.EpisodeItem;

import app.model.MediaItem2;

public final class c_2 implements View.OnClickListener {
    /**
     * Kind; 0 to 7 have cases and any other value uses the default branch.
     */
    public final int a;
    /**
     * Index into the chosen list; an index past its end throws IndexOutOfBoundsException on click.
     */
    public final int c;
    /**
     * d is the owner, e the list or data object, f the selected item and g the dialog, except that
     * kind 0 stores three radio buttons in e, f and g.
     */
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /**
     * General constructor: the caller supplies the kind, so it can build any branch, 0 and 7
     * included.
     */
    public c_2(Object owner, Object list, int index, Object selected,
               Dialog dialog, int kind) {
        this.a = kind;
        this.d = owner;
        this.e = list;
        this.c = index;
        this.f = selected;
        this.g = dialog;
    }

    /**
     * Fixes kind 0 and stores the maker, the three radio buttons and the index for DialogMaker.m.
     */
    public c_2(DialogMaker maker, RadioButton first, RadioButton second,
               RadioButton third, int index) {
        this.a = 0;
        this.d = maker;
        this.e = first;
        this.f = second;
        this.g = third;
        this.c = index;
    }

    /**
     * Fixes kind 7; its argument order differs from the general constructor, with the media given
     * before the index.
     */
    public c_2(app.player.options.StreamSelectionCallback callback,
               ArrayList list, Media selected, int index, Dialog dialog) {
        this.a = 7;
        this.d = callback;
        this.e = list;
        this.f = selected;
        this.c = index;
        this.g = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                DialogMaker.m((DialogMaker) (d), (RadioButton) (e),
                        (RadioButton) (f), (RadioButton) (g), c, view);
                break;
            case 1:
                AnimeDetailsFragment fragment = (AnimeDetailsFragment) (d);
                ArrayList qualities = (ArrayList) (e);
                int i = c;
                History history = (History) (f);
                Dialog dialog0 = (Dialog) (g);
                Objects.requireNonNull(fragment);
                // Builds a VIEW intent with a video MIME type, and setPackage limits it to one
                // external player, so no chooser appears.
                Intent intent = new Intent("android.intent.action.VIEW");
                // With index 2 the URL is the third QualityOption's url; an index outside the list
                // throws before any intent is sent.
                intent.setDataAndType(Uri.parse(
                        ((QualityOption) (qualities.get
                                (i))).url),
                        "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                // The User-Agent from settings goes into a Bundle attached under two extra keys,
                // the Android HTTP headers key and a plain one, so a player reading either key
                // receives it.
                Bundle headers = new Bundle();
                headers.putString("User-Agent",
                        fragment.holder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only after a successful start; when the player is not
                // installed, the store page for that package opens and the dialog stays shown.
                try {
                    fragment.holder.outer.startActivity(intent);
                    dialog0.hide();
                } catch (ActivityNotFoundException e) {
                    Intent market = new Intent("android.intent.action.VIEW");
                    market.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    fragment.holder.outer.startActivity(market);
                }
                break;
            case 2:
                SourceQualityCallback callback = (SourceQualityCallback) (d);
                HomeData homeData = (HomeData) (e);
                int i0 = c;
                LatestEpisodes episode0 = (LatestEpisodes) (f);
                Dialog dialog1 = (Dialog) (g);
                // Here the index picks a link from the first episode of the home data, not a
                // quality option; e.g. index 1 plays the second link of episode 0.
                PlayerUtils.playEpisodeStream(callback.host.outer.context,
                        ((StreamLink) ((StreamItem) homeData.getEpisodes().get
                                        (0)).getLinks().get(i0))
                                .getLink(), episode0, callback.host.outer.settingsManager);
                dialog1.hide();
                break;
            case 3:
                SourceQualityCallback2 callback2 = (SourceQualityCallback2) (d);
                ArrayList qualities0 = (ArrayList) (e);
                int i1 = c;
                Media media0 = (Media) (f);
                Dialog dialog2 = (Dialog) (g);
                // The URL comes from the chosen quality option, while the stream item passed along
                // is the first stream of the media's first episode item.
                PlayerUtils.playMovieStream(callback2.owner.outer.context,
                        ((QualityOption) (qualities0.get
                                (i1))).url, (StreamItem) ((EpisodeItem)
                                (media0.getEpisodeItems().get
                                        (0))).getStreams().get(0),
                        callback2.owner.outer.settingsManager);
                dialog2.hide();
                break;
            case 4:
                QualitySelectionCallback2 callback3 = (QualitySelectionCallback2) (d);
                ArrayList qualities1 = (ArrayList) (e);
                int i2 = c;
                LatestEpisodes episode1 = (LatestEpisodes) (f);
                Dialog dialog3 = (Dialog) (g);
                PlayerUtils.startEpisodeStream(callback3.host.outer.context,
                        ((QualityOption) (qualities1.get
                                (i2))).url, episode1, callback3.host.outer.settingsManager);
                dialog3.hide();
                break;
            case 5:
                MovieNotificationLaunchActivity launchActivity =
                        (MovieNotificationLaunchActivity) (d);
                Media media1 = (Media) (e);
                int i3 = c;
                String url = (String) (f);
                Dialog dialog4 = (Dialog) (g);
                // The index is passed to the owner and also picks the matching entry from media1's
                // videos, so it must be valid for that list.
                launchActivity.playSelectedStream(media1, i3, launchActivity.settingsManager, url,
                        (MediaItem2) (media1.getVideos().get(i3)));
                dialog4.hide();
                break;
            case 6:
                StreamSelectionCallback callback4 =
                        (StreamSelectionCallback) (d);
                ArrayList qualities2 = (ArrayList) (e);
                int i4 = c;
                StreamItem stream = (StreamItem) (f);
                Dialog dialog5 = (Dialog) (g);
                // The context and settings provider are reached two outer levels up from the
                // callback.
                PlayerUtils.playStreamItem(callback4.outer.outer.context,
                        ((QualityOption) (qualities2.get
                                (i4))).url, stream,
                        callback4.outer.outer.settingsProvider);
                dialog5.hide();
                break;
            case 7:
                app.player.options.StreamSelectionCallback callback5 =
                        (app.player.options.StreamSelectionCallback) (d);
                ArrayList qualities3 = (ArrayList) (e);
                Media media2 = (Media) (f);
                int i5 = c;
                Dialog dialog6 = (Dialog) (g);
                Context context = callback5.holder.parent.outer.context;
                // The link always comes from the first quality option, not from index c, so an
                // empty list throws here.
                String link = ((QualityOption) (qualities3.get(0))).url;
                ActivityContext activityContext = callback5.holder.parent.outer.activityContext;
                MediaItem2 video = (MediaItem2) (media2.getVideos().get(i5));
                // Passes the activity context object, not a settings manager, as the last
                // argument.
                PlayerUtils.playMediaLink(context, link, media2, activityContext);
                dialog6.hide();
                break;
            default:
                EpisodeHolder episodeHolder = (EpisodeHolder) (d);
                ArrayList qualities4 = (ArrayList) (e);
                int i6 = c;
                HomeData homeData0 = (HomeData) (f);
                Dialog dialog7 = (Dialog) (g);
                // The stream item is the first element of the home data's episodes, paired with
                // the URL of the chosen quality option.
                PlayerUtils.playStreamItem(episodeHolder.holder.parent.outer.context,
                        ((QualityOption) (qualities4.get
                                (i6))).url,
                        (StreamItem) (homeData0.getEpisodes().get(0)),
                        episodeHolder.holder.parent.outer.activityContext);
                dialog7.hide();
                break;
        }
    }
}
