// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: an internal
// type the app's merged lambdas only cast to.
package com.my.target;

public class j2_2 {
}
