/*
 * Handles the result of sending an episode report. The first emitted value closes the report
 * dialog and shows a short confirmation toast. An error leaves the dialog open so the report can
 * be sent again, and shows the error text instead.
 */
package seasons;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.fenlanex.R;

import org.jetbrains.annotations.NotNull;

import app.vallevo.listeners.SeasonAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The report typed about a series episode was sent: its dialog closes and the user is told. */
public final class TextSubmitObserver implements Observer<Object> {
    /**
     * Used only to reach the owning adapter's context, which both toasts need.
     */
    public final SeasonAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;

    public TextSubmitObserver(SeasonAdapter.EpisodeViewHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object report) {
        // The dialog closes before the toast appears. Completion adds no further step.
        dialog.dismiss();
        Context context = holder.outer.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Context context = holder.outer.context;
        // getLocalizedMessage may be null, so the toast falls back to toString, which at least
        // names the exception class.
        String message = e.getLocalizedMessage();
        Toast.makeText(context, message != null ? message : e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
