package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Walks an HTML text tag by tag: next() moves to the next tag (closing tags and comments too); the
 * tag's name and class are tested with regular expressions, and value holds the raw text between
 * the tag and the next one.
 */
public class HtmlCursor {
    private static final Pattern ATTR = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");
    public final String html;
    public int pos;
    public String tagName;
    public String tag;
    public Object value;

    public HtmlCursor(String html) {
        // Null becomes empty, so next() returns false at once.
        this.html = html == null ? "" : html;
    }

    public boolean next() {
        int start = html.indexOf('<', pos);
        if (start < 0) {
            return false;
        }
        int end = html.indexOf('>', start);
        // An unclosed '<' ends the walk and leaves pos and the last tag as they were.
        if (end < 0) {
            return false;
        }
        tag = html.substring(start + 1, end);
        int nameEnd = 0;
        // Only a space ends the name. For example, "a href=x" gives "a", and "/div" keeps its
        // slash.
        while (nameEnd < tag.length() && tag.charAt(nameEnd) != ' ' && tag.charAt(nameEnd) != '>') {
            nameEnd++;
        }
        tagName = tag.substring(0, nameEnd);
        int next = html.indexOf('<', end);
        // value runs to the next '<' or the end of the text, and is not unescaped.
        value = html.substring(end + 1, next < 0 ? html.length() : next);
        pos = end + 1;
        return true;
    }

    public boolean atTag(String regex) {
        return tagName != null && tagName.matches(regex);
    }

    public boolean isTag(String regex) {
        return atTag(regex);
    }

    public boolean hasClass(String regex) {
        String cls = attr("class");
        return cls != null && cls.matches(regex);
    }

    /** The attribute's value without its quotes, or null. */
    public String attr(String name) {
        // Only the text after the name is searched, so the name never matches as an attribute.
        Matcher m = ATTR.matcher(tag == null ? "" : tag.substring(tagName.length()));
        while (m.find()) {
            if (m.group(1).equals(name)) {
                String v = m.group(2);
                // Quotes are removed only when present. For example, class="x y" gives x y.
                return v.startsWith("\"") || v.startsWith("'") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /** The text after the tag, trimmed. */
    public String text() {
        // Precondition: next() has returned true at least once, since value is null before that.
        return ((String) value).trim();
    }

    /** FiveAd's ad cacher as named here: load() caches a won ad's resources (not done here). */
    public void load(AdPayload ad, Object first, AdSnapshot snapshot, int remaining, TaggedDelegate onError, SelectionCallback onLoaded) {
    }
}
