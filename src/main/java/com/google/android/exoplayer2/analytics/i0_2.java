/*
 * Carries an event time and a boolean flag to an AnalyticsListener, passing them with the listener
 * to DefaultAnalyticsCollector.U in mode 0 and to DefaultAnalyticsCollector.l in every other mode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class i0_2 implements ListenerSet.Event {
    // Selects which collector callback invoke forwards to.
    public final int a;
    public final AnalyticsListener.EventTime c;
    public final boolean d;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.U(this.c, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.l(this.c, this.d, analyticsListener);
                return;
        }
    }

    /**
     * The mode is stored as given, and any value other than 0 selects the l branch.
     */
    public i0_2(AnalyticsListener.EventTime eventTime, boolean flag, int mode) {
        this.a = mode;
        this.c = eventTime;
        this.d = flag;
    }
}
