// Stand-in for firebase-encoders' AtProtobuf: the Protobuf property carrying a field's tag number.
package unnamed;

public final class EncoderFactory implements SpanRecord {
    public final int tag;

    public EncoderFactory(int tag) {
        this.tag = tag;
    }
}
