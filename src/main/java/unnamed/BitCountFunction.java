/*
 * Maps an Integer to its count of one bits; 11 (binary 1011) gives 3.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    public BitCountFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
    }
}
