/*
 * Removes the month_plan_draft table from the supplied SQLite database if it exists, and exposes
 * one shared instance for callers.
 */
package com.velmemex.ehome.database.drop;

import android.database.sqlite.SQLiteDatabase;

import com.velmemex.ehome.util.database.TableHelper;

public class MonthPlanDraftTableDropper {
    private MonthPlanDraftTableDropper() {

    }

    /**
     * The holder class defers creating INSTANCE until getInstance first touches it.
     */
    private static class SingletonHolder {
        private static final MonthPlanDraftTableDropper INSTANCE = new MonthPlanDraftTableDropper();
    }

    public static MonthPlanDraftTableDropper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 删除month_plan_draft表
    public void dropTable(SQLiteDatabase db) {
        // A missing table would make a plain DROP TABLE fail, so it is checked first.
        if (TableHelper.tableExists("month_plan_draft",db)) {
            db.execSQL("DROP TABLE month_plan_draft");
        }
    }
}
