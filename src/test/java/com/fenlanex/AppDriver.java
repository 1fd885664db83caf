package com.fenlanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.MediaAdapter;
import app.settings.AdConfigProvider;
import app.util.AppConstants;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** Runs the app as a device would: the stand-in server on a free loopback port, then the launcher and each activity it starts. */
public final class AppDriver {
    /** This device's id, which the player keys resume records by. */
    private static final String DEVICE_ID = "0123456789abcdef";
    private static BackendServer server;

    /** Starts the stand-in backend once per sandbox and points the app's base URL at it. */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            AppConstants.BASE_URL = server.baseUrl();
        }
        return server;
    }

    /** Lets the main looper run for the given time, a step at a time, so that background results get delivered. */
    public static void run(Duration time) {
        long steps = Math.max(1, time.toMillis() / 50);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean runUntil(BooleanSupplier condition, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) run(Duration.ofMillis(100));
        return condition.getAsBoolean();
    }

    /** Starts the activity the intent names, as the system would, and returns it once resumed. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the launcher, which fetches the app's settings, and returns the main screen it hands over to. */
    public static Activity start() throws Exception {
        server();
        Activity splash = launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        if (!runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, Duration.ofSeconds(10))) {
            throw new AssertionError("the splash opens the main screen");
        }
        return launch(nextStarted(splash));
    }

    /** Signs in from the main screen's Sign in button and returns the main screen the login hands over to. */
    public static Activity signIn(Activity main, String email, String password) throws Exception {
        main.findViewById(R.id.signintwo).performClick();
        LoginActivity login = (LoginActivity) launch(nextStarted(main));
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.mLoginButton.performClick();
        if (!runUntil(login::isFinishing, Duration.ofSeconds(10))) throw new AssertionError("login finishes");
        return launch(nextStarted(login));
    }

    /** Saves the title's resume position for the user on this device, as the player leaves it (the device's id set first). */
    public static void saveResumePosition(String email, String id, int position, int duration) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        JsonObject account = server().store.userByEmail(email);
        JsonObject resume = new JsonObject();
        resume.addProperty("tmdb", id);
        resume.addProperty("resumeWindow", 0);
        resume.addProperty("resumePosition", position);
        resume.addProperty("movieDuration", duration);
        resume.addProperty("deviceId", DEVICE_ID);
        resume.add("profile_id", account.get("id"));
        server().store.saveResume(account, resume);
    }

    /**
     * Runs the launcher and signs in; once the main screen keeps the user's record with the premium value, writes the licence
     * preference under the key the app's component gives. Returns the main screen.
     */
    public static Activity signInLicensed(String email, String password, int premium) throws Exception {
        Activity main = signIn(start(), email, password);
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        AdConfigProvider user = app.component.get(AdConfigProvider.class);
        if (!runUntil(() -> user.getUserInfo() != null && Integer.valueOf(premium).equals(user.getUserInfo().getPremium()),
                Duration.ofSeconds(10))) throw new AssertionError("the main screen keeps the user's premium " + premium);
        app.component.get(SharedPreferences.class).edit().putString(app.component.cuePoint.get(), "1").commit();
        return main;
    }

    /** The screen a tap on the title's card in the main screen's top-10 row opens. */
    public static Activity openCard(Activity main, String id) throws Exception {
        RecyclerView row = main.findViewById(R.id.recycler_cats_home);
        if (!runUntil(() -> row.getAdapter().getItemCount() > 0, Duration.ofSeconds(10))) throw new AssertionError("the home feed fills");
        List<Media> cards = ((MediaAdapter) row.getAdapter()).items;
        int i = 0;
        while (!cards.get(i).getId().equals(id)) i++;
        row.scrollToPosition(i);
        run(Duration.ofMillis(100));
        ((MediaAdapter.ViewHolder) row.findViewHolderForAdapterPosition(i)).binding.itemContainer.performClick();
        return launch(nextStarted(main));
    }

    /** Taps Play on the movie's details screen (a free user, premium 0, watches the rewarded ad first) and picks the first quality. */
    public static void playFirstQuality(MovieDetailsActivity details, int premium) {
        details.binding.playButton.performClick();
        run(Duration.ofMillis(300));
        if (premium == 0) {
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            run(Duration.ofMillis(1000));
        }
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
    }

    /**
     * The player intent a movie's details screen, opened from its card on the main screen, starts: Play, the first quality,
     * the sheet's built-in player row.
     */
    public static Intent playerIntent(Activity main, String id, int premium) throws Exception {
        MovieDetailsActivity details = (MovieDetailsActivity) openCard(main, id);
        if (!runUntil(() -> details.mediaLoaded, Duration.ofSeconds(10))) throw new AssertionError("the details load");
        playFirstQuality(details, premium);
        run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        return nextStarted(details);
    }

    /** Each outside player's row of the player-choice sheet shows, and a tap starts that app from the screen. */
    public static void eachAppRowOpensItsApp(android.app.Dialog sheet, Activity screen) {
        int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
        String[] apps = {"org.videolan.vlc", "com.mxtech.videoplayer.ad", "com.instantbits.cast.webvideo"};
        for (int i = 0; i < rows.length; i++) {
            org.junit.Assert.assertEquals(apps[i], View.VISIBLE, sheet.findViewById(rows[i]).getVisibility());
            sheet.findViewById(rows[i]).performClick();
            org.junit.Assert.assertEquals(apps[i], nextStarted(screen).getPackage());
        }
    }

    /** The next activity this one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible text views under the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window at phone size into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private AppDriver() { }
}
