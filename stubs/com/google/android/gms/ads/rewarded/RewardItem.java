// Stand-in for the AdMob SDK (not served here): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
