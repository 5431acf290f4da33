/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

/** The operations the app runs on its entity database. */
public interface DataBase {

    long save(Object entity);

    <T> int save(Collection<T> collection);

    long insert(Object entity);

    int update(Object entity);

    int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm);

    int update(WhereBuilder where, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm);

    int delete(Object entity);

    int delete(WhereBuilder where);

    <T> int delete(Class<T> claxx, long start, long end, String orderAscColumn);

    <T> int deleteAll(Class<T> claxx);

    <T> ArrayList<T> query(Class<T> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> qb);

    long queryCount(QueryBuilder qb);

    <T> T queryById(String id, Class<T> claxx);

    boolean dropTable(Class<?> claxx);

    boolean deleteDatabase();

    void close();
}
