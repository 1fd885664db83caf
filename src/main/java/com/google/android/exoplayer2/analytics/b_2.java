/*
 * Wraps one AnalyticsListener.EventTime so a ListenerSet can deliver it: invoke passes that time
 * and each listener to DefaultAnalyticsCollector.J when the int given at construction is 0, and to
 * h0 for any other value.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class b_2 implements ListenerSet.Event {

    public b_2(
            AnalyticsListener.EventTime eventTime, int param) {
        a = param;
        this.c = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                DefaultAnalyticsCollector.J(c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h0(
                        c, (AnalyticsListener) obj);
                return;
        }
    }

    public final AnalyticsListener.EventTime c;
    // selects which collector callback is invoked
    public final int a;
}
