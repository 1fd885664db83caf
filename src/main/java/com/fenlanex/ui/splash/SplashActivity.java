/*
 * Shows the splash screen and decides whether the app may continue past it. After injection and
 * view setup, onCreate loads two splash images and then checks, in a fixed order, for a non-null
 * applicationInfo, remote-flagged VPN rules, the device language, a detected sniffer and a private
 * DNS match from checkIfDNSExists. The first check that matches either closes the task or shows a
 * full-screen error dialog. Only when none match does it fetch settings, observe the results and
 * schedule the next step after a fixed delay.
 */
package com.fenlanex.ui.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import browse.BrowseObserver;
import app.browse.ClickDispatcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.checkout.ViewClickListener;
import app.clicks.NavigationClickListener;
import app.clicks.PlayerAndNavClickListener;
import app.databinding.ImageViewsBinding;
import app.ui.listeners.ClickActionListener;
import app.ui.click.RoutingObserver;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.SettingsViewModel;

import com.bumptech.glide.Glide;
import dagger.android.AndroidInjection;

import settings.ActivityContext;
import helpers.NetworkHelper;

import java.util.Locale;

import timber.log.Timber;

import player.PlayerClickListener;
import app.util.PlayerUtils;

import search.SearchAdapter;

import startup.DelayedStart;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable {

    /**
     * Passed to PlayerUtils.configureWindow as its state argument when the window is set up.
     */
    public static final int DEFAULT_STATE = 0;

    public ImageViewsBinding binding;

    public ViewModelProvider.Factory viewModelFactory;

    public SettingsViewModel settingsViewModel;

    public ApplicationInfo applicationInfo;

    /**
     * Supplies the remote settings whose VPN and sniffer status flags select the branch in
     * onCreate, and the URL of the second splash image.
     */
    public ActivityContext connectionHelper;
    public NetworkHelper networkHelper;
    /**
     * Read by the sniffer and VPN branches in onCreate. No code in this class assigns these flags,
     * so they stay false unless set from outside.
     */
    public boolean snifferDetected;
    public boolean vpnDetected;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Runs before anything below reads viewModelFactory or connectionHelper, which no code in
        // this class assigns.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The factory is needed because SettingsViewModel is built through the injected
        // viewModelFactory rather than a no-argument constructor.
        settingsViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(SettingsViewModel.class);

        PlayerUtils.configureWindow(this,true,DEFAULT_STATE);
        PlayerUtils.loadImage(this,binding.firstImage);
        // The application context ties this request to the app's lifecycle, not the activity's.
        // The image skips the memory cache but is kept in the disk cache under the ALL strategy.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(connectionHelper.getRemoteSettings().getImageUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .into(binding.secondImage);


        // The branches are exclusive and checked top to bottom, so only the first match runs. For
        // example, with VPN status 1, vpnDetected false, language "pt", sniffer status 0 and a
        // matching private DNS, the first three tests fail and the fourth shows the "#7777"
        // dialog.
        if (applicationInfo != null) {
            applicationInfo.loadLabel(getPackageManager()).toString();
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            // The width and height set on lp below only reach the window when setAttributes runs
            // after show.
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
            android.support.v4.media.a_2.e(dialog, lp);

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.findViewById(R.id.bt_close).setOnClickListener(new ClickDispatcher(this, 7));
            dialog.findViewById(R.id.driscordsp).setOnClickListener(new com.paypal.pyplcheckout.utils.a_2(this, 8));
            ((TextView) dialog.findViewById(R.id.app_sniffer_name)).setText(" ERRO #2424 ");

            dialog.show();
            // Applied after show so the dialog window exists and takes the MATCH_PARENT size.
            dialog.getWindow().setAttributes(lp);

        } else if (connectionHelper.getRemoteSettings().getVpnStatus() == 1 && vpnDetected) {
            // Closes this activity and those below it in the same task, then shows the VPN message
            // as a toast.
            finishAffinity();
            Toast.makeText(SplashActivity.this, R.string.vpn_message, Toast.LENGTH_SHORT).show();
        } else if (connectionHelper.getRemoteSettings().getVpnStatus() == 1
                && !Locale.getDefault().getLanguage().equals("pt")) {
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
            android.support.v4.media.a_2.e(dialog, lp);

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.findViewById(R.id.bt_close).setOnClickListener(new ViewClickListener(this, 5));
            dialog.findViewById(R.id.driscordsp).setOnClickListener(new NavigationClickListener(this, 4));
            ((TextView) dialog.findViewById(R.id.app_sniffer_name)).setText(" ERRO #6666 ");

            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else if (connectionHelper.getRemoteSettings().getSnifferStatus() == 1 && snifferDetected) {
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
            android.support.v4.media.a_2.e(dialog, lp);

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.findViewById(R.id.bt_close).setOnClickListener(new PlayerAndNavClickListener(this, 9));
            dialog.findViewById(R.id.driscordsp).setOnClickListener(new SearchAdapter(this, 3));
            ((TextView) dialog.findViewById(R.id.app_sniffer_name)).setText(" ERRO #5555 ");

            dialog.show();
            dialog.getWindow().setAttributes(lp);

        } else if (connectionHelper.getRemoteSettings().getVpnStatus() == 1 && checkIfDNSExists(SplashActivity.this)) {
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
            android.support.v4.media.a_2.e(dialog, lp);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.findViewById(R.id.bt_close).setOnClickListener(new PlayerClickListener(this, 0));
            dialog.findViewById(R.id.driscordsp).setOnClickListener(new ClickActionListener(this, 8));
            ((TextView) dialog.findViewById(R.id.app_sniffer_name)).setText(" ERRO #7777 ");

            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else {

            // The observers below take this activity as lifecycle owner, so they receive updates
            // only while it is active and are removed when it is destroyed.
            settingsViewModel.fetchSettings();
                settingsViewModel.settingsLiveData.observe(this, new BrowseObserver(this, 7));
                settingsViewModel.statusLiveData.observe(this, new RoutingObserver(this, 7));

                // The delay is in milliseconds, so DelayedStart runs on the main thread about two
                // seconds after onCreate, whatever state the settings fetch is in.
                int splashWaitTime = 2000;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStart(this, 7),
                        splashWaitTime);
            }
        }

    // Returns true when a connected network uses an AdGuard private DNS server.
    private boolean checkIfDNSExists(Context context){
        // Checks every network the system reports, not just the default one, so a match on any
        // connected network is enough.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {

            NetworkInfo networkInfo =connectivityManager.getNetworkInfo(network);

            // Networks that are not connected are skipped without reading their link properties.
            if (networkInfo.isConnected()) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                // Private DNS state is only queried from API 28 on, so on older releases this
                // method always returns false.
                if (Build.VERSION.SDK_INT >= 28)
                {
                    if(linkProperties.isPrivateDnsActive())
                    {
                        String nameDNS = linkProperties.getPrivateDnsServerName();
                        String dnsMsg = "dns = " + linkProperties.getPrivateDnsServerName();
                        Object[] params = new Object[]{};
                        Timber.d(dnsMsg, params);
                        // A name matches when it equals the first literal ignoring case, or
                        // contains the second literal with case kept. A null or empty name never
                        // matches.
                        if (linkProperties.getPrivateDnsServerName() != null && !nameDNS.isEmpty() && (nameDNS.equalsIgnoreCase("dns.adguard.com") || nameDNS.contains("adguard")))
                        {
                            return true;
                        }
                    }
                    else
                    {
                        Timber.d("DNS is off!", new Object[]{});
                    }
                }
            }
        }
        // Reached when no connected network has an active private DNS whose name matches.
        return false;
    }
}
