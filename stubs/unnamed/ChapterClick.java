package unnamed;

// Stand-in for Guava's FluentFuture base (GwtFluentFutureCatchingSpecialization), which AbstractTaskFuture extends; no member is called.
public abstract class ChapterClick<V> {
}
