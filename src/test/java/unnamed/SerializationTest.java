/*
 * Drives JsonCodec through small serializers. A list serializer built on
 * AbstractCollectionSerializer shows plain output without spaces and the default codec's
 * four-space indent. Decoding allows whitespace around a value and rejects anything after it.
 * NamedRegistry must refuse a repeated element name without touching its lists, and
 * FactoryClassValue must call its mapper once per class and then hand back the same holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JsonCodec encoding and decoding through the serializers, and the element registry. */
@RunWith(RobolectricTestRunner.class)
public class SerializationTest {
    /** A list of ints, written through AbstractCollectionSerializer. */
    static final class IntListSerializer extends AbstractCollectionSerializer {
        /**
         * Elements go through IntSerializer; the list reuses its descriptor, and setElement
         * appends to a List builder without using the index.
         */
        IntListSerializer() { super(IntSerializer.INSTANCE); }
        @Override public SerialDescriptor getDescriptor() { return IntSerializer.descriptor; }
        @Override public int collectionSize(Object c) { return ((List) c).size(); }
        @Override public Iterator elementIterator(Object c) { return ((List) c).iterator(); }
        @Override public void setElement(int index, Object builder, Object element) { ((List) builder).add(element); }
        @Override public Object deserialize(ValueDecoder decoder) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void encodesCollectionsPlainAndIndented() {
        JsonCodec plain = new JsonFormat(new JsonOptions(false, false, false, false, false, "    ", "type", true), DefaultTypes.REGISTRY);
        IntListSerializer list = new IntListSerializer();
        // With these options the output has no line breaks or spaces, and -2 keeps its sign.
        assertEquals("[1,-2,3]", plain.encode(list, Arrays.asList(1, -2, 3)));
        // DEFAULT_CODEC breaks after the bracket and after each comma and indents elements four
        // spaces; an empty list stays "[]".
        assertEquals("[\n    1,\n    2\n]", JsonCodec.DEFAULT_CODEC.encode(list, Arrays.asList(1, 2)));
        assertEquals("[]", JsonCodec.DEFAULT_CODEC.encode(list, Arrays.asList()));
        // A Long 7 goes through IntSerializer as a plain 7.
        assertEquals("7", plain.encode(IntSerializer.INSTANCE, 7L));
    }

    @Test
    public void decodesAndRejectsTrailingInput() {
        assertEquals(42, JsonCodec.DEFAULT_CODEC.decode(IntSerializer.INSTANCE, " 42 "));
        try {
            // Trailing input other than whitespace fails with IllegalArgumentException, and the
            // message names the extra text.
            JsonCodec.DEFAULT_CODEC.decode(IntSerializer.INSTANCE, "42 x");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Expected EOF after parsing, but had x instead"));
        }
        try {
            // A quoted string where an int is expected also fails.
            JsonCodec.DEFAULT_CODEC.decode(IntSerializer.INSTANCE, "\"a\"");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void duplicateElementNameFailsAndLeavesListsUnchanged() {
        NamedRegistry registry = new NamedRegistry("p");
        NamedRegistry.register(registry, "a", IntSerializer.descriptor);
        try {
            // The second register throws before either list changes, so names and handlers stay in
            // step at one entry each.
            NamedRegistry.register(registry, "a", IntSerializer.descriptor);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Element with name 'a' is already registered", e.getMessage());
        }
        assertEquals(1, registry.names.size());
        assertEquals(1, registry.handlers.size());
    }

    @Test
    public void serializerIsComputedOncePerClass() {
        // A one-slot array lets the lambda count its calls.
        int[] calls = {0};
        FactoryClassValue cache = new FactoryClassValue(new AnimationInfo((Mapper) kotlinClass -> {
            calls[0]++;
            return kotlinClass.toString().contains("Int") ? IntSerializer.INSTANCE : null;
        }));
        assertSame(IntSerializer.INSTANCE, ((ValueHolder) cache.get(Integer.class)).value);
        // Later gets return the cached holder itself.
        assertSame(cache.get(Integer.class), cache.get(Integer.class));
        assertEquals(1, calls[0]);
    }
}
