/*
 * Abstract event listener whose overrides each cast this to
 * TracingSupport.Selector.ListenerFactory.ForwardingListener and pass the call, with unchanged
 * arguments, to that object's delegate field. Every concrete subclass must therefore be a
 * ForwardingListener, or each call fails with ClassCastException. The delegate is read again on
 * each call, so a new value takes effect at once. All methods are final, so subclasses cannot
 * intercept individual events.
 */
package unnamed;

/**
 * Forwards every event to the delegate held by the subclass.
 */
public abstract class DelegatingEventListener extends EventListenerBase {

  /**
   * Sequence numbers pass through untouched; nothing is buffered or counted here.
   */
  @Override
  public final void outboundMessage(int seqNo) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.outboundMessage(seqNo);
  }

  @Override
  public final void outboundMessageSent(int seqNo, long size) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.outboundMessageSent(seqNo, size);
  }

  @Override
  public final void outboundWireSize(long bytes) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.outboundWireSize(bytes);
  }

  @Override
  public final void outboundUncompressedSize(long bytes) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.outboundUncompressedSize(bytes);
  }

  @Override
  public final void inboundMessage(int seqNo) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.inboundMessage(seqNo);
  }

  /**
   * Arguments keep their order: seqNo, then wire size, then uncompressed size.
   */
  @Override
  public final void inboundMessageRead(int seqNo, long wireSize, long uncompressedSize) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate
        .inboundMessageRead(seqNo, wireSize, uncompressedSize);
  }

  @Override
  public final void inboundWireSize(long bytes) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.inboundWireSize(bytes);
  }

  @Override
  public final void inboundUncompressedSize(long bytes) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.inboundUncompressedSize(bytes);
  }

  @Override
  public final void createPendingStream() {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.createPendingStream();
  }

  @Override
  public final void outboundHeaders() {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.outboundHeaders();
  }

  @Override
  public final void inboundTrailers(EventMetadata metadata) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.inboundTrailers(metadata);
  }

  @Override
  public final void inboundHeaders() {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.inboundHeaders();
  }

  /**
   * Attributes and metadata both reach the delegate exactly as received.
   */
  @Override
  public final void streamCreated(EventAttributes attributes, EventMetadata metadata) {
    ((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate.streamCreated(attributes, metadata);
  }

  @Override
  public final String toString() {
    // The text comes from the ToStrings helper and includes the delegate under the label
    // "delegate".
    ToStrings.Helper helper = ToStrings.helper(this);
    helper.add(((TracingSupport.Selector.ListenerFactory.ForwardingListener) this).delegate, "delegate");
    return helper.toString();
  }
}
