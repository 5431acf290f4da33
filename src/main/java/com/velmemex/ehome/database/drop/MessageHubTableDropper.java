/*
 * Removes the message_hub table, if present, from the SQLiteDatabase passed in, using one shared
 * instance.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class MessageHubTableDropper {

    /**
     * Private, so getInstance hands out the only instance.
     */
    private MessageHubTableDropper() {

    }

    private static class SingletonHolder {
        private static final MessageHubTableDropper INSTANCE = new MessageHubTableDropper();
    }

    public static MessageHubTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除message_hub表
    public void dropTable(SQLiteDatabase db) {
        // Skipping the drop when the table is absent avoids the SQLite error for a missing table.
        if (TableHelper.tableExists("message_hub",db)) {
            db.execSQL("DROP TABLE message_hub");
        }
    }
}
