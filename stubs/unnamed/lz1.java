// Stand-in for OkHttp's internal headers helpers (_HeadersCommonKt, R8 name `lz1`) as HttpRequestClient calls
// them: f = check a name, g = check a value, a = add, b = build, d = newBuilder. The served OkHttp checks.
package unnamed;

import okhttp3.Headers;

public final class lz1 {
    public static void f(String name) {
        new Headers.Builder().add(name, "");
    }

    public static void g(String value, String name) {
        new Headers.Builder().add(name, value);
    }

    public static void a(tf0.a builder, String name, String value) {
        builder.builder.add(name, value);
    }

    public static tf0 b(tf0.a builder) {
        return new tf0(builder.builder.build());
    }

    public static tf0.a d(tf0 headers) {
        tf0.a copy = new tf0.a();
        copy.builder.addAll(headers.headers);
        return copy;
    }
}
