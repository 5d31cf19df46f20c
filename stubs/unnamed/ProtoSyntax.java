package unnamed;

// Stand-in for protobuf-lite's ProtoSyntax enum.
public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
