// Stand-in for okhttp3.Headers (`tf0`) and Headers.Builder (`tf0.a`) under their R8 names, on the served OkHttp.
package unnamed;

import okhttp3.Headers;

public final class tf0 {
    final Headers headers;

    tf0(Headers headers) {
        this.headers = headers;
    }

    public static final class a {
        final Headers.Builder builder = new Headers.Builder();
    }
}
