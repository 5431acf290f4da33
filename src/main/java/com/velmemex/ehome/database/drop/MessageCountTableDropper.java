/*
 * Drops the message_count table from a caller-supplied SQLite database, through one shared
 * instance that is built lazily.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class MessageCountTableDropper {

    private MessageCountTableDropper() {

    }

    /**
     * The JVM builds INSTANCE on the first getInstance call, and class initialization is
     * thread-safe.
     */
    private static class SingletonHolder {
        private static final MessageCountTableDropper INSTANCE = new MessageCountTableDropper();
    }

    public static MessageCountTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除message_count表
    public void dropTable(SQLiteDatabase db) {
        // The existence check makes a repeat call a no-op instead of an SQL error.
        if (TableHelper.tableExists("message_count",db)) {
            db.execSQL("DROP TABLE message_count");
        }
    }
}
