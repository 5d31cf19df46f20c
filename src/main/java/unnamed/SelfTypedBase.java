/*
 * Self-typed BaseBuilder base that passes the channel and options straight to super.
 */
package unnamed;

public abstract class SelfTypedBase<S extends SelfTypedBase<S>> extends BaseBuilder<S> {
  public SelfTypedBase(ChannelHandle channel, CallOptions options) {
    super(channel, options);
  }
}
