// Stand-in for firebase-encoders' AtProtobuf: the Protobuf property carrying a field's tag number.
package com.google.firebase.encoders.proto;

public final class AtProtobuf implements Protobuf {
    public final int tag;

    public AtProtobuf(int tag) {
        this.tag = tag;
    }
}
