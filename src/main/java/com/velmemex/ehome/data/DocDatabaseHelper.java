package com.velmemex.ehome.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Plain read access to the app database (the one DbHelper opens in MyApp, same name and version),
 * where the doc_file table of model.db.DocFileModel lives. The tables are made by DbHelper, so
 * create and upgrade do nothing here.
 */
public class DocDatabaseHelper extends SQLiteOpenHelper {

    public DocDatabaseHelper(Context context) {
        super(context, "ehome.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
