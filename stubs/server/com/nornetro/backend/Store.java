/*
 * The backend replacement's data: named tables of JSON rows kept in memory, shared by its areas
 * (a listing that one area registers is the one another area shows).
 */
package com.nornetro.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    /** Ids have seven digits, as the app's listing numbers do (the report and payback forms take no shorter one). */
    private final AtomicInteger nextId = new AtomicInteger(1000000);

    public synchronized Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /** Adds a row under a new id (one the table doesn't hold yet), kept in the row's field idField too; returns the id. */
    public synchronized String insert(String table, String idField, JsonObject row) {
        String id = String.valueOf(nextId.incrementAndGet());
        while (table(table).containsKey(id)) id = String.valueOf(nextId.incrementAndGet());
        row.addProperty(idField, id);
        table(table).put(id, row);
        return id;
    }

    public synchronized JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (filter.test(row)) rows.add(row);
        return rows;
    }
}
