/*
 * Bridges preference change callbacks into an RxJava Flowable: subscribe registers a
 * PreferenceChangeListener that feeds the emitter on the AppPreferences target, and disposing or
 * cancelling the subscription runs ListenerUnregisterTask with the same preferences and listener.
 */
package app.lambdas;

import app.prefs.AppPreferences;
import app.prefs.ListenerUnregisterTask;
import app.prefs.PreferenceChangeListener;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;

/** Source of a Flowable; kind 9 emits the key of each changed preference of the target. */
public final class SubscribeSources implements FlowableOnSubscribe {
    public final Object target;
    public final int kind;

    public SubscribeSources(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        AppPreferences preferences = (AppPreferences) target;
        PreferenceChangeListener listener = new PreferenceChangeListener(emitter);
        // A subscriber that already cancelled gets no listener, so nothing is registered without a
        // disposable to undo it.
        if (!emitter.isCancelled()) {
            preferences.prefs.registerOnSharedPreferenceChangeListener(listener);
            emitter.setDisposable(Disposables.fromAction(new ListenerUnregisterTask(preferences, listener)));
        }
    }
}
