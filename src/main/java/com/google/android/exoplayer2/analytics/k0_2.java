/*
 * Carries an event time, an int and a boolean to an AnalyticsListener; the constructor that is
 * called sets the mode, so the order of arguments at construction decides which collector method
 * receives them.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class k0_2 implements ListenerSet.Event {
    // Set by the chosen constructor; selects which collector callback invoke forwards to.
    public final int a;
    public final AnalyticsListener.EventTime c;
    public final int d;
    public final boolean e;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                // Each branch passes the two values in the same order that its constructor took
                // them.
                DefaultAnalyticsCollector.E(this.c, this.e, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.c(this.c, this.d, this.e, analyticsListener);
                return;
        }
    }

    /**
     * Taking the int before the boolean sets mode 1, which forwards the values to
     * DefaultAnalyticsCollector.c with the int first.
     */
    public k0_2(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.a = 1;
        this.c = eventTime;
        this.d = value;
        this.e = flag;
    }

    /**
     * Taking the boolean before the int sets mode 0, which forwards the values to
     * DefaultAnalyticsCollector.E with the boolean first.
     */
    public k0_2(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.a = 0;
        this.c = eventTime;
        this.e = flag;
        this.d = value;
    }
}
