/*
 * Always null here; the library finds the class by reflection and is null only where it is absent.
 */
package unnamed;

// Stand-in for protobuf-lite's ExtensionRegistryFactory lookup: the full registry class, absent here (null).
public final class ExtensionClasses {
    public static final Class<?> registryClass = null;
}
