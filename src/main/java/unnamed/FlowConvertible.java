package unnamed;

/**
 * Returns this object's contents as an l90 of T.
 */
public interface FlowConvertible<T> {
    l90<T> toFlow();
}
