package com.fenlanex.ui.player.cast.queue.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivityTest;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With a Cast device connected, a movie's quality pick loads it on the device; the details screen's menu opens the
 * Cast settings (the device) and the queue, which lists the movie; its row opens the expanded controls.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueListViewActivityTest {
    @Test
    public void qualityPickCastsTheMovieAndTheQueueListsIt() throws Exception {
        JsonObject movie = AppDriver.server().store.list("movies").get(0).getAsJsonObject();
        Media media = new Gson().fromJson(movie, Media.class);
        CastContext.connectForTest(RuntimeEnvironment.getApplication(), "Living room TV");
        try {
            // The movie's card on the main screen the launcher opens.
            MovieDetailsActivityTest.start();
            MovieDetailsActivity details = MovieDetailsActivityTest.open(movie);
            // Play, then the rewarded ad the loaded settings ask a free user to watch, then the first quality.
            AppDriver.playFirstQuality(details, 0);

            List<MediaQueueItem> queue = CastContext.getSharedInstance(details).getSessionManager()
                    .getCurrentCastSession().getRemoteMediaClient().getQueueItems();
            assertEquals(1, queue.size());
            assertEquals(media.getVideos().get(0).getLink(), queue.get(0).getMedia().getContentId());

            shadowOf(details).clickMenuItem(R.id.action_settings);
            Activity settings = AppDriver.launch(AppDriver.nextStarted(details));
            assertTrue(String.join("|", AppDriver.visibleTexts(settings)).contains("Living room TV"));

            shadowOf(details).clickMenuItem(R.id.action_show_queue);
            Activity queueScreen = AppDriver.launch(AppDriver.nextStarted(details));
            AppDriver.run(Duration.ofMillis(300));
            assertTrue(AppDriver.visibleTexts(queueScreen).contains(media.getTitle()));

            queueScreen.findViewById(R.id.container).performClick();
            Intent controls = AppDriver.nextStarted(queueScreen);
            assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());
            assertTrue(String.join("|", AppDriver.visibleTexts(AppDriver.launch(controls))).contains(media.getTitle()));
        } finally {
            CastContext.disconnectForTest(RuntimeEnvironment.getApplication());
        }
    }
}
