package unnamed;

// Stand-in for the shared object SharedInstanceHolder keeps; only its constructor is called.
public class SharedInstance {
}
