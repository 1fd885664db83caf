// Stand-in for the protobuf copy inside the Appodeal SDK (not served here): a list of strings.
package com.explorestack.protobuf;

public interface LazyStringList {
    Object getRaw(int index);
}
