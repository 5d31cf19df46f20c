/*
 * Forwards a read into buffer from a MediaParser.InputReader, returning the count the reader
 * reports and passing on its IOException.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public final class InputReaderHelper {
    public static int readInput(MediaParser.InputReader inputReader,
                                byte[] buffer, int offsetInBuffer, int bytesToRead) throws IOException {
        return inputReader.read(buffer, offsetInBuffer, bytesToRead);
    }
}
