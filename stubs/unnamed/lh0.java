// Stand-in for okhttp3.HttpUrl (`lh0`) and HttpUrl.Builder (`lh0.a`) under their R8 names, as HttpRequestClient
// calls them: parse with `c(null, url)`, build with `a()`, `f()` = newBuilder(), `g` = the encoded query names
// and values (alternating; null when the URL has no query). Parsing is the served OkHttp's.
package unnamed;

import java.util.ArrayList;

import okhttp3.HttpUrl;

public final class lh0 {
    final HttpUrl url;

    lh0(HttpUrl url) {
        this.url = url;
    }

    public final a f() {
        return new a().from(url);
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a {
        private HttpUrl.Builder builder;
        public ArrayList<String> g;

        /** Parses {@code input}; an invalid URL throws IllegalArgumentException. */
        public final a c(lh0 base, String input) {
            return from(base == null ? HttpUrl.get(input) : base.url.resolve(input));
        }

        a from(HttpUrl parsed) {
            if (parsed == null) throw new IllegalArgumentException("unexpected url");
            builder = parsed.newBuilder().encodedQuery(null);
            g = null;
            String query = parsed.encodedQuery();
            if (query != null) {
                g = new ArrayList<>();
                for (String part : query.split("&", -1)) {
                    int eq = part.indexOf('=');
                    g.add(eq < 0 ? part : part.substring(0, eq));
                    g.add(eq < 0 ? null : part.substring(eq + 1));
                }
            }
            return this;
        }

        public final lh0 a() {
            StringBuilder query = null;
            if (g != null) {
                query = new StringBuilder();
                for (int i = 0; i < g.size(); i += 2) {
                    if (i > 0) query.append('&');
                    query.append(g.get(i));
                    String value = i + 1 < g.size() ? g.get(i + 1) : null;
                    if (value != null) query.append('=').append(value);
                }
            }
            return new lh0(builder.encodedQuery(query == null ? null : query.toString()).build());
        }
    }
}
