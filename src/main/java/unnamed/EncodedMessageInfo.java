/*
 * Schema descriptor for a generated message: it keeps the default instance, an encoded info string
 * and its object table, and decodes a flags integer from the string's leading chars. getSyntax and
 * isMessageSetWireFormat read single bits of those flags.
 */
package unnamed;

public final class EncodedMessageInfo implements MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(final ProtoMessage defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        final char first = info.charAt(0);
        // A first char below 0xD800 is the whole flags value, and no further chars are read.
        if (first < '\ud800') {
            this.flags = first;
        }
        else {
            // Values of 0xD800 and above continue in the next char, 13 bits per char.
            int value = first & 0x1FFF;
            int shift = 13;
            int index = 1;
            char next;
            while ((next = info.charAt(index++)) >= '\ud800') {
                value |= (next & 0x1FFF) << shift;
                shift += 13;
            }
            // The first char below 0xD800 ends the value and is added unmasked at the current
            // shift. For example, chars 0xE001 then 0x0002 give 1 | 2 << 13 = 16385.
            this.flags = value | next << shift;
        }
    }
    
    @Override
    public final ProtoSyntax getSyntax() {
        // Bit 0 is tested before bit 2, so flags 5 report PROTO2, flags 4 report EDITIONS and
        // flags 0 report PROTO3.
        if ((this.flags & 0x1) != 0x0) {
            return ProtoSyntax.PROTO2;
        }
        if ((this.flags & 0x4) == 0x4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }
    
    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 0x2) == 0x2;
    }
    
    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }
}
