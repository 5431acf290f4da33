/*
 * Wraps one static LiteOrm instance, built by init with a cascade configuration, and forwards
 * saves, inserts, updates, deletes, queries and table checks to it. init must run before any other
 * method, since each of them dereferences the static field.
 */
package com.velmemex.ehome.util;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.List;

public class DbHelper {
    private static LiteOrm liteOrm;

    public static int deleteWhere(WhereBuilder wb){
        return liteOrm.delete(wb);
    }

    public static <T> int deleteAll(Class<T> clazz){
        return liteOrm.deleteAll(clazz);
    }

    public static <T> int saveAll(List<T> list){
        return liteOrm.save(list);
    }

    public static <T> long save(T obj){
        return liteOrm.save(obj);
    }

    public static <T> T queryById(String id, Class<T> clazz){
        return liteOrm.queryById(id, clazz);
    }

    /**
     * Any exception from the query is swallowed and null is returned, so callers must treat null
     * as a failed query.
     */
    public static <T> List<T> query(QueryBuilder<T> qb){
        List<T> items = null;
        try{
            items = liteOrm.query(qb);
        }catch (Exception exp){

        }

        return items;
    }

    public static void init(Context context, String dbName){
        DataBaseConfig config=new DataBaseConfig(context);
        config.dbVersion=3;//数据库的版本
        config.dbName=dbName;
        // Each call replaces the shared instance, so calling init again with another name points
        // every helper at the new database.
        liteOrm= LiteOrm.newCascadeInstance(config);
        liteOrm.setDebugged(true);//开启日志
    }

    public static boolean isTableCreated(String name){
        boolean founded = liteOrm.getTableManager().isSQLTableCreated(name);

        return founded;
    }

    public static <T> long insert(T obj){
        long id = liteOrm.insert(obj);

        return id;
    }

    public static <T> boolean dropTable(Class<T> tClass){
        return liteOrm.dropTable(tClass);
    }

    public static <T> int update(T obj){
        return liteOrm.update(obj);
    }
}
