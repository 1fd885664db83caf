/*
 * Forwards each SharedPreferences change to an RxJava FlowableEmitter, as the key that changed.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.FlowableEmitter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FlowableEmitter syncer;

    public PreferenceChangeListener(FlowableEmitter syncer) {
        this.syncer = syncer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        FlowableEmitter emitter = this.syncer;
        // Once the subscriber has cancelled, change keys are dropped rather than pushed into the
        // cancelled stream.
        if (emitter.isCancelled()) {
            return;
        }
        emitter.onNext(key);
    }
}
