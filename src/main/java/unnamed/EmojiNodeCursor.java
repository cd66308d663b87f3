/*
 * Holds the position of a walk through an EmojiNode tree from root: the current node, an offset, a
 * pending node, a selector code, and a state that starts at 1.
 */
package unnamed;

public final class EmojiNodeCursor {
    public EmojiNode cursor;
    public int offset;
    public EmojiNode pending;
    public final EmojiNode root;
    public int selectorCode;
    public int state;

    public EmojiNodeCursor(EmojiNode root) {
        this.state = 1;
        this.root = root;
        this.cursor = root;
    }

    /**
     * Leaves pending and selectorCode as they were.
     */
    public final void reset() {
        this.state = 1;
        this.cursor = this.root;
        this.offset = 0;
    }

    public final boolean hasEmojiPresentation() {
        FlatTable item = this.cursor.metadata.getItem();
        int fieldPos = item.fieldOffset(6);
        // An offset of 0 means field 6 is absent; when it is absent or its byte is 0, the result
        // falls back to the selector check.
        if (fieldPos == 0 || item.buffer.get(fieldPos + item.position) == 0) {
            // 65039 is the emoji variation selector U+FE0F
            return this.selectorCode == 65039;
        }
        return true;
    }
}
