/*
 * AdMob listener for the account screen; its constructor keeps nothing, and its load-failure
 * callback takes no action.
 */
package app.fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public class AdLoadFailureListener extends AdListener {
    public AdLoadFailureListener(AccountFragment accountFragment) {
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
