/*
 * Drops the recent_project table, when present, from a given SQLiteDatabase; all callers use the
 * one instance from getInstance.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class RecentProjectTableDropper {

    /**
     * Private, so no second instance can be made.
     */
    private RecentProjectTableDropper() {

    }

    private static class SingletonHolder {
        private static final RecentProjectTableDropper INSTANCE = new RecentProjectTableDropper();
    }

    public static RecentProjectTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除recent_project表
    public void dropTable(SQLiteDatabase db) {
        // The check keeps a second call, or a database without this table, from raising an SQL
        // error.
        if (TableHelper.tableExists("recent_project",db)) {
            db.execSQL("DROP TABLE recent_project");
        }
    }
}
