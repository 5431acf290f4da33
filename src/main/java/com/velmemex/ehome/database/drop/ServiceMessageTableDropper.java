/*
 * Deletes the service_message table from the supplied database if it exists, via one lazily built
 * shared instance.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class ServiceMessageTableDropper {

    private ServiceMessageTableDropper() {

    }

    /**
     * The JVM initializes this holder, and INSTANCE with it, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ServiceMessageTableDropper INSTANCE = new ServiceMessageTableDropper();
    }

    public static ServiceMessageTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除service_message表
    public void dropTable(SQLiteDatabase db) {
        // A plain DROP TABLE on an absent table fails in SQLite, hence the check.
        if (TableHelper.tableExists("service_message",db)) {
            db.execSQL("DROP TABLE service_message");
        }
    }
}
