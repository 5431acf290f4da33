package com.json.core;

import com.google.gson.Gson;

/**
 * Turns an object into JSON text (its fields by name), through Gson.
 */
public class JsonSerializer {
    public String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
