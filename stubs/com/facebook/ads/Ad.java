// Stand-in for the Facebook Audience Network SDK (not served here): any ad the SDK reports on.
package com.facebook.ads;

public interface Ad {
}
