/*
 * Either scans the installed applications against a fixed list of package names, or wraps the
 * shared "Preferences" file in an AdPolicy. The scan asks PackageManager for every installed
 * application along with its metadata, compares each packageName exactly, and walks the whole list
 * instead of stopping at the first hit. The Application from applicationProvider is used only for
 * its PackageManager and its preferences.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AdPolicy;

/**
 * Dispatches on providerId, which is fixed at construction. Id 0 yields a matching installed
 * ApplicationInfo or null. Any other id yields the token store (AdPolicy).
 */
public final class PackageScanner implements Factory {
    public final int providerId;
    public final AppModule module;
    /**
     * Must supply an Application, because get() casts to it in both branches.
     */
    public final Provider applicationProvider;

    public PackageScanner(AppModule module, Provider applicationProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                AppModule appModule = this.module;
                Application application = (Application) applicationProvider.get();
                Objects.requireNonNull(appModule);
                ApplicationInfo match = null;
                // Package-visibility rules on newer platform releases limit which packages this
                // call lists, so the manifest's visibility declarations decide what can match.
                for (ApplicationInfo packageInfo : application.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
                    // Matching is exact and case-sensitive, so a listed name with an extra suffix
                    // such as ".beta" does not match.
                    if (packageInfo.packageName.equals("com.guoshi.httpcanary") || packageInfo.packageName.equals("org.blokada.alarm.dnschanger") || packageInfo.packageName.equals("com.protectstar.adblocker") || packageInfo.packageName.equals("tech.httptoolkit.android") || packageInfo.packageName.equals("tech.httptoolkit.android.v1") || packageInfo.packageName.equals("com.guoshi.httpcanary.premium") || packageInfo.packageName.equals("com.egorovandreyrm.pcapremote") || packageInfo.packageName.equals("com.packagesniffer.frtparlak") || packageInfo.packageName.equals("jp.co.taosoftware.android.packetcapture") || packageInfo.packageName.equals("app.greyshirts.sslcapture") || packageInfo.packageName.equals("com.minhui.networkcapture.pro") || packageInfo.packageName.equals("com.minhui.networkcapture") || packageInfo.packageName.equals("com.evbadroid.wicapdemo") || packageInfo.packageName.equals("com.evbadroid.wicap") || packageInfo.packageName.equals("com.luckypatchers.luckypatcherinstaller") || packageInfo.packageName.equals("ru.UbLBBRLf.jSziIaUjL") || packageInfo.packageName.equals("com.emanuelef.remote_capture") || packageInfo.packageName.equals("com.minhui.wifianalyzer") || packageInfo.packageName.equals("com.evbadroid.proxymon") || packageInfo.packageName.equals("com.microvirt.tools") || packageInfo.packageName.equals("com.microvirt.download") || packageInfo.packageName.equals("com.mumu.store") || packageInfo.packageName.equals("com.google.android.launcher.layouts.genymotion") || packageInfo.packageName.equals("com.bluestacks") || packageInfo.packageName.equals("com.bignox.app") || packageInfo.packageName.equals("com.vphone.launcher")) {
                        // the last matching package is the one returned
                        match = packageInfo;
                    }
                }
                // Yields null when none of the listed packages is installed, so any consumer must
                // accept a null value.
                return match;
            }
            default: {
                AppModule appModule = this.module;
                Application application = (Application) applicationProvider.get();
                Objects.requireNonNull(appModule);
                // AdPolicy gets the same private "Preferences" file that DatabaseDaoFactory hands
                // to AdConfigProvider.
                return new AdPolicy(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
            }
        }
    }
}
