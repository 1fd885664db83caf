package app.prefs;

import android.content.SharedPreferences;

import sh.e_2;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final e_2 syncer;

    public PreferenceChangeListener(e_2 syncer) {
        this.syncer = syncer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ci.b_2.b_3 emitter = (ci.b_2.b_3) this.syncer;
        if (emitter.d()) {
            return;
        }
        emitter.c(key);
    }
}
