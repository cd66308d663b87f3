package unnamed;

/** JsonWriter that puts each item on its own line, indented by its depth with the codec's indent. */
public final class IndentingJsonWriter extends JsonWriter {
    public final String indentText;
    public int level;

    public IndentingJsonWriter(DialogBuilder out, JsonCodec codec) {
        super(out);
        // The indent text is read from the codec's options once, when the writer is built.
        this.indentText = codec.options.indent;
    }

    @Override
    public void indent() {
        super.indent();
        this.level++;
    }

    @Override
    public void unIndent() {
        this.level--;
    }

    @Override
    public void nextItem() {
        super.nextItem();
        // Each item starts on a new line followed by level copies of indentText; level 2 with a
        // two-space indent gives four spaces.
        print('\n');
        for (int i = 0; i < this.level; i++) {
            print(this.indentText);
        }
    }
}
