package unnamed;

// Stand-in for kotlinx.coroutines' Flow under its R8 name, as FlowConvertible returns it; no member is called.
public interface l90<T> {
}
