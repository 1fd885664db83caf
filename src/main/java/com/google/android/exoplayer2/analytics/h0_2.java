/*
 * Carries an event time and an exception to an AnalyticsListener, forwarding both with the
 * listener to a static method of DefaultAnalyticsCollector: mode 0 selects b and every other mode
 * selects v.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class h0_2 implements ListenerSet.Event {
    // Selects which collector callback invoke forwards to.
    public final int a;
    public final AnalyticsListener.EventTime c;
    public final Exception d;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.b(this.c, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.v(this.c, this.d, analyticsListener);
                return;
        }
    }

    /**
     * The mode is stored as given; only 0 is treated differently, so any other value, negatives
     * included, takes the v branch.
     */
    public h0_2(AnalyticsListener.EventTime eventTime, Exception exception, int mode) {
        this.a = mode;
        this.c = eventTime;
        this.d = exception;
    }
}
