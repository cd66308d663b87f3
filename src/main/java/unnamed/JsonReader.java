package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Reads JSON text token by token; pos is the offset of the next character to read. Also the
 * open-helper callback of a player database: a new file gets the delegate's tables.
 */
public class JsonReader {
    public final String source;
    public int pos;
    public final OpenCallback delegate;

    /**
     * Text form: delegate stays null, so onCreate must not be called on this reader.
     */
    public JsonReader(String source) {
        this.source = source;
        this.delegate = null;
    }

    /**
     * Database form: source stays null, so the reading methods must not be used; the config and
     * both hashes are not kept.
     */
    public JsonReader(DatabaseConfig config, OpenCallback delegate, String identityHash, String legacyHash) {
        this.source = null;
        this.delegate = delegate;
    }

    public void onCreate(SQLiteDatabase db) {
        // Runs for a new database file; the delegate creates every table.
        this.delegate.createAllTables(db);
    }

    private void skipWhitespace() {
        while (this.pos < this.source.length() && " \t\n\r".indexOf(this.source.charAt(this.pos)) >= 0) {
            this.pos++;
        }
    }

    /**
     * Moves past the next token's first character and gives its kind: 1 string, 4 comma, 5 colon,
     * 6 and 7 object start and end, 8 and 9 array start and end, 10 end of input, 0 anything else.
     */
    public int peek() {
        skipWhitespace();
        if (this.pos >= this.source.length()) {
            // pos does not move at the end of input, so repeated calls keep giving 10.
            return 10;
        }
        // pos advances even for kind 0, so the first character of a number or literal is consumed.
        switch (this.source.charAt(this.pos++)) {
            case '"': return 1;
            case ',': return 4;
            case ':': return 5;
            case '{': return 6;
            case '}': return 7;
            case '[': return 8;
            case ']': return 9;
            default: return 0;
        }
    }

    /** Reads an int literal; anything else is a syntax error. */
    public int readInt() {
        skipWhitespace();
        int start = this.pos;
        // Accepts one leading minus and then digits only, so "1.5" reads as 1 and leaves pos at
        // the dot.
        if (this.pos < this.source.length() && this.source.charAt(this.pos) == '-') {
            this.pos++;
        }
        while (this.pos < this.source.length() && Character.isDigit(this.source.charAt(this.pos))) {
            this.pos++;
        }
        try {
            // An empty string, a bare "-" or a value beyond the int range fails parseInt and
            // becomes a syntax error at start.
            return Integer.parseInt(this.source.substring(start, this.pos));
        } catch (NumberFormatException e) {
            syntaxError(this, "Expected an int, but had '" + this.source.substring(start, this.pos) + "'", start, 4);
            // Never reached, because syntaxError always throws; it is needed only because
            // syntaxError is declared void.
            return 0;
        }
    }

    /**
     * Throws IllegalArgumentException with message at position; mask bit 2 means "at the reader's
     * current position" instead.
     */
    public static void syntaxError(JsonReader reader, String message, int position, int mask) {
        // readInt passes mask 4, which leaves bit 2 clear, so the given start offset is reported.
        int at = (mask & 2) != 0 ? reader.pos : position;
        throw new IllegalArgumentException("Unexpected JSON token at offset " + at + ": " + message);
    }
}
