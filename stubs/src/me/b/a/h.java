/*
 * Stands in for the item-view holder of the binding-collection adapter library that the code
 * calls as me.b.a.h (not served anywhere): the binding variable id and the layout of one item.
 */
package me.b.a;

public final class h {
    int variableId;
    int layoutRes;

    public static h a(int variableId, int layoutRes) {
        return new h().b(variableId, layoutRes);
    }

    public h b(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }
}
