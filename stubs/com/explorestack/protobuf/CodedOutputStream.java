// Stand-in for the protobuf copy inside the Appodeal SDK (not served here): a field writer.
package com.explorestack.protobuf;

import java.io.IOException;

public abstract class CodedOutputStream {
    public abstract void writeString(int fieldNumber, String value) throws IOException;
}
