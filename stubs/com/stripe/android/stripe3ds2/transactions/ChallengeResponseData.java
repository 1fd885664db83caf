// Stand-in for Stripe 3DS2's ChallengeResponseData (Stripe SDK not served): type only.
package com.stripe.android.stripe3ds2.transactions;

public class ChallengeResponseData {
}
