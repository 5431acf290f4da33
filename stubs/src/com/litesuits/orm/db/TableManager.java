/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Answers which tables the database file holds. */
public class TableManager {
    private final SQLiteDatabase db;

    public TableManager(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isSQLTableCreated(String tableName) {
        Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{tableName});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }
}
