// Stand-in for okhttp3.Request (`pd1`) and Request.Builder (`pd1.a`) under their R8 names: `d(url)` sets the
// URL, `a()` = GET, fields `a` (URL) and `c` (headers builder). Handed on to the served OkHttp by nc1.
package unnamed;

public class pd1 {
    final lh0 url;
    final tf0.a headers;

    public pd1(a builder) {
        if (builder.a == null) throw new IllegalStateException("url == null");
        this.url = builder.a;
        this.headers = builder.c;
    }

    public static class a {
        public lh0 a;
        public tf0.a c = new tf0.a();

        /** Sets the URL; an invalid one throws IllegalArgumentException. */
        public final a d(String url) {
            this.a = new lh0.a().c(null, url).a();
            return this;
        }

        /** GET, the only method the app uses. */
        public final a a() {
            return this;
        }
    }
}
