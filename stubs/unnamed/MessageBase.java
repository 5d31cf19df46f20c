package unnamed;

// Stand-in for protobuf-lite's GeneratedMessageLite, whose nested Extension type ExtensionCatalog stores; no member is called.
public abstract class MessageBase {
    public static class Extension<C, T> {
    }
}
