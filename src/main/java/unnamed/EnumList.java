/*
 * List of enum values that is also marked as a Kotlin mutable list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public interface EnumList<E extends Enum<E>> extends List<E>, KMutableList {
}
