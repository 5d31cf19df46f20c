/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for SliderListTypeToken2.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends SliderListTypeToken2 {
    public ThreadLocalRandomProvider() {
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // The getClass() result is discarded; the shared per-thread instance itself is returned,
        // not a new Random.
        current.getClass();
        return current;
    }
}
