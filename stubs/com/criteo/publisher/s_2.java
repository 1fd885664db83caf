// Stand-in for the Criteo SDK (not served here), an internal class under its R8 name: holder of
// the supplier interface that app/runtime/FactoryVariant implements.
package com.criteo.publisher;

public class s_2 {
    public interface a_2 {
        Object a();
    }
}
