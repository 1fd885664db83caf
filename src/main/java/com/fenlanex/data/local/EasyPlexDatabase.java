/*
 * Keeps one Room database file, easyplex.db, for the process. getInstance creates it lazily with
 * double-checked locking on the class. The entity list fixes its seven tables. The four DAO
 * getters are the only way the rest of the app reaches them.
 */
package com.fenlanex.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.media.Resume;

import dao.MovieDao;
import dao.SerieDao;
import dao.SettingsDao;
import dao.UserDao;

/**
 * The app's local database: favourites (MovieDao), watch history (UserDao), downloads
 * (SettingsDao) and offline resume positions (SerieDao). The screens ask it from the main
 * thread, so main-thread queries are allowed.
 */
@Database(entities = {Media.class, Series.class, Animes.class, Stream.class, History.class, Download.class, Resume.class},
        version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class EasyPlexDatabase extends RoomDatabase {

    // volatile lets a thread that reads a non-null instance also see it fully built. The double
    // check below depends on this.
    private static volatile EasyPlexDatabase instance;

    public abstract MovieDao getMovieDao();

    public abstract UserDao getUserDao();

    public abstract SettingsDao getSettingsDao();

    public abstract SerieDao getSerieDao();

    public static EasyPlexDatabase getInstance(Context context) {
        // The outer check skips locking once the database exists. The inner check, under the lock,
        // stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (EasyPlexDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding whichever activity
                    // or service first asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), EasyPlexDatabase.class, "easyplex.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
