/*
 * Stands in for the item-view selector of the binding-collection adapter library that the code
 * calls as me.b.a.j (not served anywhere): picks the variable and layout of each item.
 */
package me.b.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class j<T> {

    /** Number of different layouts the selector can pick. */
    public abstract int a();

    /** Called before an item layout of the given view type is inflated into parent. */
    public abstract void a(LayoutInflater inflater, int viewType, ViewGroup parent);

    /** Sets the variable and layout of the item at position on itemView. */
    public abstract void a(h itemView, int position, T item);
}
