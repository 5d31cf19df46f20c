package unnamed;

// Stand-in for the tickable child type TickDispatcher drives (a library type under an app-like name): onTick only.
public interface HadithOptionClick {
    void onTick(long dt);
}
