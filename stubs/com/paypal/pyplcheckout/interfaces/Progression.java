// Stand-in for PayPal's pyplcheckout Progression (PayPal SDK internals): type only.
package com.paypal.pyplcheckout.interfaces;

public class Progression {
}
