/*
 * Removes the week_plan_draft table from the SQLiteDatabase it is given when that table exists,
 * through one shared instance.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class WeekPlanDraftTableDropper {
    private WeekPlanDraftTableDropper() {

    }

    /**
     * INSTANCE is created lazily and thread-safely by class initialization.
     */
    private static class SingletonHolder {
        private static final WeekPlanDraftTableDropper INSTANCE = new WeekPlanDraftTableDropper();
    }

    public static WeekPlanDraftTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除week_plan_draft表
    public void dropTable(SQLiteDatabase db) {
        // Without this check, dropping a table that is already gone throws an SQL error.
        if (TableHelper.tableExists("week_plan_draft",db)) {
            db.execSQL("DROP TABLE week_plan_draft");
        }
    }
}
