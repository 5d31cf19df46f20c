package unnamed;

// Stand-in for the library base class Dispatcher extends; no member is called.
public abstract class BaseDispatcher<T> {
}
