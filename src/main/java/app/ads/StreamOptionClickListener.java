/*
 * Handles a tap in a choice dialog, where the tapped position picks which video of an episode to
 * play. The int type chooses between two call sites. Type 0 reads an ads listener, a Media and a
 * cast session and plays the first episode of the first season. Any other value reads a history
 * row host, HomeData and a History entry and plays that HomeData's first episode. Embed links go
 * to EmbedActivity and resolvable links to a DialogBuilder resolver; other links go to a chooser
 * sheet, the main player or a cast.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import app.fragment.DialogDismissListener;
import app.home.model.HomeData;
import app.ads.groups.MediaSourceGroup;
import app.ads.sources.MediaSource;
import app.ads.sources.StreamSource;
import app.media.MediaIntentBuilder;
import app.player.options.EpisodeHolder;
import app.player.options.HistoryAdapter;
import app.extractor.DialogBuilder;
import app.ui.listeners.ExternalPlayerClickListener;
import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.PlayerChoiceClickListener;
import app.ui.listeners.QualityChoiceListener;
import app.ui.listeners.SettingsDismissClickListener;
import app.util.AppConstants;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * These fields are untyped so one class serves both call sites; onClick casts them according
     * to type, and a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Object content;
    public final Object extra;
    /**
     * 0 selects the featured-media path; every other value selects the history path.
     */
    public final int type;

    public StreamOptionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.owner = obj;
        this.content = obj2;
        this.extra = obj3;
    }

    /**
     * i is the position tapped in the dialog and indexes the chosen episode's videos list, so it
     * must be below that list's size.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.owner;
                Media media = (Media) this.content;
                CastSession castSession = (CastSession) this.extra;
                // Every value here comes from season 0 and its episode 0; a media with no seasons
                // or no episodes throws IndexOutOfBoundsException.
                String seasonId = String.valueOf(((MediaSourceGroup) media.getSeasons().get(0)).getId());
                // The episode number string must parse as an int, or NumberFormatException ends
                // the click.
                Integer episodeNumber = Integer.valueOf(Integer.parseInt(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber()));
                String episodeName = ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String episodeId = String.valueOf(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String seasonNumber = ((MediaSourceGroup) media.getSeasons().get(0)).getSeasonNumber();
                // currentSeason and currentEpisodeId repeat seasonNumber and episodeId; the player
                // builders below take both.
                String currentSeason = ((MediaSourceGroup) media.getSeasons().get(0)).getSeasonNumber();
                String currentEpisodeId = String.valueOf(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String episodeImage = ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
                // Builds the label by plain concatenation: season "1", episode "3" and name
                // "Pilot" give "S01E3 : Pilot", while season "12" gives "S012E3 : Pilot" because
                // the "0" prefix is fixed.
                StringBuilder sb = new StringBuilder("S0");
                sb.append(seasonNumber);
                sb.append("E");
                sb.append(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
                sb.append(" : ");
                sb.append(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName());
                String episodeTitle = sb.toString();
                String backdrop = media.getBackdropPath();
                Integer introStart = ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getIntroStart();
                Integer introEnd = ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getIntroEnd();
                // The vote average string must parse as a float; for example "7.5" gives 7.5f.
                float parseFloat = Float.parseFloat(((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                // Each genre overwrites the adapter's mediaGenre, so the last genre is kept. An
                // empty list keeps whatever an earlier click stored, and that value goes into the
                // player model.
                for (Genre genre : media.getGenres()) {
                    adsListener.adapter.mediaGenre = genre.getName();
                }
                // Embed videos open EmbedActivity with only the link and skip the resolver,
                // chooser and cast checks.
                if (((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(adsListener.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    adsListener.adapter.context.startActivity(intent);
                    return;
                }
                // Resolvable links get a new DialogBuilder on the adapter, and its result goes to
                // a SourceQualityCallback2 that carries all the episode details gathered above.
                if (((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getResolvable() == 1) {
                    adsListener.adapter.resolver = new DialogBuilder(adsListener.adapter.context);
                    // The static resolver key is replaced only by a non-empty setting; otherwise
                    // the value it already holds stays in use.
                    if (!(adsListener.adapter.settingsManager.getSettings().getResolverKey() == null || adsListener.adapter.settingsManager.getSettings().getResolverKey().isEmpty())) {
                        DialogBuilder.resolverKey = adsListener.adapter.settingsManager.getSettings().getResolverKey();
                    }
                    DialogBuilder.resolverConfig = AppConstants.resolverConfig;
                    SourceQualityCallback2 sourceQualityCallback2 = new SourceQualityCallback2(adsListener, castSession, media, i, "anime", episodeTitle, episodeImage, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, backdrop, introStart, introEnd, parseFloat);
                    adsListener.adapter.resolver.listener = sourceQualityCallback2;
                    adsListener.adapter.resolver.resolve(((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else if (castSession == null || !castSession.isConnected()) {
                    // A player chooser setting of 1 shows a bottom sheet of player options instead
                    // of starting the player directly.
                    if (adsListener.adapter.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {
                        Dialog dialog = new Dialog(adsListener.adapter.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and a ColorDrawable of 0 makes the
                        // window background transparent.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // -1 is MATCH_PARENT for both sizes and 80 is Gravity.BOTTOM, so the sheet
                        // fills the window and is anchored to the bottom.
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        layoutParams.gravity = 80;
                        // Each option row gets its own handler, and each handler also receives the
                        // dialog. vlc gets an ExternalPlayerClickListener, mxPlayer a
                        // QualityChoiceListener, webCast a ServerPlayClick, and easyplexPlayer a
                        // MediaPlayClick carrying the full episode details.
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        linearLayout3.setOnClickListener(new ExternalPlayerClickListener(adsListener, media, i, dialog, 1));
                        linearLayout.setOnClickListener(new QualityChoiceListener(adsListener, media, i, dialog, 1));
                        linearLayout4.setOnClickListener(new ServerPlayClick(adsListener, media, i, dialog));
                        linearLayout2.setOnClickListener(new MediaPlayClick(adsListener, media, i, "anime", episodeTitle, episodeImage, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, backdrop, introStart, introEnd, parseFloat, dialog));
                        // The copied layout is applied after show, and the close button gets a
                        // DialogDismissListener.
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // With the chooser off, MediaIntentBuilder packs the selected video's server,
                    // link, hls and DRM fields, together with the episode details, into the
                    // adapter's mediaModel; the type passed is "anime".
                    adsListener.adapter.mediaModel = MediaIntentBuilder.create(media.getId(), null, ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServer(), "anime", episodeTitle, ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), episodeImage, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, media.getPremium(), ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getHls(), null, null, backdrop, introStart, introEnd, adsListener.adapter.mediaGenre, media.getName(), parseFloat, ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getDrmUuid(), ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getDrmLicenseUri(), ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getDrm());
                    // The player gets the model under "easyplex_media_key" and the whole Media
                    // under "movie".
                    Intent intent2 = new Intent(adsListener.adapter.context, EasyPlexMainPlayer.class);
                    intent2.putExtra("easyplex_media_key", adsListener.adapter.mediaModel);
                    intent2.putExtra("movie", media);
                    adsListener.adapter.context.startActivity(intent2);
                    return;
                } else {
                    // Casting hands the first episode, the session, the chosen video's link and
                    // the Media to the ads listener.
                    adsListener.startCast((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0), castSession, ((StreamSource) ((MediaSource) ((MediaSourceGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), media);
                    return;
                }
            default:
                // On the history path, the adapter behind the row host's holder supplies the
                // context, the settings and the resolver.
                HistoryAdapter.HistoryViewHolder.HistoryRowHost historyRowHost = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) this.owner;
                HomeData homeData = (HomeData) this.content;
                History history = (History) this.extra;
                // A non-empty header or user agent of the chosen video is written to static
                // AppConstants fields before any branch runs, so it stays set for later playback;
                // null or empty leaves the earlier value. The featured path never sets them.
                if (!(((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getHeader() == null || ((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getHeader().isEmpty())) {
                    AppConstants.header = ((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getHeader();
                }
                if (!(((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getUserAgent() == null || ((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getUserAgent().isEmpty())) {
                    AppConstants.userAgent = ((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getUserAgent();
                }
                // Embed links open EmbedActivity with the link, using the history adapter's
                // context.
                if (((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    HistoryAdapter.HistoryViewHolder historyViewHolder = historyRowHost.holder;
                    String link = ((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getLink();
                    Intent intent3 = new Intent(historyViewHolder.adapter.context, EmbedActivity.class);
                    intent3.putExtra("link", link);
                    historyViewHolder.adapter.context.startActivity(intent3);
                    return;
                } else if (((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getResolvable() == 1) {
                    historyRowHost.holder.adapter.resolver = new DialogBuilder(historyRowHost.holder.adapter.context);
                    if (!(historyRowHost.holder.adapter.settingsManager.getSettings().getResolverKey() == null || historyRowHost.holder.adapter.settingsManager.getSettings().getResolverKey().isEmpty())) {
                        DialogBuilder.resolverKey = historyRowHost.holder.adapter.settingsManager.getSettings().getResolverKey();
                    }
                    DialogBuilder.resolverConfig = AppConstants.resolverConfig;
                    historyRowHost.holder.adapter.resolver.listener = new EpisodeHolder(historyRowHost, homeData, history, i);
                    historyRowHost.holder.adapter.resolver.resolve(((StreamSource) ((MediaSource) homeData.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else {
                    // All other links show the chooser sheet here, because this path checks
                    // neither the chooser setting nor a cast session.
                    Dialog dialog2 = new Dialog(historyRowHost.holder.adapter.context);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    layoutParams2.gravity = 80;
                    LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout linearLayout8 = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    // The handlers mirror the featured path: vlc gets a PlaybackClickListener with
                    // type 4, mxPlayer a PlayerChoiceClickListener with type 4, webCast a
                    // DialogActionClickListener2 with type 2, and easyplexPlayer an
                    // OptionClickListener that also receives the history entry.
                    linearLayout7.setOnClickListener(new PlaybackClickListener(historyRowHost, homeData, i, dialog2, 4));
                    linearLayout5.setOnClickListener(new PlayerChoiceClickListener(historyRowHost, homeData, i, dialog2, 4));
                    linearLayout8.setOnClickListener(new DialogActionClickListener2(historyRowHost, homeData, i, dialog2, 2));
                    linearLayout6.setOnClickListener(new OptionClickListener(historyRowHost, homeData, history, i, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    // The close button here uses a SettingsDismissClickListener with type 12.
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissClickListener(dialog2, 12));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    return;
                }
        }
    }
}
