/*
 * Loads tables into SQLite from a gzip-compressed JSON asset. The JSON is one object that maps
 * table names to arrays of flat row objects. importTable streams it with JsonReader, creating each
 * table from its first row's keys, emptying it and inserting every row inside one transaction per
 * table. database must be set before importing. A failure rolls back only the current table, and
 * tables finished earlier stay committed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public final class HadithImporter {

    /**
     * Read without a null check, so the caller must assign it before either import method runs.
     */
    public SQLiteDatabase database;

    public final void importFromGzippedJson(Context context) throws IOException {
        // A null context only logs and returns, while I/O and parse errors are logged and
        // rethrown.
        if (context == null) {
            AppLog.info("HadithImporter: Context cannot be null.");
            return;
        }
        // The asset holds gzip-compressed JSON.
        try (InputStream is = new GZIPInputStream(context.getAssets().open("hadith.db.enc"));
             Reader jsonDataReader = new InputStreamReader(is, StandardCharsets.UTF_8);
             JsonReader reader2 = new JsonReader(jsonDataReader)) {
            importTable(reader2);
        } catch (Exception e) {
            Log.e("HadithImporter", "importFromGzippedJson \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7: " + e.getMessage());
            throw e;
        }
    }


    public final void importTable(JsonReader reader) throws IOException {
        SQLiteDatabase db = this.database;
        reader.beginObject();
        while (reader.hasNext()) {
            String tableName = reader.nextName();
            Log.i("HadithImporter", "\u099f\u09c7\u09ac\u09bf\u09b2 \u0987\u09ae\u09cd\u09aa\u09cb\u09b0\u09cd\u099f \u09b6\u09c1\u09b0\u09c1: " + tableName);
            reader.beginArray();
            // SQLite rolls back DDL too, so a failing row undoes this table's creation, its delete
            // and all its inserts, and the old rows survive.
            db.beginTransaction();
            long totalRows = 0L;
            long successRows = 0L;
            boolean isTableCleared = false;
            Set<String> columns = null;
            try {
                // An empty array creates no table, clears nothing and commits an empty
                // transaction, counting 0 of 0 rows.
                while (reader.hasNext()) {
                    totalRows++;
                    reader.beginObject();
                    HashMap<String, String> hashMap = new HashMap<>();
                    while (reader.hasNext()) {
                        // nextString also accepts JSON numbers as text, but throws on null,
                        // booleans or nested values, which aborts the table. A repeated key keeps
                        // its last value.
                        hashMap.put(reader.nextName(), reader.nextString());
                    }
                    reader.endObject();
                    // The first row defines the columns; the table is created and emptied once.
                    if (!isTableCleared) {
                        // This is the first row's live key set. For first row {a, b} and a later
                        // row {a, c}, the later insert stores a and a null b, and c is ignored.
                        columns = hashMap.keySet();
                        createTable(tableName, columns);
                        // A null where clause deletes every existing row; the returned count is
                        // only logged.
                        int rowsDeleted = db.delete(tableName, null, null);
                        Log.i("HadithImporter", tableName + " \u099f\u09c7\u09ac\u09bf\u09b2 \u09a5\u09c7\u0995\u09c7 " + rowsDeleted + " \u099f\u09bf \u09aa\u09c1\u09b0\u09cb\u09a8\u09cb \u09b0\u09cb \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964");
                        isTableCleared = true;
                    }
                    ContentValues contentValues = new ContentValues();
                    if (columns != null) {
                        for (String column : columns) {
                            contentValues.put(column, hashMap.get(column));
                        }
                    }
                    // insertOrThrow throws instead of returning -1, so one bad row ends the loop
                    // and rolls back the whole table.
                    db.insertOrThrow(tableName, null, contentValues);
                    successRows++;
                }
                db.setTransactionSuccessful();
                Log.i("HadithImporter", "\u099f\u09c7\u09ac\u09bf\u09b2: " + tableName + " - \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 " + successRows + "/" + totalRows + " \u099f\u09bf \u09b0\u09cb \u0987\u09a8\u09b8\u09be\u09b0\u09cd\u099f \u09b9\u09df\u09c7\u099b\u09c7\u0964");
            } catch (Exception e) {
                Log.e("HadithImporter", tableName + " \u099f\u09c7\u09ac\u09bf\u09b2\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09cd\u09af\u09be\u0995\u09b6\u09a8 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09b0\u09cb\u09b2\u09ac\u09cd\u09af\u09be\u0995 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7\u0964", e);
                throw e;
            } finally {
                db.endTransaction();
            }
            // Runs only after the transaction has closed and the array is fully read; a thrown
            // exception skips it and leaves the reader mid-stream.
            reader.endArray();
        }
        reader.endObject();
    }


    /**
     * Builds a statement with every column typed TEXT and every name double-quoted. Table t with
     * columns a, b gives CREATE TABLE IF NOT EXISTS "t" ("a" TEXT, "b" TEXT);. An existing table
     * keeps its schema, so a column it lacks makes the later insert fail.
     */
    public final void createTable(String tableName, Set<String> columns) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("\"");
        sb.append(tableName);
        sb.append("\" (");
        // Column order follows the set's iteration order, not the order in the JSON.
        for (String columnName : columns) {
            sb.append("\"");
            sb.append(columnName);
            sb.append("\" TEXT, ");
        }
        // Drop the trailing ", ".
        sb.setLength(sb.length() - 2);
        sb.append(");");
        this.database.execSQL(sb.toString());
        Log.i("HadithImporter", "\u099f\u09c7\u09ac\u09bf\u09b2 '" + tableName + "' \u09a4\u09c8\u09b0\u09bf \u09b9\u09df\u09c7\u099b\u09c7 \u09ac\u09be \u0986\u0997\u09c7 \u09a5\u09c7\u0995\u09c7\u0987 \u099b\u09bf\u09b2\u0964");
    }
}
