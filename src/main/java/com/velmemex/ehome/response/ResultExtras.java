/*
 * Extends ApiResult with paging details: page size, start offset, total count and a cursor string.
 * The offset and count are long while the page size is an int, and every field stays 0 or null
 * until its setter runs.
 */
package com.velmemex.ehome.response;

public abstract class ResultExtras<T> extends ApiResult<T> {
    protected int pageSize;
    protected long startOffset;
    protected long totalCount;
    protected String cursor;
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getCursor() {
        return cursor;
    }
}
