// Stand-in for OkHttp's internal URL canonicalizer (HttpUrl canonicalize, R8 name `mr1.a`): percent-encodes
// {@code input} from {@code pos} for a query component. The last two arguments are Kotlin default-argument bits.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class mr1 {
    public static String a(String input, int pos, String encodeSet, int unused, int defaultsMask) {
        StringBuilder out = new StringBuilder();
        for (byte b : input.substring(pos).getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c < 0x20 || c >= 0x7f || c == '%' || c == '+' || encodeSet.indexOf(c) >= 0) {
                out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }
}
