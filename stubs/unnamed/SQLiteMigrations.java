package unnamed;

// Stand-in for Firebase datatransport's SchemaManager.Migration (package-private there), which ContextsMigration implements.
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteMigrations {
    public interface Migration {
        void migrate(SQLiteDatabase db);
    }
}
