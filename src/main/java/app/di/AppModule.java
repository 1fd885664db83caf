package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/** The app module the providers of this package call: the app's preferences and its Gson. */
public class AppModule {

    public SharedPreferences providePreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public Gson provideInstance() {
        return new Gson();
    }
}
