/*
 * Callback that receives one of four edges once that edge is selected.
 */
package com.velmemex.ehome.view.edittext;

public interface EdgeSelectListener {
    void onEdgeSelected(Edge edge);

    enum Edge {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
