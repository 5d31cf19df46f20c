/*
 * Punycode helpers from RFC 3492: the "xn--" prefix, bias adaptation, and mapping of base-36
 * digits to chars.
 */
package unnamed;

import okio.ByteString;

public final class Punycode {
    public static final ByteString ACE_PREFIX;
    
    static {
        ACE_PREFIX = ByteString.Companion.encodeUtf8("xn--");
    }
    
    /**
     * Bias adaptation with base 36, damp 700 on the first call and 2 otherwise, skew 38, and 455 =
     * (36 - 1) * 26 / 2. For example, adapt(1000, 2, false) gives 500, then 750, then one loop
     * step to 21 with n4 = 36, and returns 36 + 756 / 59 = 48.
     */
    public static int adapt(final int n, final int n2, final boolean b) {
        int value;
        if (b) {
            value = n / 700;
        }
        else {
            value = n / 2;
        }
        int n3 = value / n2 + value;
        int n4;
        for (n4 = 0; n3 > 455; n4 += 36, n3 /= 35) {}
        return n4 + n3 * 36 / (n3 + 38);
    }
    
    /**
     * Digits 0–25 map to 'a'–'z' and 26–35 map to '0'–'9' (26 + 22 = 48, '0'). Any other digit is
     * passed to ErrorThrower.throwWithValue.
     */
    public static int digitToChar(final int n) {
        if (n < 26) {
            return n + 97;
        }
        if (n < 36) {
            return n + 22;
        }
        ErrorThrower.throwWithValue(n, "unexpected digit: ");
        return 0;
    }
}
