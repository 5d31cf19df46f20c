package unnamed;

// Stand-in for protobuf-lite's MessageLite type that ExtensionCatalog keys on; no member is called.
public interface MessageType {
}
