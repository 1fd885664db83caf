// Stand-in for PayPal's pyplcheckout Events (PayPal SDK internals, not used from the served aar): type only.
package com.paypal.pyplcheckout.events;

public class Events {
}
