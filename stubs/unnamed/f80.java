package unnamed;

// Stand-in for kotlinx.coroutines' FlowCollector under its R8 name: emit.
public interface f80<T> {
    Object emit(T value, nr<? super bv1> continuation);
}
