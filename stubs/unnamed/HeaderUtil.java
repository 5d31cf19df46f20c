// Stand-in for OkHttp's internal okhttp3.internal.Util.isSensitiveHeader: headers masked in toString().
package unnamed;

public final class HeaderUtil {
    public static boolean isSensitive(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
