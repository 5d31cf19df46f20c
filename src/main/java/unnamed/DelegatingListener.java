/*
 * Forwards each StreamListener callback and toString to the delegate field of
 * DelegatingListenerImpl. Every method casts this to that subclass, so an instance of any other
 * subclass throws ClassCastException on its first call. The methods are final, so subclasses
 * cannot intercept them.
 */
package unnamed;

/**
 * Listener that simply delegates to another listener.
 */
public abstract class DelegatingListener implements StreamListener {
    @Override
    public final void onStart(StreamState.Readiness readiness) {
        ((DelegatingListenerImpl) this).delegate.onStart(readiness);
    }

    @Override
    public final void onMessage(StreamMessage message) {
        ((DelegatingListenerImpl) this).delegate.onMessage(message);
    }

    @Override
    public final void onComplete() {
        ((DelegatingListenerImpl) this).delegate.onComplete();
    }

    @Override
    public final String toString() {
        ToStringHelpers.Helper helper = ToStringHelpers.toStringHelper(this);
        helper.add(((DelegatingListenerImpl) this).delegate, "delegate");
        return helper.toString();
    }
}
