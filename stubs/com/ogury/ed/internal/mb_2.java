// Stand-in for the Ogury SDK (not served here), an internal class under its R8 name: a type the
// app's merged dispatchers only cast to.
package com.ogury.ed.internal;

public class mb_2 {
}
