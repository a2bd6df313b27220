/*
 * Returns a new HashMap on every call, so callers may change it; null keys and values are
 * accepted, as HashMap accepts them.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Small map helpers.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * A mutable map holding one entry; callers may add more.
     */
    public static Map<String, Object> singleEntryMap(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
