/*
 * Reacts to the result of sending a report. When a report arrives, it dismisses the report dialog
 * and shows a short toast with the report-sent text. On an error, it shows the error's localized
 * message, or the error's toString when there is no message. Subscription and completion do
 * nothing, so the disposable is not kept and this observer cannot cancel the request.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.model.report.Report;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReportSentObserver implements Observer
{
    public final Dialog dialog;
    public final Analytics.AdHolder host;

    public ReportSentObserver(final Analytics.AdHolder host, final Dialog dialog) {
        super();
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public void onNext(@NotNull final Object value) {
        // The cast checks the value's type, but the report's contents are not read; its arrival
        // alone triggers the dismissal and the toast.
        final Report report = (Report) value;
        this.dialog.dismiss();
        final Context context = this.host.outer.context;
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.report_sent));
        sb.append("");
        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull final Throwable e) {
        String message = e.getLocalizedMessage();
        // The dialog is left open on error, so the user can try again from it.
        Toast.makeText(host.outer.context, message != null ? message : e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
