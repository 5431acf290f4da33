/*
 * Stands in for the item-view argument of the binding-collection adapter library that the code
 * calls as me.b.a.i (not served anywhere): either one fixed item view or a selector.
 */
package me.b.a;

public final class i {
    private final h itemView;
    private final j selector;

    private i(h itemView, j selector) {
        this.itemView = itemView;
        this.selector = selector;
    }

    public static i a(h itemView) {
        return new i(itemView, null);
    }

    public static i a(j selector) {
        return new i(null, selector);
    }

    /** The item view for the item at position: the fixed one, or the selector's choice. */
    @SuppressWarnings("unchecked")
    h select(int position, Object item) {
        if (selector == null) {
            return itemView;
        }
        h chosen = new h();
        selector.a(chosen, position, item);
        return chosen;
    }

    j selector() {
        return selector;
    }
}
