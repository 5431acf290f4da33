/*
 * Tells whether a table with the given name exists by counting matching table entries in
 * sqlite_master.
 */
package com.velmemex.ehome.util.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Checks of the tables of the local database.
 */
public class TableHelper {

    public static boolean tableExists(String tableName, SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        // The finally block closes the cursor even when reading it throws.
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
