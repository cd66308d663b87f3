// Stand-in for firebase-encoders' Protobuf annotation type, the key of a field's tag property.
package com.google.firebase.encoders.proto;

public interface Protobuf {
}
