package unnamed;

import java.util.ArrayDeque;

/** Stack of spare char buffers. */
public final class CharArrayStack extends ArrayDeque<char[]> {
}
