/*
 * Checks small transport, performance and session pieces: the field tags a protobuf encoder
 * writes, a gauge metric validity rule, a state collector writing into a store, and the equality,
 * hashing and printing of value classes. Each test builds its object directly and asserts on plain
 * outputs, using a recording encoder context for the encoder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.perf.v1.GaugeMetric;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transport, perf and sessions pieces: encoding, validation, storing, comparing and printing. */
@RunWith(RobolectricTestRunner.class)
public class FirebasePiecesTest {

    @Test
    public void spanEncoderWritesStartAsTag1AndEndAsTag2() throws Exception {
        List<String> written = new ArrayList<>();
        // Records each long field as name#tag=value, reading the tag from the descriptor's
        // protobuf property.
        ObjectEncoderContext context = new ObjectEncoderContext() {
            @Override
            public ObjectEncoderContext add(FieldDescriptor field, long value) {
                written.add(field.name + "#" + ((AtProtobuf) field.properties.get(Protobuf.class)).tag + "=" + value);
                return this;
            }
        };
        SpanEncoder.INSTANCE.encode(new TimeWindow(100L, 250L), context);
        assertEquals("[startMs#1=100, endMs#2=250]", written.toString());
    }

    @Test
    public void gaugeMetricNeedsSessionIdAndReadingsOrLimit() {
        // Validity needs a session id plus either a secondary count above zero or metadata with a
        // limit: count 1 without an id fails, adding the id passes, and count 0 with empty
        // metadata fails until the limit is set.
        GaugeMetric metric = new GaugeMetric();
        metric.secondaryCount = 1;
        assertFalse(new SessionActiveChecker(metric).isValid());
        metric.sessionId = "s";
        assertTrue(new SessionActiveChecker(metric).isValid());
        metric.secondaryCount = 0;
        metric.metadata = new GaugeMetric.Metadata();
        assertFalse(new SessionActiveChecker(metric).isValid());
        metric.metadata.limit = 512L;
        assertTrue(new SessionActiveChecker(metric).isValid());
    }

    @Test
    public void stateCollectorStoresItsValueUnderItsKey() {
        StoreKey key = new StoreKey("session_timeout");
        MutableStore store = new MutableStore();
        // Invoking the collector stores 1800 under the session_timeout key and returns Unit.
        assertEquals(Unit.INSTANCE, new StateCollector(key, 1800L, null).invoke(store, null));
        assertEquals(1800L, store.values.get(key));
    }

    @Test
    public void valueClassesCompareByContentAndPrint() {
        SessionDetails details = new SessionDetails("a", "b", 2, 7L);
        assertEquals(details, new SessionDetails("a", "b", 2, 7L));
        // Equal content gives equal hash codes, and changing sessionIndex from 2 to 3 breaks
        // equality.
        assertEquals(details.hashCode(), new SessionDetails("a", "b", 2, 7L).hashCode());
        assertNotEquals(details, new SessionDetails("a", "b", 3, 7L));
        assertEquals("SessionDetails(sessionId=a, firstSessionId=b, sessionIndex=2, sessionStartTimestampUs=7)", details.toString());

        EncryptedTopic topic = new EncryptedTopic("k", "xy".getBytes(), "z".getBytes());
        // Distinct byte arrays holding the same bytes hash alike, so the hash follows array
        // content; toString prints the bytes as text.
        assertEquals(topic.hashCode(), new EncryptedTopic("k", "xy".getBytes(), "z".getBytes()).hashCode());
        assertEquals("EncryptedTopic { EncryptedTopic=xy, KeyIdentifier=k, EncapsulatedKey=z }", topic.toString());

        assertEquals("StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3}", new StartupTime(1, 2, 3).toString());
    }
}
