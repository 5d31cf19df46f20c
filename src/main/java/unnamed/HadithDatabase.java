/*
 * Reads the imported hadith tables as lists of string maps. Each query opens the database, reads
 * every column with getString and closes the helper in finally, so no connection stays open
 * between calls. SQLite errors are logged and turned into an empty or null result instead of being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The local hadith database. Its tables (hadith_books, hadith_chapter, all_hadith, hadith_section)
 * are created and filled by HadithImporter from the hadith.db.enc asset, with every column TEXT.
 */
public final class HadithDatabase extends SQLiteOpenHelper {

    public HadithDatabase(Context context) {
        super(context, "hadith.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The importer creates the tables from the asset.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every row of the table in stored order, each column read as a string. A missing table gives
     * an empty list. The connection is closed afterwards.
     */
    public ArrayList<Map<String, Object>> getTable(String table) {
        ArrayList<Map<String, Object>> rows = new ArrayList<>();
        // With no selection, order or limit, rows come in the table's stored order. The cursor
        // closes at the end of the try block, before close() runs in finally.
        try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(readRow(cursor));
            }
        } catch (SQLiteException e) {
            Log.e("HadithDatabase", "getTable " + table, e);
        } finally {
            // Closing the helper also closes the database that getReadableDatabase returned, so
            // callers must not keep that object across calls.
            close();
        }
        return rows;
    }

    /**
     * The section header (preface, number, title) of one section of a chapter, or null when the
     * section has no row. The connection is closed afterwards.
     */
    public Map<String, Object> getSection(String bookId, String chapterId, String sectionId) {
        // The ids are bound as arguments, and the limit "1" keeps only the first matching row.
        try (Cursor cursor = getReadableDatabase().query("hadith_section", null,
                "book_id=? AND chapter_id=? AND section_id=?", new String[]{bookId, chapterId, sectionId},
                null, null, null, "1")) {
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } catch (SQLiteException e) {
            Log.e("HadithDatabase", "getSection", e);
            return null;
        } finally {
            close();
        }
    }

    private static Map<String, Object> readRow(Cursor cursor) {
        HashMap<String, Object> row = new HashMap<>();
        // A null column gives a null value; the keys are the column names as the query returns
        // them.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            row.put(cursor.getColumnName(i), cursor.getString(i));
        }
        return row;
    }
}
