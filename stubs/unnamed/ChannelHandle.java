package unnamed;

// Stand-in for gRPC's Channel (io.grpc.Channel) as the gRPC copies name it; no member is called.
public abstract class ChannelHandle {
}
