package unnamed;

// Stand-in for protobuf-lite's MessageLite as the message-info copies return it; no member is called.
public interface ProtoMessage {
}
