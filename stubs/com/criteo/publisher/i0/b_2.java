// Stand-in for the Criteo SDK (not served here), an internal class under its R8 name: the object
// app/runtime/FactoryVariant supplies; it holds nothing here.
package com.criteo.publisher.i0;

public class b_2 {
}
