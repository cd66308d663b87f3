/*
 * Checks collection views that read and write through their backing data: a predicate-filtered
 * set, values views over three map kinds, a sorted-map wrapper's ranges, index and bit-set
 * iterators, delimiter-split spans, a chunked stream reader and a two-stage comparator. Most tests
 * change the view and then assert on the backing structure, showing that changes pass through to
 * it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collection views filter, iterate, remove and compare through their backing data. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewsTest {
    @Test
    public void filteredSetShowsOnlyAcceptedElements() {
        LinkedHashSet<Integer> all = new LinkedHashSet<>(Arrays.asList(1, 2, 3, 4));
        // The view over {1, 2, 3, 4} accepts even values only, so its size is 2 although the
        // backing set holds four.
        FilteredCollection even = new FilteredCollection(all, o -> ((Integer) o) % 2 == 0);
        assertEquals(2, even.size());
        assertFalse(even.contains(3));
        // Removing a rejected element returns false and leaves 3 in the backing set; adding one
        // throws IllegalArgumentException instead of inserting it.
        assertFalse(even.remove(3));
        try {
            even.add(5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // An accepted element goes into the backing set, after 2 and 4 in insertion order.
        assertTrue(even.add(6));
        assertEquals(Arrays.asList(2, 4, 6), new ArrayList<>(even));
        // Equality and hash code follow set rules, so the view equals any set with the same
        // members.
        assertEquals(new HashSet<>(Arrays.asList(2, 4, 6)), even);
        assertEquals(new HashSet<>(Arrays.asList(2, 4, 6)).hashCode(), even.hashCode());
        // clear removes only accepted elements, leaving the rejected 1 and 3 in the backing set.
        even.clear();
        assertTrue(even.isEmpty());
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), all);
    }

    @Test
    public void valuesViewsReadThroughEachMapKind() {
        LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
        entries.put("a", 1);
        entries.put("b", 2);
        MapCollectionView values = new MapCollectionView(new BackingMap(entries));
        assertEquals(Arrays.asList(1, 2), new ArrayList<>(values));
        // Removing a value deletes its whole entry from the backing map.
        assertTrue(values.remove(1));
        assertEquals(1, entries.size());

        MultiMap multi = new MultiMap(new LinkedHashMap());
        multi.map.put("x", new ArrayList<>(Arrays.asList(1, 2)));
        multi.map.put("y", new ArrayList<>(Arrays.asList(3)));
        // count is set by hand to the three values spread over both lists; the size of 2 after the
        // removal shows the view keeps it in step.
        multi.count = 3;
        MapCollectionView all = new MapCollectionView(0, multi);
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(all));
        assertTrue(all.contains(3));
        // Removing 3 empties y's list, and the key itself then leaves the map.
        assertTrue(all.remove(3));
        assertEquals(2, all.size());
        assertFalse(multi.map.containsKey("y"));

        LazyMap lazy = new LazyMap();
        // Only the first size slots are live; the trailing null lies past size 2 and is not
        // iterated.
        lazy.values = new Object[] {"p", "q", null};
        lazy.size = 2;
        assertEquals(Arrays.asList("p", "q"), new ArrayList<>(new MapCollectionView(1, lazy)));
    }

    @Test
    public void sortedMapWrapperRangesShareTheMap() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("a", 1);
        map.put("c", 3);
        map.put("e", 5);
        SortedMapWrapper wrapper = new SortedMapWrapper(new MultiMap(map), map);
        // headMap excludes its bound, so "e" is out and "c" is last; tailMap includes everything
        // from "b" on, giving c and e.
        assertEquals("c", wrapper.headMap("e").lastKey());
        assertEquals(Arrays.asList("c", "e"), new ArrayList<>(wrapper.tailMap("b").keySet()));
        // Clearing the b to d range removes "c" from the TreeMap itself.
        wrapper.subMap("b", "d").clear();
        assertEquals(Arrays.asList("a", "e"), new ArrayList<>(map.keySet()));
    }

    @Test
    public void indexIteratorRemovesOncePerNext() {
        IndexedMap map = new IndexedMap();
        // Keys and values are interleaved, slot 2i holding key i and slot 2i+1 its value; the
        // iterator's second argument picks keys with 0 and values with 1.
        map.array = new Object[] {"k1", "v1", "k2", "v2"};
        map.size = 2;
        IndexIterator keys = new IndexIterator(map, 0);
        assertEquals("k1", keys.next());
        // remove is allowed once per next; the second call throws.
        keys.remove();
        try {
            keys.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Removing k1 took its pair out, so a fresh value iterator starts at v2 and the key
        // iterator continues with k2 rather than skipping it.
        assertEquals("v2", new IndexIterator(map, 1).next());
        assertEquals("k2", keys.next());
        assertFalse(keys.hasNext());

        BitSetHolder holder = new BitSetHolder();
        holder.bits.set(1);
        holder.bits.set(5);
        // Yields the indexes of set bits in ascending order, then throws NoSuchElementException
        // once none remain.
        BitSetIntIterator bits = new BitSetIntIterator(holder);
        assertEquals(1, bits.nextInt());
        assertEquals(5, bits.nextInt());
        try {
            bits.nextInt();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void delimitedSpansHonourTheLimit() {
        // The finder returns the comma's index with delimiter length 1, or null when no comma
        // remains at or after from.
        kotlin.jvm.functions.Function2<Object, Object, Object> comma = (text, from) -> {
            int at = text.toString().indexOf(',', (Integer) from);
            return at < 0 ? null : new ValuePair(at, 1);
        };
        StringBuilder spans = new StringBuilder();
        // With limit 3, "a,bc,,d" splits only at indexes 1 and 4; the third span is the rest, 5 to
        // 6, keeping the comma at 5; spans are inclusive first..last.
        for (Object span : new DelimitedSequence("a,bc,,d", 3, comma)) {
            spans.append(((IntSpan) span).first).append("..").append(((IntSpan) span).last).append(' ');
        }
        assertEquals("0..0 2..3 5..6 ", spans.toString());
    }

    @Test
    public void readAllBytesJoinsEveryChunk() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // Each read returns at most 100 bytes, so the 20000 bytes arrive over 200 reads that must
        // all be joined.
        InputStream trickle = new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 100));
            }
        };
        assertArrayEquals(data, ByteStreams.readAllBytes(trickle));
        // An empty stream yields an empty array.
        assertEquals(0, ByteStreams.readAllBytes(new ByteArrayInputStream(new byte[0])).length);
    }

    @Test
    public void compoundComparatorTakesFirstNonZero() {
        ElementComparator byLength = (a, b) -> ((String) a).length() - ((String) b).length();
        ElementComparator natural = (a, b) -> ((String) a).compareTo((String) b);
        // Length decides first and natural order breaks ties, so "a" precedes "c" and "ab"
        // precedes "bb".
        CompoundComparator both = new CompoundComparator(byLength, natural);
        ArrayList<String> words = new ArrayList<>(Arrays.asList("bb", "c", "ab", "a"));
        words.sort((Comparator) both);
        assertEquals(Arrays.asList("a", "c", "ab", "bb"), words);
        // Equality depends on the comparators and on their order.
        assertEquals(both, new CompoundComparator(byLength, natural));
        assertFalse(both.equals(new CompoundComparator(natural, byLength)));
    }
}
