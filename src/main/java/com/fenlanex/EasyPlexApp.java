package com.fenlanex;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import org.acra.ACRA;

import app.di.AppComponent;
import core.InjectionHelper;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: sets up ACRA's crash reporter (its default configuration: each report is
 * kept in the app's report folder until a sender takes it), builds the app-wide graph and hands
 * dagger-android's AndroidInjection an injector that sets each screen's fields from it (see
 * core.InjectionHelper).
 */
public class EasyPlexApp extends Application implements HasAndroidInjector, Configuration.Provider {

    public static Context appContext;

    public AppComponent component;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ACRA.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        component = new AppComponent(this);
        InjectionHelper.init(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return InjectionHelper::inject;
    }

    /**
     * WorkManager's configuration. No library manifest is merged, so no start-up provider initialises WorkManager: its
     * first getInstance does, with this.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
