/*
 * Logs a failed lookup of a finished task's info under the "TaskInfoLoader" tag, with the task's
 * UUID and stack trace, then tells the loader's listeners. The target must be a TaskInfoLoader and
 * the argument a UUID, or the casts in accept throw ClassCastException.
 */
package tasks;

import android.util.Log;

import engine.TaskInfoLoader;
import engine.TaskListener;

import java.util.UUID;

import io.reactivex.functions.Consumer;

/** Error callback of the engine's lookups; kind 1: a finished task could not be read back. */
public final class LoaderCallback implements Consumer<Throwable> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public LoaderCallback(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        TaskInfoLoader loader = (TaskInfoLoader) target;
        UUID id = (UUID) argument;
        Log.e("TaskInfoLoader", "Getting info " + id + " error: " + Log.getStackTraceString(throwable));
        // Null slots are skipped. Each other listener gets onError with no details, so only the
        // log holds the throwable.
        for (TaskListener listener : loader.listeners) {
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
