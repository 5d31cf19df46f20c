package unnamed;

// Stand-in for Kotlin's emptyList() as the fallback SessionListSupplier returns.
import java.util.Collections;
import java.util.List;

public final class ListDefaults {
    public static final List FALLBACK = Collections.emptyList();
}
