package unnamed;

// Stand-in for the R8 outline (name v4) that BackendResponseImpl's toString calls.
public final class v4 {
    /** Appends value then suffix to sb and returns the whole text. */
    public static String appendLongAndBuild(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }
}
