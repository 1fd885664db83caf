// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: an ad
// response, the first argument of the SDK's load callbacks.
package com.my.target;

public class q2_2 {
}
