// Stand-in for the protobuf copy inside the Appodeal SDK (not served here): the two string
// helpers of generated messages.
package com.explorestack.protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class GeneratedMessageV3 {
    /** Bytes of a length-delimited UTF-8 string: the varint length, then the bytes. */
    public static int computeStringSizeNoTag(Object value) {
        int length = value.toString().getBytes(StandardCharsets.UTF_8).length;
        int varint = 1;
        for (int rest = length >>> 7; rest != 0; rest >>>= 7) {
            varint++;
        }
        return varint + length;
    }

    public static void writeString(CodedOutputStream output, int fieldNumber, Object value) throws IOException {
        output.writeString(fieldNumber, value.toString());
    }
}
