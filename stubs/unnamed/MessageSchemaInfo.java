package unnamed;

// Stand-in for protobuf-lite's MessageInfo interface, which EncodedMessageInfo and NullMessageInfo implement.
public interface MessageSchemaInfo {
    ProtoSyntax getSyntax();

    boolean isMessageSetWireFormat();

    ProtoMessage getDefaultInstance();
}
