package unnamed;

// Stand-in for protobuf-lite's ByteString as StringList.addBytes takes it; no member is called.
public class Bytes {
}
