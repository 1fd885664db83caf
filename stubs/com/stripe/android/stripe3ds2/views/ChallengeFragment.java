// Stand-in for Stripe 3DS2's ChallengeFragment (Stripe SDK not served): R8-renamed lambda bodies, they do nothing here.
package com.stripe.android.stripe3ds2.views;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;

public class ChallengeFragment {
    public static void k(ChallengeFragment fragment, ChallengeRequestResult result) {}

    public static void l(ChallengeFragment fragment, View view) {}

    public static void m(ChallengeFragment fragment, String value) {}

    public static void o(ImageView imageView, Bitmap bitmap) {}

    public static void p(ChallengeFragment fragment, View view) {}
}
