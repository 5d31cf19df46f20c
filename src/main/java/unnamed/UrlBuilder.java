/*
 * Static helpers for building strings with a StringBuilder.
 */
package unnamed;

/** String building helpers for URLs and messages. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String concat(StringBuilder sb, String a, Object b) {
        sb.append(a);
        sb.append(b);
        // sb is changed in place, so repeated calls on one builder add up; toString returns all
        // the text so far.
        return sb.toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
