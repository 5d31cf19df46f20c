/*
 * Each read method closes the stream it is given and then throws an IOException naming the entry.
 * readAsset and readEntry both route through readEncrypted, so every caller takes its IOException
 * path.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's encrypted {@code .db.enc} data files. Their decoder is not part of this build, so
 * every read fails with an IOException naming the entry, and the callers' failure paths run.
 */
public final class AssetReader {
    private AssetReader() {
    }

    public static String readEncrypted(InputStream in, String name) throws IOException {
        // Closed before the throw, so callers do not need to close the stream on this path.
        in.close();
        throw new IOException("Encrypted asset not readable in this build: " + name);
    }

    public static String readAsset(InputStream in, String name) throws IOException {
        return readEncrypted(in, name);
    }

    public static String readEntry(InputStream in, String name) throws IOException {
        return readEncrypted(in, name);
    }
}
