/*
 * The map search's endpoints of the backend replacement: the autocomplete of the search dialog
 * (dongs of the Store's "dongs" table, subway stations with their lines, universities) whose names
 * hold the key, each with its place and its parents (시도, 시군구); the address search page
 * (find_address) of the register form and the other address pickers.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

public final class SearchArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        for (String s : Arrays.asList(
                "{\"name\":\"신사역\",\"lines\":[\"서울3호선\"],\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"lat\":37.5163,\"lng\":127.0203}",
                "{\"name\":\"논현역\",\"lines\":[\"서울7호선\"],\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"lat\":37.5110,\"lng\":127.0215}",
                "{\"name\":\"신논현역\",\"lines\":[\"서울9호선\",\"신분당선\"],\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"lat\":37.5045,\"lng\":127.0250}")) {
            store.insert("subways", "sidx", JsonParser.parseString(s).getAsJsonObject());
        }
        store.insert("univs", "univ_idx", JsonParser.parseString(
                "{\"name\":\"서울대학교\",\"sido\":\"서울특별시\",\"sigungu\":\"관악구\",\"lat\":37.4599,\"lng\":126.9519}").getAsJsonObject());

        server.route("GET", "/get_autocomplete/{key}", r -> {
            String key = r.param("key");
            JsonArray found = new JsonArray();
            for (JsonObject d : store.find("dongs", d -> StartArea.str(d, "dong").contains(key))) {
                JsonObject e = entry(StartArea.str(d, "dong"), "dong", new JsonArray(), d);
                e.addProperty("didx", StartArea.str(d, "id"));
                e.addProperty("bcode", StartArea.str(d, "bcode"));
                found.add(e);
            }
            for (JsonObject s : store.find("subways", s -> StartArea.str(s, "name").contains(key))) {
                JsonObject e = entry(StartArea.str(s, "name"), "subway", s.getAsJsonArray("lines"), s);
                e.addProperty("sidx", StartArea.str(s, "sidx"));
                found.add(e);
            }
            for (JsonObject u : store.find("univs", u -> StartArea.str(u, "name").contains(key))) {
                JsonObject e = entry(StartArea.str(u, "name"), "univ", new JsonArray(), u);
                e.addProperty("univ_idx", StartArea.str(u, "univ_idx"));
                found.add(e);
            }
            return found;
        });

        server.route("GET", "/find_address/{query}", r -> addressPage(store, r.param("query")));
    }

    /**
     * The address search page: the dongs that hold the query, or the dong of a full address
     * ("시도 시군구 동 번지", as the register form asks) with its lot number, each handing its address
     * to the app's bridge when tapped.
     */
    private static String addressPage(Store store, String query) {
        StringBuilder page = new StringBuilder("<html><body><ul>");
        String q = query.trim();
        for (JsonObject d : store.find("dongs", d -> (StartArea.str(d, "sigungu") + " " + StartArea.str(d, "dong")).contains(q)
                || (q + " ").startsWith(StartArea.str(d, "sido") + " " + StartArea.str(d, "sigungu") + " " + StartArea.str(d, "dong") + " "))) {
            String place = StartArea.str(d, "sido") + " " + StartArea.str(d, "sigungu") + " " + StartArea.str(d, "dong");
            String jibun = q.startsWith(place + " ") ? q : place;
            JsonObject a = new JsonObject();
            for (String field : new String[]{"roadAddress", "autoRoadAddress", "autoJibunAddress", "zonecode", "postcode", "buildingCode", "buildingName"}) {
                a.addProperty(field, "");
            }
            a.addProperty("address", jibun);
            a.addProperty("jibunAddress", jibun);
            a.addProperty("addressType", "J");
            a.addProperty("apartment", "N");
            a.addProperty("sido", StartArea.str(d, "sido"));
            a.addProperty("sigungu", StartArea.str(d, "sigungu"));
            a.addProperty("sigunguCode", StartArea.str(d, "bcode").substring(0, 5));
            a.addProperty("lat", StartArea.str(d, "lat"));
            a.addProperty("lng", StartArea.str(d, "lng"));
            page.append("<li data-address='").append(a.toString().replace("&", "&amp;").replace("'", "&#39;"))
                    .append("' onclick='NornetroAndroid.returnAddress(this.dataset.address)'>").append(jibun).append("</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    private static JsonObject entry(String name, String type, JsonArray lines, JsonObject place) {
        JsonObject e = new JsonObject();
        e.addProperty("entry", name);
        e.addProperty("type", type);
        e.add("lines", lines);
        JsonArray parent = new JsonArray();
        parent.add(StartArea.str(place, "sido"));
        parent.add(StartArea.str(place, "sigungu"));
        e.add("parent", parent);
        e.addProperty("latitude", StartArea.num(place, "lat"));
        e.addProperty("longitude", StartArea.num(place, "lng"));
        return e;
    }
}
