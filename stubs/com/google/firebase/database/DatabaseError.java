// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// here): given to onCancelled when the store's file can't be read.
package com.google.firebase.database;

/**
 * Keeps only a code and a message; Firebase's toException and getDetails are absent here.
 */
public class DatabaseError {

    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
