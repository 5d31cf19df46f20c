package unnamed;

// Stand-in for kotlinx.coroutines' FlowCollector under its R8 name: emit.
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface f80<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
