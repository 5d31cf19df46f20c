/*
 * Abstract sink that subclasses implement to accept one value per call.
 */
package unnamed;

public abstract class Receiver<S> {
    public abstract void receive(S s);
}
