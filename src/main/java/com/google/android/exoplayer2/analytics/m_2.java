/*
 * Carries an event time and an int to an AnalyticsListener, forwarding them with the listener to
 * DefaultAnalyticsCollector.e0 in mode 0 or to a0 in any other mode.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class m_2 implements ListenerSet.Event {
    // Selects which collector callback invoke forwards to.
    public final int a;
    public final AnalyticsListener.EventTime c;
    public final int d;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.e0(this.c, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.a0(this.c, this.d, analyticsListener);
                return;
        }
    }

    /**
     * Any mode other than 0, negatives included, takes the a0 branch.
     */
    public m_2(AnalyticsListener.EventTime eventTime, int value, int mode) {
        this.a = mode;
        this.c = eventTime;
        this.d = value;
    }
}
