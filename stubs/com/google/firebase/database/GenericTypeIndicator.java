// Stand-in for com.google.firebase.database.GenericTypeIndicator (Firebase Realtime Database, not
// served here): subclassed to name the generic type DataSnapshot.getValue should give.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
