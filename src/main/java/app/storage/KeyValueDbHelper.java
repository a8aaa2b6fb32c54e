/*
 * Android SQLite helper owning one key/value table, created on first open and dropped and rebuilt
 * on any version upgrade.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeyValueDbHelper extends SQLiteOpenHelper {

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            // _key is UNIQUE NOT NULL, so inserting an existing key fails unless the insert uses a
            // conflict strategy such as replace; IF NOT EXISTS makes a repeated call a no-op.
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ftr_key_value (_id INTEGER PRIMARY KEY AUTOINCREMENT, _key TEXT NOT NULL UNIQUE, _value TEXT)");
        }
    }

    // Upgrades discard the stored values and recreate the table.
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ftr_key_value");
        }
        onCreate(sQLiteDatabase);
    }

    public KeyValueDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, str, cursorFactory, version);
    }

}
