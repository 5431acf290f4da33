/*
 * Result model adding an integer value to the code inherited from BaseModel.
 */
package com.velmemex.ehome.result;

public class ValueModel extends BaseModel {

    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
