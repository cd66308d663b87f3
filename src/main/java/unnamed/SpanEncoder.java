/*
 * Encodes a TimeWindow through the encoders ObjectEncoder interface. Its start and end values go
 * into the encoder context under the startMs and endMs field descriptors. These descriptors carry
 * protobuf tags 1 and 2, are built once in the static block, and are shared by the single
 * INSTANCE.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class SpanEncoder implements ObjectEncoder {
    public static final SpanEncoder INSTANCE = new SpanEncoder();
    public static final FieldDescriptor startMsField;
    public static final FieldDescriptor endMsField;
    static {
        // Each field gets its own map from an AtProtobuf with a different number, 1 for start
        // and 2 for end.
        HashMap map = AppUtils.buildMap(Protobuf.class, new AtProtobuf(1));
        startMsField = new FieldDescriptor("startMs", AppUtils.propertiesOf(map));
        map = AppUtils.buildMap(Protobuf.class, new AtProtobuf(2));
        endMsField = new FieldDescriptor("endMs", AppUtils.propertiesOf(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume the caller passes a TimeWindow and an ObjectEncoderContext; other types
        // throw ClassCastException.
        TimeWindow span = (TimeWindow) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.add(startMsField, span.start);
        encoderContext.add(endMsField, span.end);
    }
}
