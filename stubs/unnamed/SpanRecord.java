// Stand-in for firebase-encoders' Protobuf annotation type, the key of a field's tag property.
package unnamed;

public interface SpanRecord {
}
