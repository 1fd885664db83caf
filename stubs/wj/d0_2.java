// Stand-in for an R8-renamed Stripe 3DS2 internal, the challenge action handler (Stripe SDK not served): type only.
package wj;

public class d0_2 {
}
