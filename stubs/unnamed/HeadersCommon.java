// Stand-in for OkHttp's internal okhttp3.internal._HeadersCommonKt (headers name/value at an index).
package unnamed;

public final class HeadersCommon {
    public static String name(Headers headers, int index) {
        return headers.namesAndValues[index * 2];
    }

    public static String value(Headers headers, int index) {
        return headers.namesAndValues[index * 2 + 1];
    }
}
