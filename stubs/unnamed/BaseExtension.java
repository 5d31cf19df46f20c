package unnamed;

// Stand-in for the library base class EmptyExtension extends; no member is called.
public class BaseExtension {
}
