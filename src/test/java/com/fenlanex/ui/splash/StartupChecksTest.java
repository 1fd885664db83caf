/*
 * Checks two launcher start-up guards that server settings switch on: one for a VPN on the active
 * network and one for a proxy in use. secondStart sets a settings flag to 1 and launches
 * SplashActivity once so it fetches the settings. It then launches it again so the guard runs with
 * them, and sets the flag back to 0 in finally. Each test first changes the shadow
 * ConnectivityManager for the active network, then checks either the toast and finishing or the
 * dialog text.
 */
package com.fenlanex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's start-up checks, with the server's check switched on and the settings of an
 * earlier start: a VPN on the active network closes the app with the VPN notice; a proxy in use
 * shows the sniffer error.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupChecksTest {
    /**
     * The application's connectivity service, whose Robolectric shadow both tests change.
     */
    private static ConnectivityManager net() {
        return (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Starts the app once (it fetches the settings with the check on), then again. */
    private static SplashActivity secondStart(String check) throws Exception {
        JsonObject settings = AppDriver.server().store.settings();
        // The flag goes back to 0 in finally, so later tests find it off even if a launch throws.
        settings.addProperty(check, 1);
        try {
            Intent launcher = new Intent().setClassName("com.fenlanex", SplashActivity.class.getName());
            AppDriver.launch(launcher);
            // 2.5 s gives the first start time to fetch the settings before the second launch.
            AppDriver.run(Duration.ofMillis(2500));
            SplashActivity splash = (SplashActivity) AppDriver.launch(launcher);
            // 200 ms lets the guard run and show its toast or dialog before the caller checks.
            AppDriver.run(Duration.ofMillis(200));
            return splash;
        } finally {
            settings.addProperty(check, 0);
        }
    }

    @Test
    public void vpnOnTheActiveNetworkClosesTheAppWithTheNotice() throws Exception {
        // A capabilities object carrying only the VPN transport replaces the active network's
        // capabilities.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(net()).setNetworkCapabilities(net().getActiveNetwork(), vpn);
        SplashActivity splash = secondStart("vpn_status");
        assertEquals(splash.getString(R.string.vpn_message), ShadowToast.getTextOfLatestToast());
        // Finishing the launcher is how the app closes here.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void proxyInUseShowsTheSnifferError() throws Exception {
        // A direct proxy set on the active network is what the sniffer check is expected to
        // detect.
        shadowOf(net()).setProxyForNetwork(net().getActiveNetwork(), ProxyInfo.buildDirectProxy("proxy.example", 8888));
        secondStart("sniffer_status");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label is trimmed before comparing, so surrounding spaces do not fail the check.
        assertEquals("ERRO #5555", ((TextView) dialog.findViewById(R.id.app_sniffer_name)).getText().toString().trim());
    }
}
