package unnamed;

// Stand-in for kotlinx.coroutines' context Element type as IntSumReducer casts to it; no member is called.
public interface TaskContext {
    interface Element {
    }
}
