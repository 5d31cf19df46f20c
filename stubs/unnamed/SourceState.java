package unnamed;

// Stand-in for the state value ReadSource.getState returns; no member is called.
public class SourceState {
}
