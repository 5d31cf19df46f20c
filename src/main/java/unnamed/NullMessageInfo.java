/*
 * Schema info with nothing behind it: null default instance, null syntax, and no message-set wire
 * format.
 */
package unnamed;

public final class NullMessageInfo implements MessageSchemaInfo {
    @Override
    public final ProtoMessage getDefaultInstance() {
        return null;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        return null;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }
}
