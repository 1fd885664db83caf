// Stand-in for the protobuf copy inside the Appodeal SDK (not served here): the descriptor of
// descriptor.proto; the stand-in holds no message types.
package com.explorestack.protobuf;

import java.util.Collections;
import java.util.List;

public final class DescriptorProtos {

    public static final class FileDescriptor {
        public List<Object> getMessageTypes() {
            return Collections.emptyList();
        }
    }

    private static final FileDescriptor DESCRIPTOR = new FileDescriptor();

    public static FileDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
