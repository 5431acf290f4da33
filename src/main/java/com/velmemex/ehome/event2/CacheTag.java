/*
 * Wraps a single string tag that is set once in the constructor.
 */
package com.velmemex.ehome.event2;

public class CacheTag {
    private String tag;
    public CacheTag(String tag){
        this.tag = tag;
    }
    public String getTag(){
        return this.tag;
    }
}
