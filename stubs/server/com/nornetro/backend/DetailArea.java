/*
 * The listing detail screens' endpoints: a listing's detail (its house row with the owner's user
 * row, agency row and report), favourites on and off, the contact and call logs, recently viewed,
 * the analysis data and the static map. Listings live in the table "houses" (keyed by hidx), their
 * owners in "users" (uidx) and agencies in "agencies" (agency_idx); favourites in "favorites", one
 * row per hidx and uidx. A static map is a rendered image, which isn't rebuilt: its answer names
 * no image.
 */
package com.nornetro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class DetailArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "/get_detail/{hidx}/{uidx}", request -> {
            JsonObject house = house(store, request.path.get("hidx"));
            String uidx = request.path.get("uidx");
            JsonObject shown = house.deepCopy();
            shown.addProperty("is_favorite", String.valueOf(!favorites(store, house, uidx).isEmpty()));
            JsonObject result = new JsonObject();
            result.add("house", shown);
            JsonObject user = store.get("users", text(house, "uidx"));
            result.add("user", user == null ? new JsonObject() : user);
            JsonElement report = house.get("report");
            result.add("report", report == null ? new JsonObject() : report);
            JsonObject agency = user == null ? null : store.get("agencies", text(user, "agency_idx"));
            if (agency != null) result.add("agency", agency);
            JsonElement images = house.get("images");
            if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
                result.add("first_thumnail_image", images.getAsJsonArray().get(0));
            } else {
                result.addProperty("first_thumnail_image", "");
            }
            return result;
        });

        server.route("GET", "/houses/{hid}", request -> house(store, request.path.get("hid")));

        server.route("GET", "/select_favorite/{hidx}/{uidx}", request -> {
            JsonObject house = house(store, request.path.get("hidx"));
            String uidx = request.path.get("uidx");
            synchronized (store) {
                if (favorites(store, house, uidx).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("hidx", text(house, "hidx"));
                    row.addProperty("uidx", uidx);
                    store.insert("favorites", "fidx", row);
                }
            }
            return favoriteResult();
        });

        server.route("GET", "/deselect_favorite/{hidx}/{uidx}", request -> {
            JsonObject house = house(store, request.path.get("hidx"));
            synchronized (store) {
                for (JsonObject row : favorites(store, house, request.path.get("uidx"))) {
                    store.table("favorites").remove(text(row, "fidx"));
                }
            }
            return favoriteResult();
        });

        server.route("GET", "/note_contact/{hidx}/{uidx}/{type}", request -> {
            house(store, request.path.get("hidx"));
            JsonObject row = new JsonObject();
            row.addProperty("hidx", request.path.get("hidx"));
            row.addProperty("uidx", request.path.get("uidx"));
            row.addProperty("type", request.path.get("type"));
            store.insert("contacts", "cidx", row);
            return result("200", "success");
        });

        server.route("POST", "/house_call_log", request -> {
            JsonObject row = request.json();
            house(store, text(row, "hidx"));
            store.insert("call_logs", "lidx", row);
            return result("200", "success");
        });

        server.route("*", "/note_recent_view/{hidx}/{uidx}", request -> {
            house(store, request.path.get("hidx"));
            JsonObject row = new JsonObject();
            row.addProperty("hidx", request.path.get("hidx"));
            row.addProperty("uidx", request.path.get("uidx"));
            store.insert("recent_views", "vidx", row);
            return result("200", "success");
        });

        server.route("GET", "/sk_real/analysisData/{hidx}", request -> {
            JsonElement analysis = house(store, request.path.get("hidx")).get("analysis");
            if (analysis != null && analysis.isJsonObject()) return analysis;
            JsonObject none = new JsonObject();
            none.addProperty("result", false);
            return none;
        });

        server.route("GET", "/map/static_map/{lat}/{lon}/{width}/{height}/{level}/{scale}/{allowMonth}", request -> {
            JsonObject map = new JsonObject();
            map.addProperty("result", true);
            map.addProperty("img_path", "");
            return map;
        });
    }

    private static JsonObject house(Store store, String hidx) {
        JsonObject house = store.get("houses", hidx);
        if (house == null) throw new IllegalArgumentException("no listing " + hidx);
        return house;
    }

    private static List<JsonObject> favorites(Store store, JsonObject house, String uidx) {
        String hidx = text(house, "hidx");
        return store.find("favorites", row -> hidx.equals(text(row, "hidx")) && uidx != null && uidx.equals(text(row, "uidx")));
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The ApiCaller callers (the lists of the account area) take error "0" as success. */
    private static JsonObject favoriteResult() {
        JsonObject result = result("200", "success");
        result.addProperty("error", "0");
        return result;
    }

    private static JsonObject result(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMessage", message);
        result.addProperty("error", "");
        return result;
    }
}
