// Stand-in for the myTarget SDK (not served here): the assets of a native banner; never made here.
package com.my.target.nativeads.banners;

public class NativeBanner {
}
