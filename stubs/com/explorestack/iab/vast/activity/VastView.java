// Stand-in for the Appodeal/explorestack VAST player (not served here): only the two internal
// members the app's merged click listeners call; no VAST ad is ever played.
package com.explorestack.iab.vast.activity;

public class VastView {
    public static void s(VastView vastView) {
    }

    public void w() {
    }
}
