// Stand-in for an R8-renamed Stripe PaymentSheet internal (Stripe SDK not served): the receiver type of PaymentSheetActivity.w/B, type only.
package vj;

public class l_2 {
}
