package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes a span's start and end as two fields.
 */
public final class SpanEncoder implements ProtoEncoder {
    public static final SpanEncoder INSTANCE = new SpanEncoder();
    public static final tv0 startMsField;
    public static final tv0 endMsField;
    static {
        // Each field gets its own map from an EncoderFactory with a different number, 1 for start
        // and 2 for end.
        HashMap map = AppUtils.buildMap(SpanRecord.class, new EncoderFactory(1));
        startMsField = new tv0("startMs", AppUtils.propertiesOf(map));
        map = AppUtils.buildMap(SpanRecord.class, new EncoderFactory(2));
        endMsField = new tv0("endMs", AppUtils.propertiesOf(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow span = (TimeWindow) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(startMsField, span.start);
        encoderContext.add(endMsField, span.end);
    }
}
