package unnamed;

// Stand-in for gRPC's CallOptions (io.grpc.CallOptions); no member is called.
public final class CallOptions {
}
