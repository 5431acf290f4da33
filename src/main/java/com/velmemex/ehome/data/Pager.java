/*
 * Holds paging state: a page number, zero by default, and a page size of 10 unless the
 * two-argument constructor, which takes the page first and the size second, sets both.
 */
package com.velmemex.ehome.data;

public class Pager {

    private int pageSize = 10;
    private int page;
    private String title = "";

    public Pager() {

    }

    public Pager(int page, int pageSize) {
        this.pageSize = pageSize;
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPage() {
        return page;
    }
}
