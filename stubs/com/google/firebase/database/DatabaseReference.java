// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
// served here): listeners are fed, on the main looper, from the JSON tree FirebaseDatabase reads.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Each registration reads the JSON file once and posts one delivery to the main looper. Unlike in
 * Firebase, later edits to the file never reach a listener, so a child listener gets onChildAdded
 * only for the children present at registration.
 */
public class DatabaseReference {

    private final String path;
    private final Set<ChildEventListener> childListeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Delivers onChildAdded once per child now in the node, in file order. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        childListeners.add(listener);
        deliver(new Delivery() {
            @Override
            public void data(DataSnapshot snapshot) {
                String previous = null;
                for (DataSnapshot child : snapshot.getChildren()) {
                    if (!childListeners.contains(listener)) return;
                    listener.onChildAdded(child, previous);
                    previous = child.getKey();
                }
            }

            @Override
            public void error(DatabaseError error) {
                if (childListeners.contains(listener)) listener.onCancelled(error);
            }
        });
        return listener;
    }

    /** A removed listener gets no more of the children not yet delivered. */
    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    /** Delivers the node once (its value is null when the node is missing). */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(new Delivery() {
            @Override
            public void data(DataSnapshot snapshot) {
                listener.onDataChange(snapshot);
            }

            @Override
            public void error(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    private interface Delivery {
        void data(DataSnapshot snapshot);

        void error(DatabaseError error);
    }

    private void deliver(Delivery delivery) {
        DataSnapshot snapshot;
        DatabaseError error;
        try {
            JsonElement node = FirebaseDatabase.node(FirebaseDatabase.readTree(), path);
            String[] segments = path.split("/");
            snapshot = new DataSnapshot(segments.length == 0 ? null : segments[segments.length - 1], node);
            error = null;
        } catch (IOException e) {
            snapshot = null;
            error = new DatabaseError(DatabaseError.UNAVAILABLE, e.getMessage());
        }
        DataSnapshot data = snapshot;
        DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) delivery.error(failure);
            else delivery.data(data);
        });
    }
}
