// Stand-in for PayPal's pyplcheckout Status (PayPal SDK internals): type only.
package com.paypal.pyplcheckout.interfaces;

public class Status {
}
