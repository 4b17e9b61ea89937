/*
 * Replacement of the Draveza analytics collector: the SDK opens a session, then closes it with
 * its records (a gzip of one JSON line per event, in Base64). Sessions are kept in the table
 * "draveza_sessions" and their events, each with its sessionId, in "draveza_events".
 */
package com.nornetro.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public final class DravezaArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "/draveza/apps/{key}/sessions/{id}/open", request -> {
            JsonObject session = session(store, request);
            session.addProperty("open", true);
            return ok(0);
        });

        server.route("POST", "/draveza/apps/{key}/sessions/{id}/close", request -> {
            JsonObject session = session(store, request);
            String data = request.param("data");
            if (data == null) throw new IllegalArgumentException("no records");
            int count = 0;
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(
                    new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data))), StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (line.isBlank()) continue;
                    JsonObject event = JsonParser.parseString(line).getAsJsonObject();
                    event.addProperty("sessionId", request.path.get("id"));
                    store.insert("draveza_events", "eventId", event);
                    count++;
                }
            }
            session.addProperty("closed", true);
            return ok(count);
        });
    }

    /** The session row of this request's id, made from the request's fields on first sight. */
    private static JsonObject session(Store store, BackendServer.Request request) {
        synchronized (store) {
            String id = request.path.get("id");
            JsonObject session = store.get("draveza_sessions", id);
            if (session == null) {
                session = new JsonObject();
                for (String field : new String[]{"appId", "deviceId", "sessionIndex", "startTime", "networkType", "sdkVersion", "os"}) {
                    session.addProperty(field, request.param(field));
                }
                session.addProperty("sessionId", id);
                session.addProperty("appKey", request.path.get("key"));
                store.table("draveza_sessions").put(id, session);
            }
            return session;
        }
    }

    private static JsonObject ok(int events) {
        JsonObject result = new JsonObject();
        result.addProperty("result", "ok");
        result.addProperty("events", events);
        return result;
    }
}
