/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm.db.assit;

/** A SELECT on one entity table: where clause, order and limit. */
public class QueryBuilder<T> {
    final Class<T> tableClass;
    WhereBuilder whereBuilder;
    final StringBuilder orderBy = new StringBuilder();
    String limit;

    public QueryBuilder(Class<T> tableClass) {
        this.tableClass = tableClass;
        this.whereBuilder = new WhereBuilder(tableClass);
    }

    public QueryBuilder<T> where(String clause, Object... whereArgs) {
        whereBuilder.where(clause, whereArgs);
        return this;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        whereBuilder = builder;
        return this;
    }

    public QueryBuilder<T> whereAnd(String clause, Object... whereArgs) {
        whereBuilder.and(clause, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.and();
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> orderBy(String column) {
        orderBy.setLength(0);
        orderBy.append(column);
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(term);
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return tableClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    public String getLimit() {
        return limit;
    }
}
