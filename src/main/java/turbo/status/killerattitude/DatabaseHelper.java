/*
 * Reads quotes from a prebuilt SQLite file named aaaa.sqlite in the app's database directory. The
 * helper's onCreate and onUpgrade are empty, so schema and rows come only from the file
 * MainActivity copies from assets. getStatuses opens that file read-write, turns every row of
 * table hindienglish into a Quote from column 0 (id) and column 1 (text), then closes it.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "aaaa.sqlite", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    public void openDatabase() {
        String dbPath = this.context.getDatabasePath("aaaa.sqlite").getPath();
        // closeDatabase keeps the reference, so a closed handle is opened again here instead of
        // being reused.
        if (this.database == null || !this.database.isOpen()) {
            this.database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public void closeDatabase() {
        if (this.database != null) {
            this.database.close();
        }
    }

    public List<Quote> getStatuses() {
        List<Quote> list = new ArrayList();
        openDatabase();
        Cursor cursor = this.database.rawQuery("SELECT * FROM hindienglish", null);
        // On an empty table moveToFirst leaves the cursor after the last row, the loop never runs
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new Quote(cursor.getInt(0), cursor.getString(1)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
