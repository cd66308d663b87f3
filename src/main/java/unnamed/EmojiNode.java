package unnamed;

/** A node of the emoji trie; a node that ends an emoji carries its metadata. */
public final class EmojiNode {
    /**
     * Null on nodes that end no emoji.
     */
    public Metadata metadata;

    /** An emoji's metadata, read from its table in the font's metadata buffer. */
    public static final class Metadata {
        public final FlatTable item;

        /**
         * Wraps the table without reading it; fields are read when asked for.
         */
        public Metadata(FlatTable item) {
            this.item = item;
        }

        public FlatTable getItem() {
            return this.item;
        }
    }
}
