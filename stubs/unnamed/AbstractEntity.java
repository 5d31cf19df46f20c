package unnamed;

// Stand-in for the library base class BaseRecord extends; no member is called.
public abstract class AbstractEntity {
}
