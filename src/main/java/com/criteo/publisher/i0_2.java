package com.criteo.publisher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Not Criteo code: shared instances of one of the app's merged lambda classes, placed in this
 * package by the shrinker. i is the banner's revenue listener, which records nothing.
 */
public final class i0_2 implements MaxAdRevenueListener {
    public static final i0_2 i = new i0_2();

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
