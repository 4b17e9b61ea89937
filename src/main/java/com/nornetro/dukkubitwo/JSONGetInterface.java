package com.nornetro.dukkubitwo;

import org.json.JSONObject;

/**
 * Reads one value type out of a JSONObject; JSONTypes holds one reader per type. Callers pick the
 * reader whose isSupport accepts the class they want, then cast.
 */
public interface JSONGetInterface<T> {

    /** The value under key as T, or null when it is missing or not of this type. */
    T cast(JSONObject jsonObject, String key);

    boolean isSupport(Class clazz);
}
