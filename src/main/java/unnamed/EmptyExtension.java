/*
 * BaseExtension subclass that adds no members and overrides nothing.
 */
package unnamed;

public final class EmptyExtension extends BaseExtension {}
