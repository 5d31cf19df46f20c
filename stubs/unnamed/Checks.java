package unnamed;

// Stand-in for Guava's Preconditions under the name the gRPC copies call it, with the members they call.
import com.google.common.base.Preconditions;

public final class Checks {
    public static void checkArgument(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
