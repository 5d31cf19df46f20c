package unnamed;

// Stand-in for Kotlin's Function0 as ZoomableLinearLayoutManager calls it (the current zoom scale).
public interface ScaleProvider {
    Object invoke();
}
