/*
 * Plays the stream link chosen by index in a dialog list. Kind 0 hands the link to an external
 * player app through a VIEW intent. The other kinds pass it to PlayerUtils with the owning
 * adapter's context and activity context, then hide the dialog. Target and payload are cast per
 * kind, and an index past the end of the videos list throws IndexOutOfBoundsException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

import app.ads.FeaturedAdapter;
import settings.ActivityContext;
import app.home.model.HomeData;
import app.player.options.HistoryAdapter;
import seasons.EpisodeItem;
import app.vallevo.listeners.SeasonAdapter;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;
import app.model.MediaItem2;

/**
 * Handles the click on a stream entry of a dialog and starts playback of the chosen link,
 * either in the external MX Player or in the app's own player.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {
/**
 * target is the host or holder for the kind, and payload is the HomeData, Media or StreamItem that
 * holds the videos.
 */
public final Object target, payload;
/**
 * Position of the chosen link in the videos list.
 */
public final int index;
public final Dialog dialog;
public final int kind;
@Override
public final void onClick(View v) {
switch (this.kind) {

case 0:
    AnimeDetailsActivity.StreamHost anime= (AnimeDetailsActivity.StreamHost)this.target;
        HomeData streamEpisodes=(HomeData)this.payload;
        int position4=this.index;
        Dialog dialog4=this.dialog;
        Objects.requireNonNull(anime);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(
        Uri.parse(((StreamLink) ((StreamItem) streamEpisodes.getEpisodes().get(0)).getVideos().get(position4)).getLink()),
        "video/*"
        );
        // Naming a single package makes startActivity throw ActivityNotFoundException when that
        // app is not installed, which the catch below handles.
        intent.setPackage("com.mxtech.videoplayer.ad");
// Title and poster are for showing them in the external player
        intent.putExtra("title", ((StreamItem) streamEpisodes.getEpisodes().get(0)).getName());
        intent.putExtra("poster", ((StreamItem) streamEpisodes.getEpisodes().get(0)).getPosterPath());
// Some players need headers
        final Bundle headers = new Bundle();
        headers.putString("User-Agent", anime.activity.settingsManager.getSettings().getUserAgent());
        // The same header bundle is put under two keys, so a player that reads either key receives
        // the User-Agent.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);

        try {
            anime.activity.startActivity(intent);
        // The dialog is hidden only after a successful start, so it stays open on the store
        // fallback.
        dialog4.hide();
        } catch(ActivityNotFoundException e) {
        // MX Player is not installed, open its store page instead
        final Intent downloadIntent = new Intent(Intent.ACTION_VIEW).setData(
        Uri.parse("market://details?id=com.mxtech.videoplayer.ad")
        );
            anime.activity.startActivity(downloadIntent);
        }
break;
case 1:
    FeaturedAdapter.AdsListener adsListener= (FeaturedAdapter.AdsListener)this.target;
        Media media=(Media)this.payload;
        int position3=this.index;
        Dialog dialog3=this.dialog;
        // The link comes from the first episode of the first season, and index picks among that
        // episode's videos.
        StreamLink streamLink=((StreamLink)((StreamItem)((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(position3));
        String link2=streamLink.getLink();
        PlayerUtils.playFeaturedEpisode(adsListener.adapter.context, link2, (StreamItem) ((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0), adsListener.adapter.activityContext);
        dialog3.hide();
break;
case 2:
    SeasonAdapter.EpisodeViewHolder episodeViewHolder= (SeasonAdapter.EpisodeViewHolder)this.target;
        StreamItem item=(StreamItem)this.payload;
        int position2=this.index;
        Dialog dialog2=this.dialog;
        // Here the episode item is itself the payload, so index selects directly among its videos.
        StreamLink streamLink1 = (StreamLink) item.getVideos().get(position2);
        String link1 = streamLink1.getLink();
        PlayerUtils.playSeasonEpisode(episodeViewHolder.adapter.context, link1, item, episodeViewHolder.adapter.activityContext);
        dialog2.hide();
break;
case 3:
    HistoryAdapter.HistoryViewHolder.HistoryRowHost streamFragmentHolderCallback= (HistoryAdapter.HistoryViewHolder.HistoryRowHost)this.target;
        Media media4=(Media)this.payload;
        int position1=this.index;
        Dialog dialog1=this.dialog;
        Context ownerContext = streamFragmentHolderCallback.parent.owner.context;
        // Media's own videos are cast to MediaItem2, while the other kinds read StreamLink
        // entries.
        String videoLink = ((MediaItem2) media4.getVideos().get(position1)).getLink();
        ActivityContext activityContext = streamFragmentHolderCallback.parent.owner.activityContext;
        MediaItem2 video = (MediaItem2) media4.getVideos().get(position1);
        PlayerUtils.playMedia(ownerContext, videoLink, media4, activityContext);
        dialog1.hide();
break;
default:
    HistoryAdapter.HistoryViewHolder.HistoryRowHost historyRowHolder= (HistoryAdapter.HistoryViewHolder.HistoryRowHost)this.target;
        HomeData streamEpisodes2=(HomeData)this.payload;
        int position=this.index;
        Dialog dialog=this.dialog;
        // Same source as kind 0, the first episode of the home data, but it is played in-app
        // instead of through an intent.
        StreamLink streamLink2 = (StreamLink) ((StreamItem) streamEpisodes2.getEpisodes().get(0)).getVideos().get(position);
        String link = streamLink2.getLink();
        StreamItem streamEpisode = (StreamItem) streamEpisodes2.getEpisodes().get(0);
        PlayerUtils.playEpisode(historyRowHolder.parent.owner.context, link, streamEpisode, historyRowHolder.parent.owner.activityContext);
        dialog.hide();
break;
}
}

/**
 * Generic constructor for every kind. holder and streamEpisodes must match the casts that the
 * given kind performs.
 */
public ExternalPlayerClickListener(Object holder, Object streamEpisodes, int position, Dialog dialog, int kind) {
    this.kind=kind;
        this.target=holder;
        this.payload=streamEpisodes;
        this.index=position;
        this.dialog=dialog;
}
}
