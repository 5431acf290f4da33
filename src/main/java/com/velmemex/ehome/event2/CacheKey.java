/*
 * Wraps a single string key that is set once in the constructor.
 */
package com.velmemex.ehome.event2;

public class CacheKey {
    private String key;
    public CacheKey(String key){
        this.key = key;
    }
    public String getKey(){
        return this.key;
    }
}
