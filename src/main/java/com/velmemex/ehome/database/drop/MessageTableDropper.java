/*
 * Drops the message table from the given database when it exists, through a lazily created
 * singleton.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class MessageTableDropper {

    private MessageTableDropper() {

    }

    /**
     * The instance is created only when getInstance first runs, and thread-safely.
     */
    private static class SingletonHolder {
        private static final MessageTableDropper INSTANCE = new MessageTableDropper();
    }

    public static MessageTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除message表
    public void dropTable(SQLiteDatabase db) {
        // The guard lets this run on databases that never had the table.
        if (TableHelper.tableExists("message",db)) {
            db.execSQL("DROP TABLE message");
        }
    }
}
