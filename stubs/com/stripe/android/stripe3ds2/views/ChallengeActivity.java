// Stand-in for Stripe 3DS2's ChallengeActivity (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.stripe3ds2.views;

import android.view.View;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData;

public class ChallengeActivity {
    /** The second argument is the app's challenge.ChallengeState at the only call site. */
    public static void o(ChallengeActivity activity, Object state, Boolean value) {}

    public static void p(ChallengeActivity activity, wj.d0_2 actionHandler, ChallengeResponseData data) {}

    public static void q(ChallengeActivity activity, ChallengeResult result) {}

    public static void s(ThreeDS2Button button, ChallengeActivity activity, View view) {}
}
