/* Stand-in for LiteOrm (com.litesuits.orm, not served by any registry): stores and queries rows in SQLite. */
package com.litesuits.orm.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The columns an update writes: given values, or (names only) the values the entity holds. */
public class ColumnsValue {
    public final String[] columns;
    public final Map<String, Object> values;

    public ColumnsValue(String[] columns) {
        this.columns = columns;
        this.values = null;
    }

    public ColumnsValue(Map<String, Object> map) {
        this.values = new LinkedHashMap<>(map);
        this.columns = map.keySet().toArray(new String[0]);
    }
}
