/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps entity classes to tables: @Table names the table, every non-static field of the class and
 * its superclasses is a column (named by @Column, else the field name) unless marked @Ignore, and
 * the @PrimaryKey field is the key (filled in by SQLite for AUTO_INCREMENT). Tables are created,
 * and missing columns added, on first use of a class.
 */
public class LiteOrm implements DataBase {
    private static final String TAG = "LiteOrm";

    private final DataBaseConfig config;
    private SQLiteHelper helper;
    private boolean debugged;
    private final Set<String> checkedTables = new HashSet<>();
    private static final Map<Class<?>, EntityInfo> ENTITIES = new HashMap<>();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.debugged = config.debugged;
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
    }

    /**
     * Unlike the LiteOrm cascade instance, which also saves, loads and deletes the objects linked
     * through its relation annotations, this one follows no relations and behaves the same as
     * newSingleInstance. A field that holds another entity is stored as a serialized blob, or left
     * out of the row when it is not Serializable.
     */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = dbName;
        return new LiteOrm(config);
    }

    /** Drops the cached entity mappings. */
    public static void releaseMemory() {
        synchronized (ENTITIES) {
            ENTITIES.clear();
        }
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public TableManager getTableManager() {
        return new TableManager(db());
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        }
        return helper.getWritableDatabase();
    }

    // ---- mapping ----

    private static final class EntityInfo {
        String table;
        Field key;
        String keyColumn;
        boolean autoIncrement;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
    }

    private static EntityInfo info(Class<?> claxx) {
        synchronized (ENTITIES) {
            EntityInfo info = ENTITIES.get(claxx);
            if (info != null) {
                return info;
            }
            info = new EntityInfo();
            Table table = claxx.getAnnotation(Table.class);
            info.table = table != null ? table.value() : claxx.getSimpleName();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column column = f.getAnnotation(Column.class);
                    String name = column != null ? column.value() : f.getName();
                    if (info.columns.contains(name)) {
                        continue;
                    }
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && info.key == null) {
                        info.key = f;
                        info.keyColumn = name;
                        info.autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                    }
                    info.fields.add(f);
                    info.columns.add(name);
                }
            }
            ENTITIES.put(claxx, info);
            return info;
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return "BLOB";
    }

    private EntityInfo table(Class<?> claxx) {
        EntityInfo info = info(claxx);
        synchronized (checkedTables) {
            if (checkedTables.contains(info.table)) {
                return info;
            }
            SQLiteDatabase db = db();
            Cursor c = db.rawQuery("PRAGMA table_info(" + quote(info.table) + ")", null);
            Set<String> existing = new HashSet<>();
            try {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndex("name")));
                }
            } finally {
                c.close();
            }
            if (existing.isEmpty()) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.table)).append(" (");
                for (int i = 0; i < info.fields.size(); i++) {
                    Field f = info.fields.get(i);
                    if (i > 0) {
                        sql.append(", ");
                    }
                    sql.append(quote(info.columns.get(i))).append(' ');
                    if (f == info.key && info.autoIncrement) {
                        sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                    } else {
                        sql.append(sqlType(f.getType()));
                        if (f == info.key) {
                            sql.append(" PRIMARY KEY");
                        }
                    }
                }
                sql.append(')');
                exec(db, sql.toString());
            } else {
                for (int i = 0; i < info.fields.size(); i++) {
                    if (!existing.contains(info.columns.get(i))) {
                        exec(db, "ALTER TABLE " + quote(info.table) + " ADD COLUMN "
                                + quote(info.columns.get(i)) + " " + sqlType(info.fields.get(i).getType()));
                    }
                }
            }
            checkedTables.add(info.table);
        }
        return info;
    }

    private void exec(SQLiteDatabase db, String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
        db.execSQL(sql);
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static void put(ContentValues cv, String column, Object value) {
        if (value == null) {
            cv.putNull(column);
        } else if (value instanceof String) {
            cv.put(column, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            cv.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            cv.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            cv.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cv.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Character) {
            cv.put(column, value.toString());
        } else if (value instanceof byte[]) {
            cv.put(column, (byte[]) value);
        } else if (value instanceof Serializable) {
            cv.put(column, serialize(value));
        }
    }

    private static byte[] serialize(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private ContentValues values(EntityInfo info, Object entity, String[] only) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < info.fields.size(); i++) {
            Field f = info.fields.get(i);
            String column = info.columns.get(i);
            if (f == info.key && info.autoIncrement && only == null) {
                Object key = get(f, entity);
                if (key == null || ((Number) key).longValue() <= 0) {
                    continue;
                }
            }
            if (only != null && !contains(only, column)) {
                continue;
            }
            put(cv, column, get(f, entity));
        }
        return cv;
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) {
            if (name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setKey(EntityInfo info, Object entity, long rowId) {
        if (info.key == null || !info.autoIncrement || rowId < 0) {
            return;
        }
        try {
            Class<?> t = info.key.getType();
            if (t == int.class || t == Integer.class) {
                info.key.set(entity, (int) rowId);
            } else if (t == long.class || t == Long.class) {
                info.key.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T read(Class<T> claxx, EntityInfo info, Cursor c) {
        try {
            java.lang.reflect.Constructor<T> ctor = claxx.getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            for (int i = 0; i < info.fields.size(); i++) {
                int index = c.getColumnIndex(info.columns.get(i));
                if (index < 0 || c.isNull(index)) {
                    continue;
                }
                Field f = info.fields.get(i);
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(entity, c.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    f.set(entity, c.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    f.set(entity, c.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    f.set(entity, c.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(entity, (byte) c.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(entity, c.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(entity, c.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    f.set(entity, c.getDouble(index));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(index);
                    if (s != null && !s.isEmpty()) {
                        f.set(entity, s.charAt(0));
                    }
                } else if (t == byte[].class) {
                    f.set(entity, c.getBlob(index));
                } else {
                    byte[] blob = c.getBlob(index);
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob));
                    f.set(entity, in.readObject());
                    in.close();
                }
            }
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + claxx.getName(), e);
        }
    }

    private <T> ArrayList<T> select(Class<T> claxx, WhereBuilder where, String orderBy, String limit) {
        EntityInfo info = table(claxx);
        Cursor c = db().query(quote(info.table), null, where == null ? null : where.getWhere(),
                where == null ? null : where.getArgs(), null, null, orderBy, limit);
        ArrayList<T> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                list.add(read(claxx, info, c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String[] keyArgs(EntityInfo info, Object entity) {
        if (info.key == null) {
            throw new IllegalArgumentException(info.table + " has no @PrimaryKey");
        }
        Object key = get(info.key, entity);
        return new String[]{key instanceof Boolean ? (((Boolean) key) ? "1" : "0") : String.valueOf(key)};
    }

    // ---- DataBase ----

    /** Inserts the row, or replaces the row with the same key. */
    @Override
    public long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        if (entity instanceof Collection) {
            return save((Collection<?>) entity);
        }
        EntityInfo info = table(entity.getClass());
        long rowId = db().insertWithOnConflict(quote(info.table), null, values(info, entity, null),
                SQLiteDatabase.CONFLICT_REPLACE);
        setKey(info, entity, rowId);
        return rowId;
    }

    @Override
    public <T> int save(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = db();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                if (save(entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public long insert(Object entity) {
        EntityInfo info = table(entity.getClass());
        long rowId = db().insert(quote(info.table), null, values(info, entity, null));
        setKey(info, entity, rowId);
        return rowId;
    }

    @Override
    public int update(Object entity) {
        return update(entity, null, null);
    }

    @Override
    public int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        EntityInfo info = table(entity.getClass());
        ContentValues values;
        if (cvs != null && cvs.values != null) {
            values = new ContentValues();
            for (Map.Entry<String, Object> e : cvs.values.entrySet()) {
                put(values, e.getKey(), e.getValue());
            }
        } else {
            values = values(info, entity, cvs == null ? null : cvs.columns);
        }
        return db().updateWithOnConflict(quote(info.table), values, quote(info.keyColumn) + "=?",
                keyArgs(info, entity), conflict(conflictAlgorithm));
    }

    @Override
    public int update(WhereBuilder where, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        EntityInfo info = table(where.getTableClass());
        ContentValues values = new ContentValues();
        if (cvs != null && cvs.values != null) {
            for (Map.Entry<String, Object> e : cvs.values.entrySet()) {
                put(values, e.getKey(), e.getValue());
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        return db().updateWithOnConflict(quote(info.table), values, where.getWhere(), where.getArgs(),
                conflict(conflictAlgorithm));
    }

    private static int conflict(ConflictAlgorithm algorithm) {
        if (algorithm == null) {
            return SQLiteDatabase.CONFLICT_NONE;
        }
        switch (algorithm) {
            case Rollback:
                return SQLiteDatabase.CONFLICT_ROLLBACK;
            case Abort:
                return SQLiteDatabase.CONFLICT_ABORT;
            case Fail:
                return SQLiteDatabase.CONFLICT_FAIL;
            case Ignore:
                return SQLiteDatabase.CONFLICT_IGNORE;
            case Replace:
                return SQLiteDatabase.CONFLICT_REPLACE;
            default:
                return SQLiteDatabase.CONFLICT_NONE;
        }
    }

    @Override
    public int delete(Object entity) {
        if (entity instanceof WhereBuilder) {
            return delete((WhereBuilder) entity);
        }
        EntityInfo info = table(entity.getClass());
        return db().delete(quote(info.table), quote(info.keyColumn) + "=?", keyArgs(info, entity));
    }

    @Override
    public int delete(WhereBuilder where) {
        EntityInfo info = table(where.getTableClass());
        return db().delete(quote(info.table), where.getWhere(), where.getArgs());
    }

    /** In ascending order of the column, skips start rows and deletes the next end rows (LIMIT start,end). */
    @Override
    public <T> int delete(Class<T> claxx, long start, long end, String orderAscColumn) {
        EntityInfo info = table(claxx);
        String t = quote(info.table);
        return db().delete(t, "rowid IN (SELECT rowid FROM " + t + " ORDER BY " + quote(orderAscColumn)
                + " ASC LIMIT " + start + "," + end + ")", null);
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        EntityInfo info = table(claxx);
        return db().delete(quote(info.table), "1", null);
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return select(claxx, null, null, null);
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        return select(qb.getQueryClass(), qb.getWhereBuilder(), qb.getOrderBy(), qb.getLimit());
    }

    @Override
    public long queryCount(QueryBuilder qb) {
        EntityInfo info = table(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        String clause = where == null ? null : where.getWhere();
        Cursor c = db().rawQuery("SELECT count(*) FROM " + quote(info.table)
                + (clause == null ? "" : " WHERE " + clause), clause == null ? null : where.getArgs());
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    @Override
    public <T> T queryById(String id, Class<T> claxx) {
        EntityInfo info = table(claxx);
        if (info.keyColumn == null) {
            return null;
        }
        ArrayList<T> list = select(claxx, new WhereBuilder(claxx).where(quote(info.keyColumn) + "=?", id), null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean dropTable(Class<?> claxx) {
        EntityInfo info = info(claxx);
        exec(db(), "DROP TABLE IF EXISTS " + quote(info.table));
        synchronized (checkedTables) {
            checkedTables.remove(info.table);
        }
        return true;
    }

    @Override
    public synchronized boolean deleteDatabase() {
        close();
        synchronized (checkedTables) {
            checkedTables.clear();
        }
        return config.context.deleteDatabase(config.dbName);
    }

    @Override
    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
