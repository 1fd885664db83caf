package com.fenlanex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.LatestEpisodesAdapter;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendStore;

/**
 * Settings screen, opened from the main screen (a free latest episode's subscribe offer, its go-pro link): the
 * upgrade box asks a signed-out user to sign in and shows a signed-in user the plans; the server's version (the
 * installed one) offers no update. An expired subscription is ended on the server with a notice once its user signs
 * in (the main screen that the sign-in hands over to ends it); the settings then show the user without premium.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubscriptionTest {
    /** The launcher, then the main screen it hands over to. */
    static Activity mainScreen() throws Exception {
        return AppDriver.start();
    }

    /** The main screen's first free latest episode offers the subscription; its go-pro link opens the settings. */
    static SettingsActivity open(Activity main) throws Exception {
        RecyclerView episodes = main.findViewById(R.id.recycler_latest_episodes);
        assertTrue("the latest episodes show", AppDriver.runUntil(() -> episodes.getChildCount() > 0, Duration.ofSeconds(10)));
        int free = 0;
        while (((LatestEpisodesAdapter) episodes.getAdapter()).episodes.get(free).getPremium() != 0) free++;
        episodes.scrollToPosition(free);
        AppDriver.run(Duration.ofMillis(100));
        ((LatestEpisodesAdapter.EpisodeAdListener) episodes.findViewHolderForAdapterPosition(free)).binding.card.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        Intent next = AppDriver.nextStarted(main);
        assertNotNull("the go-pro link opens a screen", next);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return (SettingsActivity) AppDriver.launch(next);
    }

    /** Signs in from the main screen's sign-in button; returns the main screen the login hands over to. */
    private static Activity signIn(Activity main) throws Exception {
        Activity next = AppDriver.signIn(main, "free@example.com", "free-pass");
        AppDriver.run(Duration.ofMillis(300));
        return next;
    }

    @Test
    public void upgradeBoxAsksToSignInThenShowsThePlansAndNoUpdateIsOffered() throws Exception {
        Activity main = mainScreen();
        SettingsActivity settings = open(main);
        settings.binding.upgradeContainer.performClick();
        assertEquals(settings.getString(R.string.login_to_subscribe), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.check_update).performClick();
        assertTrue("the installed version is the server's", AppDriver.runUntil(
                () -> settings.getString(R.string.shell_up_to_date).equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofSeconds(10)));

        SettingsActivity signedIn = open(signIn(main));
        AppDriver.run(Duration.ofSeconds(1));
        signedIn.binding.upgradeContainer.performClick();
        assertTrue("the plans dialog shows", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.planos) != null, Duration.ofSeconds(10)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredSubscriptionIsEndedWithANotice() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject user = store.userByEmail("free@example.com");
        store.setPremium("free@example.com", 1);
        user.addProperty("expired_in", "2020-02-02");
        try {
            Activity main = signIn(mainScreen());
            assertTrue("the subscription-ended notice shows", AppDriver.runUntil(
                    () -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
            assertEquals("the server ends it", "0", user.get("premium").getAsString());
        } finally {
            store.setPremium("free@example.com", 0);
            user.add("expired_in", null);
        }
    }
}
