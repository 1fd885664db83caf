/*
 * Provides, by providerId, an AdConfigProvider over the "Preferences" shared preferences, or a
 * MovieDao or UserDao taken from the database. One Provider field serves every branch but is cast
 * to a different type in each, Application for id 0 and EasyPlexDatabase otherwise. The injected
 * provider must therefore match the id, or the cast throws ClassCastException.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.fenlanex.data.local.EasyPlexDatabase;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AdConfigProvider;
import dao.MovieDao;
import dao.UserDao;

public final class DatabaseDaoFactory implements Factory {
    public final int providerId;
    public final AppModule module;
    /**
     * Must yield an Application when the id is 0 and an EasyPlexDatabase for any other id.
     */
    public final Provider applicationProvider;

    public DatabaseDaoFactory(AppModule module, Provider applicationProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                AppModule appModule = this.module;
                // The provider is called before the module null check, so even a null module still
                // triggers the provider first.
                Application application = (Application) applicationProvider.get();
                Objects.requireNonNull(appModule);
                // MODE_PRIVATE limits the file to this app; other factories open the same
                // "Preferences" name, so they all share one file.
                return new AdConfigProvider(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
            }
            case 1: {
                AppModule appModule = this.module;
                EasyPlexDatabase database = (EasyPlexDatabase) applicationProvider.get();
                Objects.requireNonNull(appModule);
                MovieDao movieDao = database.getMovieDao();
                Objects.requireNonNull(movieDao, "Cannot return null from a non-@Nullable @Provides method");
                return movieDao;
            }
            // Every id other than 0 and 1 ends up here, so an id of 5 also yields the UserDao.
            default: {
                AppModule appModule = this.module;
                EasyPlexDatabase database = (EasyPlexDatabase) applicationProvider.get();
                Objects.requireNonNull(appModule);
                UserDao userDao = database.getUserDao();
                Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
                return userDao;
            }
        }
    }
}
