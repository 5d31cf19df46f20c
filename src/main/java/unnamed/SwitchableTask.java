package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the action of invoke(), and arg is cast to suit it; only kind 0 is left.
 */
public final class SwitchableTask implements Function0 {
    public final int kind;
    public final Object arg;

    public SwitchableTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                // Returns arg unchanged.
                return (List) arg;
            default:
                // The library kinds (the PDF cache clean-up, a serializer's children) were unreached.
                return null;
        }
    }
}
