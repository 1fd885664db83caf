package com.fenlanex.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.callbacks.LinkAdapter;
import app.ads.callbacks.LiveTvAdapter;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.EasyPlexDatabase;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.views.UIControllerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The built-in player as a premium user reaches it: opened with the intent a movie's, a series' or a stream's details screen starts,
 * it plays, applies the automatic subtitle, saves the position and the history on leaving, and each
 * kind of control reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {
    private static final String EMAIL = "free@example.com";
    /** The main screen the sign-in hands over to. */
    private Activity main;
    /** The players each test opened. */
    private static final java.util.List<ActivityController<EasyPlexMainPlayer>> OPENED = new java.util.ArrayList<>();

    @Before
    public void signInAsPremiumBehindTheLicence() throws Exception {
        AppDriver.server().store.setPremium(EMAIL, 1);
        // The first movie is DRM-protected: widevine, with a licence of its own.
        drm(AppDriver.server().store.list("movies").get(0).getAsJsonObject(), true);
        // The first movie starts from its beginning (other tests may leave a saved position for it).
        AppDriver.saveResumePosition(EMAIL, item("movies", 0).getId(), 0, 0);
        // The launcher fetches the app's settings (auto subtitles, their provider, the resume store).
        // The main screen's account card keeps the signed-in user's record for the other screens.
        main = AppDriver.signInLicensed(EMAIL, "free-pass", 1);
    }

    @After
    public void undoPremiumAndReleaseThePlayers() throws Exception {
        AppDriver.server().store.setPremium(EMAIL, 0);
        drm(AppDriver.server().store.list("movies").get(0).getAsJsonObject(), false);
        // As leaving them does; then what the players and screens still look up comes back in this test, not in the next one's start.
        OPENED.forEach(controller -> controller.get().releasePlayer());
        OPENED.clear();
        AppDriver.run(Duration.ofSeconds(1));
    }

    private static final String LICENCE = "https://licence.example/";

    /** Marks the title's videos as DRM-protected (widevine, the licence of its id), or clear again. */
    private static void drm(JsonObject title, boolean on) {
        for (com.google.gson.JsonElement video : title.getAsJsonArray("videos")) {
            video.getAsJsonObject().addProperty("drm", on ? 1 : 0);
            video.getAsJsonObject().addProperty("drm_uuid", on ? "widevine" : null);
            video.getAsJsonObject().addProperty("drm_license_uri", on ? LICENCE + title.get("id").getAsString() : null);
        }
    }

    /** The player plays with the title's DRM: its media's uuid, licence and flag, and its item's DRM configuration. */
    private static void playsWithDrm(EasyPlexMainPlayer player, String id) {
        MediaIntentBuilder playing = player.getPresenter().media;
        assertEquals(java.util.Arrays.asList("widevine", LICENCE + id, 1), java.util.Arrays.asList(playing.drmUuid, playing.drmLicenseUri, playing.drm));
        assertEquals(LICENCE + id, String.valueOf(player.player.getCurrentMediaItem().localConfiguration.drmConfiguration.licenseUri));
    }

    private static Media item(String kind, int index) throws Exception {
        return new Gson().fromJson(AppDriver.server().store.list(kind).get(index), Media.class);
    }

    private static ActivityController<EasyPlexMainPlayer> open(Intent intent) {
        ActivityController<EasyPlexMainPlayer> controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    private static UIControllerView controls(EasyPlexMainPlayer player) {
        return (UIControllerView) player.controllerView;
    }

    @Test
    public void moviePlaysWithItsAutoSubtitleAndLeavingSavesPositionAndHistory() throws Exception {
        Media movie = item("movies", 0);
        ActivityController<EasyPlexMainPlayer> controller = open(AppDriver.playerIntent(main, movie.getId(), 1));
        EasyPlexMainPlayer player = controller.get();
        assertTrue("READY", AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY,
                Duration.ofSeconds(10)));
        assertTrue(AppDriver.visibleTexts(player).contains(movie.getTitle()));

        // Opensubs finds the movie's subtitle by its imdb id; its zip is fetched, unzipped and played.
        assertTrue("auto subtitle applied", AppDriver.runUntil(() -> player.currentMedia != null
                && player.currentMedia.subtitleUrl != null && player.currentMedia.subtitleUrl.endsWith("1.srt")
                && !player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty(),
                Duration.ofSeconds(15)));
        AppDriver.run(Duration.ofSeconds(3));
        assertTrue(player.player.getCurrentPosition() > 1000);
        // Home and return: the movie goes on where it was left, once the server's resume has answered too.
        long left = player.player.getCurrentPosition();
        controller.pause().stop();
        AppDriver.run(Duration.ofSeconds(1));
        controller.restart().resume();
        AppDriver.run(Duration.ofSeconds(2));
        assertTrue("goes on from " + left, player.player.getCurrentPosition() >= left);

        controls(player).binding.backButton.performClick();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        JsonObject user = AppDriver.server().store.userByEmail(EMAIL);
        stubs.server.BackendStore store = AppDriver.server().store;
        assertTrue("the position is saved to the resume store", AppDriver.runUntil(() -> {
            JsonObject resume = store.resume(user, String.valueOf(movie.getId()));
            return resume.has("resumePosition") && resume.get("resumePosition").getAsInt() > 1000;
        }, Duration.ofSeconds(10)));
        assertTrue("the movie is in the watch history", AppDriver.runUntil(
                () -> EasyPlexDatabase.getInstance(player).getUserDao().hasHistory(Integer.parseInt(movie.getId())), Duration.ofSeconds(10)));
        // The main screen's continue-watching row plays it again with its DRM.
        RecyclerView list = main.findViewById(R.id.recycler_history);
        app.player.options.HistoryAdapter rows = (app.player.options.HistoryAdapter) list.getAdapter();
        assertTrue(AppDriver.runUntil(() -> rows.items != null
                && rows.items.stream().anyMatch(h -> movie.getId().equals(h.getId()) && "0".equals(h.mediaType)), Duration.ofSeconds(10)));
        int position = 0;
        while (!movie.getId().equals(rows.items.get(position).getId())) position++;
        ((app.player.options.HistoryAdapter.HistoryViewHolder) laidOut(list, position)).binding.cardView.performClick();
        assertTrue(AppDriver.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, Duration.ofSeconds(10)));
        playsWithDrm(open(AppDriver.nextStarted(main)).get(), movie.getId());
    }

    @Test
    public void eachKindOfControlReachesItsHandler() throws Exception {
        Media movie = item("movies", 0);
        ActivityController<EasyPlexMainPlayer> controller = open(AppDriver.playerIntent(main, movie.getId(), 1));
        EasyPlexMainPlayer player = controller.get();
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        UIControllerView controls = controls(player);

        // pause and play
        controls.binding.centerPauseButton.performClick();
        assertFalse(player.player.getPlayWhenReady());
        controls.binding.centerPlayButton.performClick();
        assertTrue(player.player.getPlayWhenReady());

        // settings sheet: the track choice
        controls.binding.speedButton.performClick();
        row(player.bottomSheetDialog, player.getString(R.string.track_selection_title)).performClick();
        AppDriver.run(Duration.ofMillis(200));
        assertFalse(player.bottomSheetDialog.isShowing());
        assertTrue(player.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof trackselection.TrackSelectionDialog));

        // external apps: the playing link goes to the app picked
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(new android.content.pm.PackageInfo() {{ packageName = "org.videolan.vlc"; }});
        controls.binding.castIcon.performClick();
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 2);
        Intent vlc = AppDriver.nextStarted(player);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(player.getPresenter().getVideoUrl(), vlc.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(new android.content.pm.PackageInfo() {{ packageName = "de.stefanpledl.localcast"; }});
        controls.binding.castIcon.performClick();
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);
        Intent localCast = AppDriver.nextStarted(player);
        assertEquals("de.stefanpledl.localcast", localCast.getPackage());
        assertEquals(player.getPresenter().getVideoUrl(), localCast.getDataString());

        // quality: the movie's servers; the pick plays that server's link
        controls.binding.qualityButton.performClick();
        AlertDialog quality = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, quality.getListView().getAdapter().getCount());
        pick(quality, 0);
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(movie.getVideos().get(0).getLink(), player.currentMedia.mediaUrl);
        assertTrue("the movie is in the watch history", AppDriver.runUntil(
                () -> EasyPlexDatabase.getInstance(player).getUserDao().hasHistory(Integer.parseInt(movie.getId())), Duration.ofSeconds(10)));

        // settings sheet: speed
        controls.binding.speedButton.performClick();
        BottomSheetDialog sheet = player.bottomSheetDialog;
        assertTrue(sheet.isShowing());
        row(sheet, player.getString(R.string.playback_setting_speed_title)).performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        pick(speeds, 6);
        AppDriver.run(Duration.ofMillis(200));
        assertEquals(2f, player.player.getPlaybackParameters().speed, 0.001f);

        // settings sheet: the media list
        controls.binding.speedButton.performClick();
        row(player.bottomSheetDialog, player.getString(R.string.player_media_list)).performClick();
        assertEquals(View.VISIBLE, player.binding.mediaLayout.getVisibility());
        assertFalse(player.bottomSheetDialog.isShowing());

        // subtitle switch: off stops the text track, on offers the movie's subtitles and plays the pick
        controls.binding.subtitleSwitch.setChecked(false);
        assertFalse(player.getPresenter().subtitlesEnabledState.get());
        assertTrue(player.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        controls.binding.subtitleSwitch.setChecked(true);
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && player.getString(R.string.select_subs).equals(titleOf((AlertDialog) ShadowDialog.getLatestDialog())), Duration.ofSeconds(10)));
        AlertDialog subtitles = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("the movie's one subtitle is one row", 1, subtitles.getListView().getAdapter().getCount());
        pick(subtitles, 0);
        assertTrue("the picked subtitle plays", AppDriver.runUntil(() -> player.currentMedia.subtitleUrl != null
                && player.currentMedia.subtitleUrl.endsWith("/files/data/1.srt"), Duration.ofSeconds(10)));
        playsWithDrm(player, movie.getId());
        // Home and return: the movie goes on under its title.
        controller.pause().stop();
        controller.restart().resume();
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        assertTrue(AppDriver.visibleTexts(player).contains(movie.getTitle()));

        // close
        controls.binding.closeButton.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aLinkOfTheMediaListPlaysWithItsServer() throws Exception {
        com.google.gson.JsonArray videos = addPageLinks(AppDriver.server().store.list("movies").get(0).getAsJsonObject());
        try {
            Media movie = item("movies", 0);
            MediaItem2 video = movie.getVideos().get(0);
            EasyPlexMainPlayer player = open(AppDriver.playerIntent(main, movie.getId(), 1)).get();
            link(player, 0);
            assertEquals(View.GONE, player.binding.mediaLayout.getVisibility());
            MediaIntentBuilder playing = player.getPresenter().media;
            assertEquals(video.getLink(), playing.mediaUrl);
            assertEquals(video.getServer(), playing.server);
            assertEquals(video.getHls(), playing.hls);
            assertEquals("0", playing.mediaType);
            assertEquals(movie.getTitle(), playing.mediaName);
            assertEquals(movie.getPremium(), (int) playing.premium);
            assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
            pageLinksPlay(player, position -> link(player, position), () -> playsAsTheMovie(player, movie));
        } finally {
            videos.remove(2);
            videos.remove(1);
        }
    }

    /** Gives the DRM title a second link, a stream the resolver finds one quality in, and a third, a video page naming two. */
    private static com.google.gson.JsonArray addPageLinks(JsonObject title) throws Exception {
        com.google.gson.JsonArray videos = title.getAsJsonArray("videos");
        JsonObject one = videos.get(0).getAsJsonObject().deepCopy();
        one.addProperty("link", AppDriver.server().baseUrl() + "files/video.m3u8?quality=480");
        one.addProperty("supported_hosts", 1);
        JsonObject page = one.deepCopy();
        page.addProperty("link", AppDriver.server().baseUrl() + "files/sources.html");
        videos.add(one);
        videos.add(page);
        return videos;
    }

    /** The second link's one quality plays at once, and the third's picked quality; each as the title with its DRM. */
    private static void pageLinksPlay(EasyPlexMainPlayer player, java.util.function.IntConsumer tap, Runnable playsAsTheTitle) {
        tap.accept(1);
        assertTrue(AppDriver.runUntil(() -> player.getPresenter().media.mediaUrl.endsWith("?quality=480"), Duration.ofSeconds(10)));
        playsAsTheTitle.run();
        tap.accept(2);
        qualitiesOffered(player);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);
        assertTrue(player.getPresenter().media.mediaUrl.endsWith("?quality=360"));
        playsAsTheTitle.run();
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
    }

    /** Taps the link at the position in the player's links panel, shown by "Episodes and more". */
    private static void link(EasyPlexMainPlayer player, int position) {
        mediaList(player);
        assertTrue("the movie's links are listed", AppDriver.runUntil(() -> player.linkAdapter != null
                && player.linkAdapter.getItemCount() == 3, Duration.ofSeconds(10)));
        ((LinkAdapter.LinkViewHolder) laidOut(player.binding.mediaRecycler, position)).binding.titleView.performClick();
    }

    private static void playsAsTheMovie(EasyPlexMainPlayer player, Media movie) {
        MediaIntentBuilder playing = player.getPresenter().media;
        assertEquals(java.util.Arrays.asList(movie.getId(), movie.getTitle(), movie.getPremium()),
                java.util.Arrays.asList(playing.mediaId, playing.mediaName, playing.premium));
        playsWithDrm(player, movie.getId());
    }

    /** The settings sheet's "Episodes and more" row, which shows the player's lists. */
    private static void mediaList(EasyPlexMainPlayer player) {
        controls(player).binding.speedButton.performClick();
        row(player.bottomSheetDialog, player.getString(R.string.player_media_list)).performClick();
    }

    /** The row at the position as the list lays it out. */
    private static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue(AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofSeconds(5)));
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String titleOf(AlertDialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title != null ? title.getText().toString() : null;
    }

    private static void pick(AlertDialog dialog, int position) {
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static View row(BottomSheetDialog sheet, String title) {
        ViewGroup rows = (ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return find(rows, title);
    }

    private static View find(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The player intent a series' screen starts for its first episode: the row's Play, the first source, the built-in player row. */
    private Intent firstEpisodeIntent(int serieIndex) throws Exception {
        com.fenlanex.ui.vallevo.ValleVoActivity screen =
                (com.fenlanex.ui.vallevo.ValleVoActivity) AppDriver.openCard(main, item("series", serieIndex).getId());
        RecyclerView episodes = screen.binding.recyclerViewEpisodes;
        assertTrue(AppDriver.runUntil(() -> episodes.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10)));
        ((app.vallevo.listeners.SeasonAdapter.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        return AppDriver.nextStarted(screen);
    }

    private static JsonObject firstSeason() throws Exception {
        return AppDriver.server().store.list("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject();
    }

    private static String secondEpisodeName() throws Exception {
        return firstSeason().getAsJsonArray("episodes").get(1).getAsJsonObject().get("name").getAsString();
    }

    @Test
    public void nextEpisodeButtonPlaysTheSeasonsNextEpisode() throws Exception {
        String next = secondEpisodeName();
        EasyPlexMainPlayer player = open(firstEpisodeIntent(0)).get();
        controls(player).binding.actionButton.performClick();
        assertTrue("the next episode plays", AppDriver.runUntil(() -> player.currentMedia != null
                && next.equals(player.getPresenter().getEpisodeName()), Duration.ofSeconds(10)));
        // The next Next asks for the same season again.
        assertEquals(firstSeason().get("id").getAsString(), player.getPresenter().getSeasonId());
    }

    @Test
    public void aPlayedEpisodeResumesFromTheMainScreensHistoryRowAsAnEpisode() throws Exception {
        Intent intent = firstEpisodeIntent(0);
        ActivityController<EasyPlexMainPlayer> controller = open(intent);
        assertTrue(AppDriver.runUntil(() -> controller.get().player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The main screen's watch history lists the episode the player wrote; a tap offers its links, the pick plays it.
        String serie = item("series", 0).getId();
        RecyclerView list = main.findViewById(R.id.recycler_history);
        app.player.options.HistoryAdapter rows = (app.player.options.HistoryAdapter) list.getAdapter();
        assertTrue("the episode is in the history row", AppDriver.runUntil(() -> rows.items != null
                && rows.items.stream().anyMatch(h -> serie.equals(h.serieId) && "1".equals(h.mediaType)), Duration.ofSeconds(10)));
        int position = 0;
        while (!serie.equals(rows.items.get(position).serieId)) position++;
        ((app.player.options.HistoryAdapter.HistoryViewHolder) laidOut(list, position)).binding.cardView.performClick();
        pickFirstLink();
        MediaIntentBuilder played = (MediaIntentBuilder) AppDriver.nextStarted(main).getSerializableExtra("easyplex_media_key");
        MediaIntentBuilder first = (MediaIntentBuilder) intent.getSerializableExtra("easyplex_media_key");
        assertEquals("1", played.mediaType);
        assertEquals(first.mediaName, played.mediaName);
        assertEquals(firstSeason().get("id").getAsString(), played.seasonId);
    }

    @Test
    public void theOpenedEpisodePlaysWithItsAutoSubtitle() throws Exception {
        String first = firstSeason().getAsJsonArray("episodes").get(0).getAsJsonObject().get("name").getAsString();
        EasyPlexMainPlayer player = open(firstEpisodeIntent(0)).get();
        // Opensubs finds the episode's subtitle by its imdb id, season and number; its zip is fetched, unzipped and played.
        assertTrue("auto subtitle applied", AppDriver.runUntil(() -> first.equals(player.getPresenter().getEpisodeName())
                && player.getPresenter().media.subtitleUrl != null
                && player.getPresenter().media.subtitleUrl.endsWith("1.srt")
                && !player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty(),
                Duration.ofSeconds(15)));
    }

    @Test
    public void anEpisodesMediaListShowsItsSeriesAndItsSeasonsEpisodes() throws Exception {
        String next = secondEpisodeName();
        ActivityController<EasyPlexMainPlayer> controller = open(firstEpisodeIntent(0));
        EasyPlexMainPlayer player = controller.get();
        mediaList(player);
        assertTrue("the series' links are listed", AppDriver.runUntil(() -> player.linkAdapter != null
                && player.binding.mediaRecycler.getAdapter() == player.linkAdapter
                && player.linkAdapter.getItemCount() > 0, Duration.ofSeconds(10)));
        // The season spinner lists the series' seasons, and the first season's episodes are shown.
        assertTrue("the season's episodes are listed", AppDriver.runUntil(() -> player.episodeAdapter != null
                && player.binding.episodesRecycler.getAdapter() == player.episodeAdapter
                && player.episodeAdapter.getItemCount() == firstSeasonSize(), Duration.ofSeconds(10)));
        assertEquals(View.VISIBLE, player.binding.episodesLayout.getVisibility());
        // The sheet that holds the lists rises onto the screen.
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("the panel is on screen", AppDriver.runUntil(() -> player.binding.rootFrame.getGlobalVisibleRect(shown)
                && shown.height() > 0, Duration.ofSeconds(5)));
        assertEquals(item("series", 0).getSeasons().size(), player.binding.seasonSpinner.getAdapter().getCount());
        // The close button puts the sheet away.
        player.binding.mediaButton.performClick();
        assertTrue(AppDriver.runUntil(() -> !player.binding.rootFrame.getGlobalVisibleRect(shown), Duration.ofSeconds(5)));
        // Opened again, the second episode's row offers its servers; the pick plays it and puts the sheet away.
        mediaList(player);
        ((app.ads.callbacks.EpisodeAdapter.EpisodeViewHolder) laidOut(player.binding.episodesRecycler, 1)).binding.episodeLayout.performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
        assertTrue("the picked episode plays", AppDriver.runUntil(() -> next.equals(player.getPresenter().getEpisodeName()),
                Duration.ofSeconds(10)));
        assertTrue("its title shows", AppDriver.visibleTexts(player).contains(player.getPresenter().media.mediaName));
        assertTrue(player.getPresenter().media.mediaName.startsWith("S0" + firstSeason().get("season_number").getAsString() + "E2 : "));
        assertEquals(View.GONE, player.binding.mediaLayout.getVisibility());
        // Home at once: what the new episode looks up comes back to a released player; on return the picked episode plays on.
        controller.pause().stop();
        AppDriver.run(Duration.ofSeconds(3));
        controller.restart().resume();
        assertTrue("the picked episode plays again", AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY,
                Duration.ofSeconds(10)));
        assertEquals(next, player.getPresenter().getEpisodeName());
        assertTrue(AppDriver.visibleTexts(player).contains(player.getPresenter().media.mediaName));
        // Back at once: what the episode looks up comes back to a closed player, and the app keeps running.
        player.onBackPressed();
        controller.pause().stop().destroy();
        AppDriver.run(Duration.ofSeconds(3));
    }

    private static int firstSeasonSize() {
        try {
            return firstSeason().getAsJsonArray("episodes").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anEpisodeWhoseLinkIsAPageOffersItsQualitiesAndPlaysThePick() throws Exception {
        // The second series' next episode links a video page naming two qualities.
        EasyPlexMainPlayer player = open(firstEpisodeIntent(1)).get();
        controls(player).binding.actionButton.performClick();
        qualitiesOffered(player);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);
        assertTrue(player.currentMedia.mediaUrl.endsWith("video.m3u8?quality=360"));
        assertEquals("Episode 2", player.getPresenter().getEpisodeName());
        assertEquals(item("series", 1).getPremium(), (int) player.getPresenter().getPremium());
        assertEquals(item("series", 1).getName(), player.getPresenter().getSerieName());
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
    }

    @Test
    public void anEndedEpisodeCountsDownToTheNextOne() throws Exception {
        endsAndGoesOn(firstEpisodeIntent(0), secondEpisodeName());
    }

    @Test
    public void anAnimeEpisodePlayedResumesFromItsHistoryRowsAndCountsDownToTheNextOne() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        String id = anime.get("id").getAsString();
        JsonObject season = anime.getAsJsonArray("seasons").get(0).getAsJsonObject();
        // The anime's card on the main screen, its first episode's row, the first source, the built-in player row.
        Activity details = AppDriver.openCard(main, id);
        assertTrue(AppDriver.runUntil(() -> details.findViewById(R.id.epLayout) != null, Duration.ofSeconds(10)));
        details.findViewById(R.id.epLayout).performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, Duration.ofSeconds(10)));
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        ActivityController<EasyPlexMainPlayer> controller = open(AppDriver.nextStarted(details));
        EasyPlexMainPlayer player = controller.get();
        // The episode picked again in the player's own list plays as the anime's.
        mediaList(player);
        assertTrue(AppDriver.runUntil(() -> player.episodeAdapter != null && player.episodeAdapter.getItemCount() > 0, Duration.ofSeconds(10)));
        ((app.ads.callbacks.EpisodeAdapter.EpisodeViewHolder) laidOut(player.binding.episodesRecycler, 0)).binding.episodeLayout.performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, Duration.ofSeconds(10)));
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
        assertEquals("anime", player.getPresenter().getMediaType());
        // Its history row names the episode and the anime as the anime's screen and the continue-watching row read them.
        String episode = season.getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsString();
        com.fenlanex.data.local.entity.History row = player.episodeAdapter.history;
        assertEquals(java.util.Arrays.asList(episode, episode, id), java.util.Arrays.asList(row.episodeTmdb, row.mediaId, row.serieId));
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        // Home, then the app is swiped away: no Back writes the player's own row after the pick's.
        controller.pause().stop().destroy();

        // The anime's screen shows the resume the player kept; its Play, a second link, the built-in player row.
        com.google.gson.JsonArray videos = season.getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos");
        JsonObject second = videos.get(0).getAsJsonObject().deepCopy();
        second.addProperty("server", "Second server");
        second.addProperty("link", second.get("link").getAsString() + "?second");
        JsonObject page = second.deepCopy();
        page.addProperty("server", "Embedded server");
        page.addProperty("link", AppDriver.server().baseUrl() + "files/sources.html");
        page.addProperty("embed", 1);
        videos.add(second);
        videos.add(page);
        try {
            com.fenlanex.ui.animes.AnimeDetailsActivity screen = (com.fenlanex.ui.animes.AnimeDetailsActivity) AppDriver.openCard(main, id);
            assertTrue("the resume row shows", AppDriver.runUntil(() -> screen.binding.resumeLayout.getVisibility() == View.VISIBLE
                    && screen.binding.resumeProgressBar.getVisibility() == View.VISIBLE, Duration.ofSeconds(10)));
            screen.binding.resumePlay.performClick();
            pickLink(1);
            AppDriver.run(Duration.ofMillis(300));
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            MediaIntentBuilder resumed = (MediaIntentBuilder) AppDriver.nextStarted(screen).getSerializableExtra("easyplex_media_key");
            assertEquals("anime", resumed.mediaType);
            assertEquals(season.get("id").getAsString(), resumed.seasonId);
            assertEquals("Second server", resumed.server);
            assertTrue(resumed.mediaUrl.endsWith("video.m3u8?second"));
            // The embedded page is resolved, a quality picked, and the player gets that link's server.
            screen.binding.resumePlay.performClick();
            pickLink(2);
            assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && screen.getString(R.string.select_qualities)
                    .equals(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle())), Duration.ofSeconds(10)));
            pickLink(0);
            AppDriver.run(Duration.ofMillis(300));
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertEquals("Embedded server", ((MediaIntentBuilder) AppDriver.nextStarted(screen).getSerializableExtra("easyplex_media_key")).server);
        } finally {
            videos.remove(page);
            videos.remove(second);
        }

        // The main screen's continue-watching row plays it again, and at its end the next episode follows.
        RecyclerView list = main.findViewById(R.id.recycler_history);
        app.player.options.HistoryAdapter rows = (app.player.options.HistoryAdapter) list.getAdapter();
        assertTrue(AppDriver.runUntil(() -> rows.items != null
                && rows.items.stream().anyMatch(h -> id.equals(h.serieId) && "anime".equals(h.mediaType)), Duration.ofSeconds(10)));
        int position = 0;
        while (!id.equals(rows.items.get(position).serieId)) position++;
        ((app.player.options.HistoryAdapter.HistoryViewHolder) laidOut(list, position)).binding.cardView.performClick();
        pickFirstLink();
        endsAndGoesOn(AppDriver.nextStarted(main),
                season.getAsJsonArray("episodes").get(1).getAsJsonObject().get("name").getAsString());
    }

    /** Picks the first link the resumed entry's episode offers. */
    private static void pickFirstLink() {
        pickLink(0);
    }

    /** Picks the link at the position of those the resumed entry's episode offers. */
    private static void pickLink(int position) {
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
        ListView links = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        links.performItemClick(links.getAdapter().getView(position, null, links), position, position);
    }

    /** The episode the intent opens, played from its last second, counts down to the next one, which then plays. */
    private static void endsAndGoesOn(Intent intent, String next) {
        EasyPlexMainPlayer player = open(intent).get();
        // played from its last second
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
        player.player.seekTo(player.player.getDuration() - 1000);
        assertTrue("up next counts down", AppDriver.runUntil(
                () -> player.binding.upNextText.getText().toString().startsWith("Up Next in"), Duration.ofSeconds(15)));
        assertTrue("the next episode plays", AppDriver.runUntil(() -> player.currentMedia != null
                && next.equals(player.getPresenter().getEpisodeName()), Duration.ofSeconds(30)));
        assertEquals("the up-next card goes", View.GONE, player.binding.detailsLayout.getVisibility());
    }

    @Test
    public void premiumUserPlaysAPremiumTitleOfTheGenreRowWithoutAnAdAndTheQualityButtonOffersItsLinks() throws Exception {
        // Both premium; the row lists the first genre of the title played, Science Fiction. The picked title's second link is a video page.
        com.google.gson.JsonArray videos = AppDriver.server().store.list("movies").get(1).getAsJsonObject().getAsJsonArray("videos");
        JsonObject page = videos.get(0).getAsJsonObject().deepCopy();
        page.addProperty("link", AppDriver.server().baseUrl() + "files/sources.html");
        page.addProperty("embed", 1);
        videos.add(page);
        try {
            Media premium = item("movies", 1);
            Media first = item("movies", 5);
            EasyPlexMainPlayer player = open(AppDriver.playerIntent(main, first.getId(), 1)).get();
            // The page's quality list cancelled: the first title plays on, and the quality button still offers its links.
            genreTitlesLinks(player, premium, 1);
            qualitiesOffered(player);
            ShadowDialog.getLatestDialog().cancel();
            controls(player).binding.qualityButton.performClick();
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
            assertEquals(first.getTitle(), player.getPresenter().media.mediaName);
            // The picked server plays the title with its name and premium flag (the history written then reads both).
            genreTitlesLinks(player, premium, 0);
            MediaIntentBuilder playing = player.getPresenter().media;
            assertEquals(premium.getVideos().get(0).getLink(), playing.mediaUrl);
            assertEquals(premium.getTitle(), playing.mediaName);
            assertEquals(1, (int) playing.premium);
            // So does a quality of the page.
            genreTitlesLinks(player, premium, 1);
            qualitiesOffered(player);
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);
            playing = player.getPresenter().media;
            assertTrue(playing.mediaUrl.endsWith("video.m3u8?quality=360"));
            assertEquals(premium.getTitle(), playing.mediaName);
            assertEquals(1, (int) playing.premium);
            assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
            assertTrue(AppDriver.visibleTexts(player).contains(premium.getTitle()));
            // The quality button now offers the picked title's links.
            controls(player).binding.qualityButton.performClick();
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
            assertEquals(premium.getTitle(), player.getPresenter().media.mediaName);
        } finally {
            videos.remove(1);
        }
    }

    private static void qualitiesOffered(EasyPlexMainPlayer player) {
        assertTrue("the page's qualities are offered", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && player.getString(R.string.select_qualities).equals(titleOf((AlertDialog) ShadowDialog.getLatestDialog()))
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == 2, Duration.ofSeconds(10)));
    }

    /** The genre row's card of the title, from the player's media list; its links are offered and the one at the position picked. */
    private static void genreTitlesLinks(EasyPlexMainPlayer player, Media title, int link) {
        mediaList(player);
        app.ads.callbacks.InterstitialMediaAdapter row = player.mediaAdapter;
        assertTrue("the genre's titles are listed", AppDriver.runUntil(() -> row.getItemCount() > 0
                && row.getCurrentList().stream().anyMatch(m -> ((Media) m).getId().equals(title.getId())), Duration.ofSeconds(10)));
        int position = 0;
        while (!((Media) row.getCurrentList().get(position)).getId().equals(title.getId())) position++;
        ((app.ads.callbacks.InterstitialMediaAdapter.MediaViewHolder) laidOut(player.binding.mediaRecyclerView, position))
                .binding.mediaCard.performClick();
        assertTrue("the title offers its servers", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == title.getVideos().size(),
                Duration.ofSeconds(10)));
        pick((AlertDialog) ShadowDialog.getLatestDialog(), link);
    }

    @Test
    public void streamShowsLiveChannelsOfItsCategoryAndTappingOnePlaysIt() throws Exception {
        Media stream = item("streaming", 0);
        Media other = item("streaming", 2);
        EasyPlexMainPlayer player = playStream(stream, false);
        assertTrue("the stream's name is the title", AppDriver.visibleTexts(player).contains(stream.getName()));
        LiveTvAdapter.LiveTvViewHolder row = channelRow(player, other);
        assertEquals(other.getName(), row.binding.titleText.getText().toString());
        row.binding.rowContainer.performClick();
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(other.getName(), player.getPresenter().getTitle());
        // With multi servers on, channels play from their lists of servers; the other channel's are DRM-protected.
        JsonObject settings = AppDriver.server().store.settings();
        JsonObject channel = AppDriver.server().store.list("streaming").get(2).getAsJsonObject();
        settings.addProperty("enable_multi_servers", 1);
        drm(channel, true);
        try {
            main = AppDriver.signInLicensed(EMAIL, "free-pass", 1);
            EasyPlexMainPlayer multi = playStream(stream, false);
            channelRow(multi, other).binding.rowContainer.performClick();
            AppDriver.run(Duration.ofMillis(500));
            playsAsTheChannel(multi, other);
            // With the server dialog on, the picked server plays alike.
            settings.addProperty("server_dialog_selection", 1);
            main = AppDriver.signInLicensed(EMAIL, "free-pass", 1);
            EasyPlexMainPlayer second = playStream(stream, false);
            channelRow(second, other).binding.rowContainer.performClick();
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
            playsAsTheChannel(second, other);
        } finally {
            settings.addProperty("enable_multi_servers", 0);
            settings.addProperty("server_dialog_selection", 0);
            drm(channel, false);
        }
    }

    @Test
    public void aLinkOfALiveChannelsPanelPlaysAsTheChannelWithItsDrm() throws Exception {
        // The channel's links (its stream, then the two page links) are DRM-protected.
        JsonObject channel = AppDriver.server().store.list("streaming").get(0).getAsJsonObject();
        drm(channel, true);
        com.google.gson.JsonArray videos = addPageLinks(channel);
        try {
            Media stream = item("streaming", 0);
            EasyPlexMainPlayer player = playStream(stream, false);
            streamLink(player, 0);
            playsAsTheChannel(player, stream);
            pageLinksPlay(player, position -> streamLink(player, position), () -> playsAsTheChannel(player, stream));
        } finally {
            videos.remove(2);
            videos.remove(1);
            drm(channel, false);
        }
    }

    /** Taps the link at the position in the playing channel's links panel, shown by "Episodes and more". */
    private static void streamLink(EasyPlexMainPlayer player, int position) {
        mediaList(player);
        assertTrue("the channel's links are listed", AppDriver.runUntil(() -> player.mediaListAdapter != null
                && player.binding.mediaRecycler.getAdapter() == player.mediaListAdapter
                && player.mediaListAdapter.getItemCount() == 3, Duration.ofSeconds(10)));
        ((app.ads.callbacks.MediaListAdapter.QualityViewHolder) laidOut(player.binding.mediaRecycler, position)).binding.titleView.performClick();
    }

    private static void playsAsTheChannel(EasyPlexMainPlayer player, Media channel) {
        MediaIntentBuilder playing = player.getPresenter().media;
        assertEquals(java.util.Arrays.asList(channel.getId(), channel.getName(), "streaming"),
                java.util.Arrays.asList(playing.mediaId, playing.mediaName, playing.mediaType));
        playsWithDrm(player, channel.getId());
    }

    @Test
    public void aFreeUserIsAskedToSubscribeForAVipChannelOfTheList() throws Exception {
        JsonObject vip = AppDriver.server().store.list("streaming").get(2).getAsJsonObject();
        vip.addProperty("vip", 1);
        AppDriver.server().store.setPremium(EMAIL, 0);
        try {
            main = AppDriver.signInLicensed(EMAIL, "free-pass", 0);
            Media stream = item("streaming", 0);
            EasyPlexMainPlayer player = playStream(stream, true);
            channelRow(player, item("streaming", 2)).binding.rowContainer.performClick();
            AppDriver.run(Duration.ofMillis(500));
            assertEquals("Premium", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertEquals(stream.getName(), player.getPresenter().getTitle());
        } finally {
            vip.addProperty("vip", 0);
        }
    }

    /** The player a stream's details screen starts: its row on the Streaming tab, then Play (a free user watches the ad first). */
    private EasyPlexMainPlayer playStream(Media stream, boolean free) throws Exception {
        main.findViewById(R.id.navigation_live).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.visibleTexts(main).contains(stream.getName()), Duration.ofSeconds(10)));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.run(Duration.ofMillis(200));
        com.fenlanex.ui.streaming.StreamingetailsActivity details =
                (com.fenlanex.ui.streaming.StreamingetailsActivity) AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue(AppDriver.runUntil(details.binding.playButton::hasOnClickListeners, Duration.ofSeconds(10)));
        details.binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        if (free) {
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            AppDriver.run(Duration.ofMillis(1000));
        }
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            // The backend's server dialog: the first server.
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
        }
        return open(AppDriver.nextStarted(details)).get();
    }

    /** The channel's row in the player's list of the stream's category, shown by "Episodes and more". */
    private static LiveTvAdapter.LiveTvViewHolder channelRow(EasyPlexMainPlayer player, Media channel) {
        LiveTvAdapter live = player.liveTvAdapter;
        assertNotNull(live);
        assertTrue("the category's channels are listed", AppDriver.runUntil(
                () -> live.getItemCount() == 2 && player.binding.mediaRecyclerView.getAdapter() == live, Duration.ofSeconds(10)));
        int position = ((Media) live.getCurrentList().get(0)).getId().equals(channel.getId()) ? 0 : 1;
        mediaList(player);
        return (LiveTvAdapter.LiveTvViewHolder) laidOut(player.binding.mediaRecyclerView, position);
    }
}
