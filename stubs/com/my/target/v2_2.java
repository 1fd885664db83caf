// Stand-in for the myTarget SDK (not served here), an internal class under its R8 name: one kind of
// ad response.
package com.my.target;

public class v2_2 extends q2_2 {
}
