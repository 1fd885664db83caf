// Stand-in for Firebase encoders' AtProtobuf (Firebase is not used here): describes a protobuf field tag.
package com.google.firebase.encoders.proto;

public final class AtProtobuf {
    private final int tag;

    public AtProtobuf(int tag) {
        this.tag = tag;
    }

    /** The property this builds (R8 name a): here, the field's tag. */
    public Integer a() {
        return tag;
    }
}
