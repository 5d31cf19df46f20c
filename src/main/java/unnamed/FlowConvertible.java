package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Returns this object's contents as a Flow of T.
 */
public interface FlowConvertible<T> {
    Flow<T> toFlow();
}
