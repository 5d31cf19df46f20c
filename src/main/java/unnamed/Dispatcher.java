/*
 * BaseDispatcher subclass that adds one abstract hook, dispatch, which takes a DispatchTarget.
 */
package unnamed;

public abstract class Dispatcher<T> extends BaseDispatcher<T> {
    public abstract void dispatch(DispatchTarget target);
}
