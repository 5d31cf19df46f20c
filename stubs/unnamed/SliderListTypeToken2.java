package unnamed;

// Stand-in for Kotlin's AbstractPlatformRandom (kotlin.random), which ThreadLocalRandomProvider extends.
import java.util.Random;

public abstract class SliderListTypeToken2 {
    public abstract Random getRandom();
}
