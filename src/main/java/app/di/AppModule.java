package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * The app module the providers of this package call: the app's preferences, its Gson, and the
 * device's network state that the start-up checks read (a VPN, a proxy).
 */
public class AppModule {

    public SharedPreferences providePreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public Gson provideInstance() {
        return new Gson();
    }

    /** True when the active network runs over a VPN transport. */
    public boolean provideVpnDetected(Application application) {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** True when a proxy is in use: the process's HTTP proxy or the one of the active network. */
    public boolean provideSnifferDetected(Application application) {
        String host = System.getProperty("http.proxyHost");
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxy = manager.getProxyForNetwork(manager.getActiveNetwork());
        return (host != null && !host.isEmpty()) || (proxy != null && proxy.getHost() != null && !proxy.getHost().isEmpty());
    }
}
