/*
 * Result model adding an integer count to the inherited code; both are zero until set.
 */
package com.velmemex.ehome.result;

public class CountModel extends BaseModel {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
