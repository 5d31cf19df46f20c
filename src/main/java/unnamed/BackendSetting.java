/*
 * Rewrites an http(s) URL onto the salafi.backend base. The authority runs from after "://" to the
 * first '/', '?' or '#', or to the end of the URL. Everything from that character on is appended
 * to the base. A trailing '/' on the base is dropped so it does not double the path's own slash.
 * Non-http URLs and null come back unchanged.
 */
package unnamed;

/**
 * The one setting that points the app's requests at another server: system property
 * {@code salafi.backend} (e.g. {@code http://127.0.0.1:8080}) replaces the scheme, host and port of an
 * http(s) URL, keeping its path and query. Unset or blank, the URL is returned as it is. Call it
 * where a request is made (the OkHttp requests apply it where their URL is set).
 */
public final class BackendSetting {
    public static final String PROPERTY = "salafi.backend";

    public static String apply(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty() || url == null) return url;
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) return url;
        int end = url.indexOf("://") + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        base = base.trim();
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + url.substring(end);
    }
}
