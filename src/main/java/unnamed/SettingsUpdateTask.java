/*
 * Applies new peer settings. Under the writer lock and then the connection lock, it merges the new
 * values over the stored peerSettings and replaces peerSettings. It snapshots the streams if
 * size() changed and queues a SettingsAckTask. It then writes the merged settings through the
 * writer. Last, outside every lock, it shifts each snapshotted stream's windowSize by the change.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public final class SettingsUpdateTask implements ZeroArgFunction {
    public final Http2Connection.ReaderRunnable owner;
    public final Settings settings;

    public SettingsUpdateTask(Http2Connection.ReaderRunnable owner, Settings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override public Object invoke() {
        Http2Stream[] streamsToUpdate;
        long windowSizeChange;
        // The merged result sits in an ObjectRef that is also handed to SettingsAckTask, so that
        // task sees the same merged object.
        ObjectRef<Settings> merged = new ObjectRef<>();
        // Lock the writer first, then the connection
        Http2Connection connection = owner.connection;
        synchronized (connection.writer) {
            synchronized (connection) {
                Settings oldSettings = connection.peerSettings;
                // Merge old and new settings
                Settings tempMerged = new Settings();
                oldSettings.getClass();
                Settings settingsInternal = oldSettings;
                // Copy relevant settings from old settings
                for (int bit = 0; bit < 10; bit++) {
                    // Bit i of set marks values[i] as present. Old values are copied first and new
                    // ones then overwrite them; for example, old bits 1 and 4 with new bit 4 give
                    // bit 1 from old and bit 4 from new.
                    if ((1 << bit & settingsInternal.set) != 0) {
                        tempMerged.set(bit, settingsInternal.values[bit]);
                    }
                }
                // Apply new settings
                for (int bit2 = 0; bit2 < 10; bit2++) {
                    if ((1 << bit2 & settings.set) != 0) {
                        tempMerged.set(bit2, settings.values[bit2]);
                    }
                }
                merged.element = tempMerged;
                Settings mergedSettings = (Settings) merged.element;
                // Example: size() going from 100 to 150 gives a delta of 50, which is added to
                // every snapshotted stream's windowSize below.
                long delta = (long) mergedSettings.size() - (long) settingsInternal.size();
                // Get streams to update window size if needed
                if (delta != 0L && !connection.streams.isEmpty()) {
                    // The streams are copied to an array while the lock is held, so the later
                    // update can loop over them without the connection lock.
                    Collection streamValues = connection.streams.values();
                    Http2Stream[] streamArray = (Http2Stream[]) streamValues.toArray(new Http2Stream[0]);
                    streamsToUpdate = streamArray;
                } else {
                    streamsToUpdate = null;
                }
                windowSizeChange = delta;
                // Update peer settings
                Settings updatedSettings = (Settings) merged.element;
                updatedSettings.getClass();
                connection.peerSettings = updatedSettings;
                // Schedule the onSettings task
                String taskName = connection.connectionName + " onSettings";
                TaskScheduling.schedule(connection.taskQueue, taskName, new SettingsAckTask(connection, merged));
            }
            // Write the merged settings outside of the connection lock
            try {
                connection.writer.settings((Settings) merged.element);
            } catch (IOException e) {
                // A failed write closes the whole connection, passing PROTOCOL_ERROR for both
                // error codes.
                ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                connection.close(protocolError, protocolError, e);
            }
        }
        // Update stream window sizes if needed
        if (streamsToUpdate != null) {
            for (Http2Stream stream : streamsToUpdate) {
                synchronized (stream) {
                    stream.windowSize += windowSizeChange;
                    // Only a growing window wakes threads waiting on the stream's monitor; a
                    // shrinking window just lowers the value.
                    if (windowSizeChange > 0L) {
                        stream.notifyAll();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
