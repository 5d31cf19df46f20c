package unnamed;

// Stand-in for Okio's ByteString as Punycode uses it: Companion.fromString (encodeUtf8).
import java.nio.charset.StandardCharsets;

public final class ByteText {
    public static final Companion Companion = new Companion();

    public final byte[] data;

    public ByteText(byte[] data) {
        this.data = data;
    }

    public static final class Companion {
        public ByteText fromString(String s) {
            return new ByteText(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
