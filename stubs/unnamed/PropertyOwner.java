package unnamed;

// Stand-in for Kotlin's ClassBasedDeclarationContainer: the owner class.
public interface PropertyOwner {
    Class getOwner();
}
