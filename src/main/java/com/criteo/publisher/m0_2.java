package com.criteo.publisher;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Not Criteo code: shared instances of one of the app's merged lambda classes, placed in this
 * package by the shrinker. i ends the Google sign-out, j is the action of the "subscription has
 * ended" message bar (it only closes the bar), l the banner's revenue listener; none has more to
 * do.
 */
public final class m0_2 implements OnCompleteListener, View.OnClickListener, MaxAdRevenueListener {
    public static final m0_2 i = new m0_2();
    public static final m0_2 j = new m0_2();
    public static final m0_2 l = new m0_2();

    @Override
    public void onComplete(Task task) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
