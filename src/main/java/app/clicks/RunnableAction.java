/*
 * Runnable that passes a stored target and argument to a static method chosen by type. Type 0
 * casts the argument to Context, and any other type casts it to MyTrackerAttribution and passes it
 * with an attribution listener.
 */
package app.clicks;

import android.content.Context;

import com.my.target.l3_2;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

public final class RunnableAction implements Runnable {
    public final Object target, argument;
    public final int type;


    public RunnableAction(Object listener, Object context, int type) {
        this.type = type;
        this.target = listener;
        this.argument = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                l3_2.a((l3_2) this.target, (Context) this.argument);
                return;
            default:
                com.my.tracker.obfuscated.e_2.b((MyTracker.AttributionListener) this.target, (MyTrackerAttribution) this.argument);
        }
    }
}
