/*
 * Provides, by providerId, either the SettingsDao from the database or, for every other id, null
 * after walking the installed applications. The single provider field is cast to EasyPlexDatabase
 * for id 0 and to Application otherwise, so it must be bound to the type that matches the id.
 */
package app.di;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenlanex.data.local.EasyPlexDatabase;

import java.util.Objects;

import dagger.internal.Factory;
import dao.SettingsDao;
import javax.inject.Provider;

public final class RootDetectorFactory implements Factory {
    public final int providerId;
    public final AppModule module;
    public final Provider applicationProvider;

    public RootDetectorFactory(AppModule module, Provider applicationProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                AppModule appModule = this.module;
                // Throws ClassCastException if the provider yields anything other than an
                // EasyPlexDatabase.
                EasyPlexDatabase database = (EasyPlexDatabase) applicationProvider.get();
                Objects.requireNonNull(appModule);
                SettingsDao settingsDao = database.getSettingsDao();
                // Fails fast with NullPointerException if the database gives no SettingsDao.
                Objects.requireNonNull(settingsDao, "Cannot return null from a non-@Nullable @Provides method");
                return settingsDao;
            }
            default: {
                AppModule appModule = this.module;
                Application application = (Application) applicationProvider.get();
                Objects.requireNonNull(appModule);
                // the scan result is not used; this provider always yields null
                for (ApplicationInfo packageInfo : application.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
                    if (!packageInfo.packageName.equals("com.thirdparty.superuser") && !packageInfo.packageName.equals("org.adaway") && !packageInfo.packageName.equals("eu.chainfire.supersu") && !packageInfo.packageName.equals("com.noshufou.android.su") && !packageInfo.packageName.equals("com.koushikdutta.superuser") && !packageInfo.packageName.equals("com.zachspong.temprootremovejb") && !packageInfo.packageName.equals("com.ramdroid.appquarantine") && !packageInfo.packageName.equals("com.topjohnwu.magisk") && !packageInfo.packageName.equals("com.microvirt.tools") && !packageInfo.packageName.equals("com.microvirt.download") && !packageInfo.packageName.equals("com.mumu.store") && !packageInfo.packageName.equals("com.google.android.launcher.layouts.genymotion") && !packageInfo.packageName.equals("com.bluestacks") && !packageInfo.packageName.equals("com.bignox.app")) {
                        packageInfo.packageName.equals("com.vphone.launcher");
                    }
                }
                return null;
            }
        }
    }
}
