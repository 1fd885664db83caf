// Stand-in for the Facebook Audience Network SDK (not served here): a load/show error; never
// raised here.
package com.facebook.ads;

public class AdError {
}
