/*
 * Stands in for the layout-manager factories of the binding-collection adapter library that the
 * code calls as me.b.a.k (not served anywhere).
 */
package me.b.a;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class k {

    /** Creates a layout manager for a RecyclerView. */
    public interface a_2 {
        RecyclerView.LayoutManager b(Context context);
    }

    /** Vertical list. */
    public static a_2 a() {
        return new a_2() {
            @Override
            public RecyclerView.LayoutManager b(Context context) {
                return new LinearLayoutManager(context);
            }
        };
    }

    /** Grid with the given number of columns. */
    public static a_2 a(final int spanCount) {
        return new a_2() {
            @Override
            public RecyclerView.LayoutManager b(Context context) {
                return new GridLayoutManager(context, spanCount);
            }
        };
    }

    /** Horizontal list. */
    public static a_2 b() {
        return new a_2() {
            @Override
            public RecyclerView.LayoutManager b(Context context) {
                return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            }
        };
    }
}
