/*
 * No null checks here, unlike gRPC's AbstractStub constructor, which rejects a null channel or
 * call options.
 */
package unnamed;

// Stand-in for gRPC's AbstractStub (io.grpc.stub), which SelfTypedBase extends: its constructor.
public abstract class BaseBuilder<S extends BaseBuilder<S>> {
    public final ChannelHandle channel;
    public final CallOptions callOptions;

    public BaseBuilder(ChannelHandle channel, CallOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
