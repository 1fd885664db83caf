/*
 * A Runnable that selects one of two jobs by the kind given at construction: kind 0 forwards its
 * three arguments to a static helper, and every other kind delivers a stored error to an error
 * consumer.
 */
package app.clicks;

import android.content.Context;

import com.my.target.l3_2;

import reporting.ErrorConsumer;
import reporting.ErrorSource;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1, arg2, arg3;

    public TaskRunnable(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.my.target.b_2.b((com.my.target.b_2)this.arg1, (l3_2)this.arg2, (Context)this.arg3);
            } break;
            // The consumer is given the source's outer object through this$0 rather than the
            // source itself, along with the throwable in arg3.
            default: {
                ErrorSource source = (ErrorSource)this.arg1;
                ErrorConsumer consumer = (ErrorConsumer)this.arg2;
                Throwable error = (Throwable)this.arg3;
                consumer.handleError(source.this$0, error);
            } break;
        }
    }
}
