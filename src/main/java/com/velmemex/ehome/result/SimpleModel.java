/*
 * Result model carrying only the code inherited from BaseModel, with nothing added.
 */
package com.velmemex.ehome.result;

public class SimpleModel extends BaseModel {

}
