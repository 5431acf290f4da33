/*
 * Wraps one LiteOrm cascade database named ehome.db behind event handlers that save, update,
 * delete, query and count entities. The constructor opens the database and registers each handler
 * under an integer key in the container inherited from BaseManager. Each handler reads what it
 * needs from the DbEvent it receives: an entity, a class, a query or where builder, column names
 * or values. Query results go back either through an ICacheIntercept or on the event's ApiResult,
 * which is then posted on the default EventBus. All handlers share the db field, which
 * DBDeleteProcess replaces after deleting the database file.
 */
package com.velmemex.ehome.manager.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmemex.ehome.database.drop.MessageCountTableDropper;
import com.velmemex.ehome.database.drop.MessageHubTableDropper;
import com.velmemex.ehome.database.drop.MessageTableDropper;
import com.velmemex.ehome.database.drop.MonthPlanDraftTableDropper;
import com.velmemex.ehome.database.drop.RecentProjectTableDropper;
import com.velmemex.ehome.database.drop.ServiceMessageTableDropper;
import com.velmemex.ehome.database.drop.WeekPlanDraftTableDropper;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.model.db.AttendanceRule;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.filechoose.OftenFileViewModel;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.then.manager.core.BaseManager;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEventProcess;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DBManager extends BaseManager<DbEvent> {
    private static final String DB_NAME = "ehome.db";

    public static final int DB_VERSION = 3;//如果数据库某张表的列有改动需更新此变量+1
    /**
     * Replaced by DBDeleteProcess, so handlers must read this field when they run rather than keep
     * their own reference.
     */
    private DataBase db;

    protected DBManager(Context context) {
        super(context);
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = DB_NAME;
        config.debugged = true;
        // The upgrade listener below receives the version stored on disk as oldVersion and this
        // value as newVersion.
        config.dbVersion = DB_VERSION;
        config.onUpdateListener =
            new SQLiteHelper.OnUpdateListener() {
                @Override
                public void onUpdate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                    Log.d("DBManager", "sqLiteDatabase.getVersion():" + sqLiteDatabase.getVersion());
                    Log.d("DBManager", "sqLiteDatabase.getVersion():" + sqLiteDatabase.getPath());
                    Log.d("DBManager", "sqLiteDatabase oldVersion:" + oldVersion);
                    Log.d("DBManager", "sqLiteDatabase newVersion:" + newVersion);
                    // needUpgrade is true only while the stored version is below newVersion, e.g.
                    // stored 2 against DB_VERSION 3; then the seven listed tables are dropped with
                    // their rows, while any other table keeps its data.
                    if (sqLiteDatabase.needUpgrade(newVersion)) {
                        MessageTableDropper.getInstance().dropTable(sqLiteDatabase);
                        MessageHubTableDropper.getInstance().dropTable(sqLiteDatabase);
                        ServiceMessageTableDropper.getInstance().dropTable(sqLiteDatabase);
                        MessageCountTableDropper.getInstance().dropTable(sqLiteDatabase);
                        RecentProjectTableDropper.getInstance().dropTable(sqLiteDatabase);
                        MonthPlanDraftTableDropper.getInstance().dropTable(sqLiteDatabase);
                        WeekPlanDraftTableDropper.getInstance().dropTable(sqLiteDatabase);
                    }
                }
            };
        // A cascade instance, so saves and deletes also follow the relations LiteOrm maps between
        // entities; every handler uses it until DBDeleteProcess swaps it.
        db = LiteOrm.newCascadeInstance(config);
        // Registration order does not matter; keys 4 and 16 both run DeleteAllProcess.
        eventProcessContainer.put(1, new SaveProcess());
        eventProcessContainer.put(3, new DeleteProcess());

        eventProcessContainer.put(6, new SearchAllProcess());
        eventProcessContainer.put(7, new UpdateProcess());
        eventProcessContainer.put(5, new SearchWithQB());
        eventProcessContainer.put(8, new SearchCountProcess());
        eventProcessContainer.put(9, new DeleteWithWBProcess());
        eventProcessContainer.put(2, new SaveAllProcess());
        eventProcessContainer.put(11, new UpdateColumnsProcess());
        eventProcessContainer.put(12, new UpdateColumnsWithWBProcess());
        eventProcessContainer.put(4, new DeleteAllProcess());
        eventProcessContainer.put(13, new DBDeleteProcess());
        eventProcessContainer.put(14, new SearchAttendanceListProcess());
        eventProcessContainer.put(15, new DeleteLimitProcess());
        eventProcessContainer.put(16, new DeleteAllProcess());
    }

    private class SearchAttendanceListProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            // The builder only has to be non-null: the query reads every AttendanceRule row, and
            // the list is posted as the ApiResult's data; nothing is posted if the builder or the
            // ApiResult is null.
            QueryBuilder qb = event.getQueryBuilder();
            ApiResult user = event.getUser();
            if (qb != null) {
                ArrayList<AttendanceRule> list = db.query(AttendanceRule.class);
                if (user != null) {
                    user.setData(list);
                    EventBus.getDefault().post(user);
                }
            }
        }
    }

    private class DBDeleteProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            ApiResult user = event.getUser();
            // Deletes the database file, then opens a single, non-cascade instance under the same
            // name and stores it in db, so later events run against it; that instance is built
            // without the version and upgrade listener set in the constructor.
            db.deleteDatabase();
            LiteOrm orm = LiteOrm.newSingleInstance(context, DB_NAME);
            orm.setDebugged(true);
            db = orm;
            if (user != null) {
                EventBus.getDefault().post(user);
            }
        }
    }

    private class DBCloseProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            // Closes the current instance and asks LiteOrm to release the memory it caches.
            db.close();
            LiteOrm.releaseMemory();
        }
    }

    private class DeleteWithWBProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            WhereBuilder wb = event.getWhereBuilder();
            ApiResult user = event.getUser();
            if (wb != null) {
                // Deletes every row the where builder matches and logs how many; the ApiResult is
                // posted with no data, and only when the builder is non-null.
                int count = db.delete(wb);
                Log.d("DeleteWithWBProcess", "count:" + count);
                if (user != null) {
                    EventBus.getDefault().post(user);
                }
            }
        }
    }

    private class SearchCountProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            QueryBuilder qb = event.getQueryBuilder();
            ApiResult user = event.getUser();
            if (qb != null) {
                // The count is set on the ApiResult as a long before it is posted.
                long count = db.queryCount(qb);
                if (user != null) {
                    user.setData(count);
                    EventBus.getDefault().post(user);
                }
            }
        }
    }

    /**
     * A non-null entity class is required. The rows removed are rows of that class in the
     * offset/limit window ordered by "_id".
     */
    private class DeleteLimitProcess implements IEventProcess<DbEvent> {

        @Override
        public void processEvent(DbEvent event) {
            Class clazz = event.getEntityClass();
            ApiResult user = event.getUser();
            if (clazz != null) {
                db.delete(clazz, event.getOffset(), event.getLimit(), "_id");
            }
            // Posted even when no class was given, so a subscriber cannot tell from this event
            // whether rows were removed.
            if (user != null) {
                EventBus.getDefault().post(user);
            }
        }
    }

    private class DeleteAllProcess implements IEventProcess<DbEvent> {

        @Override
        public void processEvent(DbEvent event) {
            Class clazz = event.getEntityClass();
            ApiResult user = event.getUser();
            if (clazz != null) {
                // Empties the table of the given class; as with the limited delete, the ApiResult
                // is posted either way.
                db.deleteAll(clazz);
            }
            if (user != null) {
                EventBus.getDefault().post(user);
            }
        }
    }

    private class DeleteProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            Object data = event.getData();
            if (data != null) {
                // Deletes the single entity in data; nothing is posted, so the caller gets no
                // completion signal.
                db.delete(data);
            }
        }
    }

    private class SearchWithQB implements IEventProcess<DbEvent> {

        @Override
        public void processEvent(DbEvent event) {
            QueryBuilder queryBuilder = event.getQueryBuilder();
            if (queryBuilder != null) {
                Object temp = db.query(event.getQueryBuilder());
                ApiResult user = event.getUser();
                ICacheIntercept cacheIntercept = event.getCacheIntercept();
                DbEvent.FetchMode rf = event.getMode();
                // In cache_intercepter mode the raw result and the ApiResult go to the
                // interceptor, which decides what happens next; otherwise the optional listener
                // converts the result, with null as its second argument, before it is set and
                // posted.
                if (rf == DbEvent.FetchMode.cache_intercepter) {
                    if (cacheIntercept != null) {
                        cacheIntercept.result(temp, user);
                    }
                } else {
                    if (user != null) {
                        user.setData(event.getListener() != null ? event.getListener().convert(temp, null) : temp);
                        EventBus.getDefault().post(user);
                    }
                }
            }
        }
    }

    private class SearchAllProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            // Same dispatch as SearchWithQB, but every row of the event's entity class is read
            // with no filter.
            Object temp = db.query(event.getEntityClass());
            ApiResult user = event.getUser();
            ICacheIntercept cacheIntercept = event.getCacheIntercept();
            DbEvent.FetchMode rf = event.getMode();
            if (rf == DbEvent.FetchMode.cache_intercepter) {
                if (cacheIntercept != null) {
                    cacheIntercept.result(temp, user);
                }
            } else {
                if (user != null) {
                    user.setData(event.getListener() != null ? event.getListener().convert(temp, null) : temp);
                    EventBus.getDefault().post(user);
                }
            }
        }
    }

    private class UpdateColumnsWithWBProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            WhereBuilder wb = event.getWhereBuilder();
            Map<String, Object> map = event.getValues();
            ColumnsValue cv = new ColumnsValue(map);
            if (wb != null) {
                // The map supplies column names and new values for the rows the builder matches;
                // ROLLBACK conflict handling means a constraint violation rolls back the enclosing
                // transaction.
                db.update(wb, cv, ConflictAlgorithm.Rollback);
            }
        }
    }

    private class UpdateColumnsProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            String[] array = event.getColumns();
            Object data = event.getData();
            // Only the named columns of data are written, and their values come from the entity
            // itself.
            ColumnsValue cv = new ColumnsValue(array);
            db.update(data, cv, ConflictAlgorithm.Rollback);
        }
    }

    private class UpdateProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            // Writes all columns of the entity; nothing is posted.
            db.update(event.getData());
        }
    }

    private class SaveAllProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            ApiResult user = event.getUser();
            // The data must be a List; any other non-null type throws ClassCastException here,
            // before anything is saved.
            List lst = (List) event.getData();
            db.save(lst);
            if (user != null) {
                EventBus.getDefault().post(user);
            }
        }
    }

    private class SaveProcess implements IEventProcess<DbEvent> {
        @Override
        public void processEvent(DbEvent event) {
            // Saves the entity as an insert or replace; nothing is posted.
            db.save(event.getData());
        }
    }
}
