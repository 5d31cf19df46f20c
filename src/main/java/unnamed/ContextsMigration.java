/*
 * Adds a BLOB extras column to transport_contexts and replaces the backend_name/priority index
 * with a unique index that also covers extras.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ContextsMigration implements SQLiteMigrations.Migration {
    @Override
    public void migrate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        sQLiteDatabase.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        sQLiteDatabase.execSQL("DROP INDEX contexts_backend_priority");
    }
}
