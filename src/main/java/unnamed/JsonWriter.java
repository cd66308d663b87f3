package unnamed;

/**
 * Writes JSON text to a DialogBuilder. writingFirst is true from the start of a structure until its
 * first item; this writer puts no line breaks between items.
 */
public class JsonWriter {
    public final DialogBuilder out;
    public boolean writingFirst;

    public JsonWriter(DialogBuilder out) {
        this.out = out;
    }

    public void indent() {
        // Opening a structure marks the next item as its first.
        this.writingFirst = true;
    }

    /**
     * This base writer keeps no depth, so there is nothing to undo.
     */
    public void unIndent() {
    }

    public void nextItem() {
        this.writingFirst = false;
    }

    public void print(char c) {
        this.out.append(c);
    }

    public void print(String text) {
        this.out.append(text);
    }
}
