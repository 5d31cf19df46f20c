package unnamed;

// Stand-in for Kotlin's CallableReference as ReflectiveProperty extends it; without kotlin-reflect the reflected
// form is the reference itself, and getReflected throws, as in Kotlin.
public abstract class ReflectedPropertyBase implements ReflectedCallable {
    public ReflectedPropertyBase() {
    }

    public ReflectedPropertyBase(Object receiver) {
    }

    public ReflectedPropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
    }

    public abstract ReflectedCallable computeReflected();

    public ReflectedCallable getReflected() {
        ReflectedCallable reflected = computeReflected();
        if (reflected == this) {
            throw new kotlin.jvm.KotlinReflectionNotSupportedError();
        }
        return reflected;
    }
}
