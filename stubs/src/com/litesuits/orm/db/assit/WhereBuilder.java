/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A WHERE clause with "?" arguments, built up by chained calls. */
public class WhereBuilder {
    final Class<?> tableClass;
    final StringBuilder where = new StringBuilder();
    final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    /** Replaces the clause. */
    public WhereBuilder where(String clause, Object... whereArgs) {
        where.setLength(0);
        args.clear();
        return append(null, clause, whereArgs);
    }

    WhereBuilder append(String connector, String clause, Object... whereArgs) {
        if (clause == null) {
            return this;
        }
        if (connector != null && where.length() > 0 && !endsWithConnector()) {
            where.append(connector);
        }
        where.append(clause);
        if (whereArgs != null) {
            args.addAll(Arrays.asList(whereArgs));
        }
        return this;
    }

    private boolean endsWithConnector() {
        String s = where.toString().trim().toUpperCase();
        return s.endsWith(" AND") || s.endsWith(" OR") || s.endsWith("(");
    }

    public WhereBuilder and() {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        return this;
    }

    public WhereBuilder or() {
        if (where.length() > 0) {
            where.append(" OR ");
        }
        return this;
    }

    public WhereBuilder and(String clause, Object... whereArgs) {
        return append(" AND ", clause, whereArgs);
    }

    public WhereBuilder equals(String column, Object value) {
        return append(" AND ", column + "=?", value);
    }

    public WhereBuilder andEquals(String column, Object value) {
        return append(" AND ", column + "=?", value);
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        if (where.length() == 0) {
            return null;
        }
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = toArg(args.get(i));
        }
        return out;
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
