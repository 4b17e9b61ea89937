/*
 * The start's endpoints of the backend replacement: the app version and banners that the intro
 * checks, the markers of the main map (원투룸 listings in the map's bounds under the filter, by
 * house when near and by dong when far; 원룸텔 and 쉐어하우스 by building around the centre), the
 * list of houses under the filter ApiCaller writes (each with the asking user's favourite mark), the address at the map's centre (the nearest
 * dong), an agency's name, and a device's push token and agreement. It holds a few listings
 * around 신사동 to start with; tests add their own rows to the same tables.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class StartArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        seed(store);

        server.route("GET", "/get_latest_app_version/{os}", r -> {
            JsonObject latest = null;
            for (JsonObject v : store.find("app_versions", v -> v.get("os").getAsString().equals(r.param("os")))) {
                if (latest == null || v.get("version_code").getAsInt() > latest.get("version_code").getAsInt()) latest = v;
            }
            JsonObject banners = new JsonObject();
            for (JsonObject b : store.table("banners").values()) banners.add(b.get("key").getAsString(), b);
            JsonObject answer = new JsonObject();
            answer.addProperty("error", latest == null ? 1 : 0);
            answer.add("result", latest);
            answer.add("banners", banners);
            return answer;
        });

        server.route("POST", "/get_house_info", r -> {
            JsonObject p = r.json();
            double swLat = p.get("sw_lat").getAsDouble(), swLng = p.get("sw_lng").getAsDouble();
            double neLat = p.get("ne_lat").getAsDouble(), neLng = p.get("ne_lng").getAsDouble();
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) params.put(e.getKey(), e.getValue().getAsString());
            List<JsonObject> houses = store.find("houses", h -> "onetworoom".equals(str(h, "category"))
                    && (!h.has("status") || "LIVE".equals(str(h, "status"))) && swLat <= num(h, "lat") && num(h, "lat") <= neLat && swLng <= num(h, "lng") && num(h, "lng") <= neLng
                    && filter(params).test(h));
            JsonArray markers = new JsonArray();
            if (p.get("zoom").getAsInt() >= 15) {
                for (JsonObject h : houses) {
                    markers.add(marker(str(h, "hidx"), num(h, "lat"), num(h, "lng"), "house", price(h), str(h, "title"), str(h, "dong"), str(h, "contract_type")));
                }
            } else {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject h : houses) counts.merge(str(h, "dong"), 1, Integer::sum);
                for (Map.Entry<String, Integer> c : counts.entrySet()) {
                    JsonObject dong = store.find("dongs", d -> str(d, "dong").equals(c.getKey())).get(0);
                    markers.add(marker(c.getKey(), num(dong, "lat"), num(dong, "lng"), "dong", String.valueOf(c.getValue()), c.getKey(), str(dong, "sigungu"), "dong"));
                }
            }
            return markers;
        });

        server.route("GET", "/mapview/markers", r -> {
            String category = "1".equals(r.param("category")) ? "oneroomtel" : "sharehouse";
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            // half the side of the square searched: about the screen at that zoom
            double reach = 360.0 / Math.pow(2, Integer.parseInt(r.param("zoom")));
            Map<String, JsonObject> buildings = new LinkedHashMap<>();
            for (JsonObject h : store.find("houses", h -> category.equals(str(h, "category"))
                    && Math.abs(num(h, "lat") - lat) <= reach && Math.abs(num(h, "lng") - lng) <= reach
                    && within(r.param("rent"), num(h, "monthly_fee")) && within(r.param("deposit"), num(h, "deposit"))
                    && (r.param("gtype") == null || r.param("gtype").equals(str(h, "gtype")))
                    && (r.param("person") == null || r.param("person").equals(str(h, "person"))))) {
                JsonObject b = buildings.computeIfAbsent(str(h, "title"), t -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("title", t);
                    m.addProperty("lat", num(h, "lat"));
                    m.addProperty("lng", num(h, "lng"));
                    m.addProperty("count", 0);
                    m.addProperty("hid", str(h, "hidx"));
                    return m;
                });
                b.addProperty("count", b.get("count").getAsInt() + 1);
            }
            JsonArray markers = new JsonArray();
            buildings.values().forEach(markers::add);
            JsonObject answer = new JsonObject();
            answer.add("markers", markers);
            return answer;
        });

        // ApiCaller's house filter: filter=latitude:a~b||longitude:c~d||checkDeposit:e~f||...&pageSize=&pageIndex=
        server.route("GET", "/houses", r -> {
            Map<String, String> params = new LinkedHashMap<>();
            for (String part : r.query.get("filter").split("\\|\\|")) {
                int colon = part.indexOf(':'), semi = part.indexOf(';');
                if (colon > 0 && (semi < 0 || colon < semi)) params.put(part.substring(0, colon), part.substring(colon + 1));
                else if (semi > 0) params.put(part.substring(0, semi), part.substring(semi + 1).replaceAll("^\\[|]$", ""));
            }
            String[] latRange = params.get("latitude").split("~"), lngRange = params.get("longitude").split("~");
            Map<String, String> f = new LinkedHashMap<>();
            if (params.containsKey("checkDeposit")) {
                f.put("deposit_from", params.get("checkDeposit").split("~")[0]);
                f.put("deposit_to", params.get("checkDeposit").split("~")[1]);
            }
            if (params.containsKey("checkMonth")) {
                f.put("monthly_fee_from", params.get("checkMonth").split("~")[0]);
                f.put("monthly_fee_to", params.get("checkMonth").split("~")[1]);
            }
            f.put("isManagerFee", params.containsKey("isManagerFee") ? "1" : "0");
            f.put("building_type", params.get("buildingType"));
            f.put("contract_type", params.get("contractType"));
            f.put("room_type", params.get("roomType"));
            f.put("room_size", params.get("realSize"));
            f.put("option", params.get("additional_options"));
            f.put("floor", params.get("roomCount_etc"));
            List<JsonObject> houses = store.find("houses", h -> "onetworoom".equals(str(h, "category"))
                    && within(latRange[0] + "~" + latRange[1], num(h, "lat")) && within(lngRange[0] + "~" + lngRange[1], num(h, "lng"))
                    && filter(f).test(h));
            int size = Integer.parseInt(r.query.getOrDefault("pageSize", "20"));
            int index = Integer.parseInt(r.query.getOrDefault("pageIndex", "1"));
            JsonArray page = new JsonArray();
            String viewer = r.header("X-peterpanz-uidx");
            for (int i = (index - 1) * size; i >= 0 && i < houses.size() && i < index * size; i++) {
                // the list's heart: whether the asking user keeps the listing as a favourite
                JsonObject row = houses.get(i).deepCopy();
                if (viewer != null) row.addProperty("fav", String.valueOf(!store.find("favorites",
                        m -> str(m, "hidx").equals(str(row, "hidx")) && viewer.equals(str(m, "uidx"))).isEmpty()));
                page.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", houses.size());
            answer.addProperty("pageIndex", index);
            answer.add("houses", page);
            return answer;
        });

        server.route("GET", "/get_center_address_naver/{lat}/{lng}", r -> {
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            JsonObject nearest = null;
            for (JsonObject d : store.table("dongs").values()) {
                if (nearest == null || dist(d, lat, lng) < dist(nearest, lat, lng)) nearest = d;
            }
            return nearest;
        });

        server.route("GET", "/agency/agency_info/{uidx}", r -> {
            JsonObject user = store.get("users", r.param("uidx"));
            if (user == null || !user.has("agency_name")) throw new IllegalArgumentException("no agency for " + r.param("uidx"));
            JsonObject answer = new JsonObject();
            answer.addProperty("agency_name", str(user, "agency_name"));
            return answer;
        });

        server.route("POST", "/update_push_token", r -> {
            JsonObject device = r.json();
            store.table("push_tokens").put(device.get("uidx").getAsString(), device);
            return "{}";
        });

        server.route("POST", "/update_push_agreement", r -> {
            JsonObject agreement = r.json();
            store.table("push_agreements").put(agreement.get("uidx").getAsString(), agreement);
            return "{}";
        });
    }

    /** The listing filter that the main map and the house list share; an absent or empty value filters nothing. */
    static Predicate<JsonObject> filter(Map<String, String> p) {
        return h -> {
            double fee = num(h, "monthly_fee") + ("1".equals(p.get("isManagerFee")) ? num(h, "manager_fee") : 0);
            return within(range(p, "deposit"), num(h, "deposit")) && within(range(p, "monthly_fee"), fee)
                    && among(p.get("contract_type"), str(h, "contract_type")) && among(p.get("building_type"), str(h, "building_type"))
                    && among(p.get("room_type"), str(h, "room_type")) && among(p.get("floor"), str(h, h.has("floor_type") ? "floor_type" : "floor"))
                    && among(p.get("room_size"), size(num(h, "size"))) && all(p.get("option"), h.getAsJsonArray("options"));
        };
    }

    private static String range(Map<String, String> p, String name) {
        return p.get(name + "_from") == null ? null : p.get(name + "_from") + "~" + p.get(name + "_to");
    }

    /** "a~b" holds the value; 999 as the upper bound means no upper bound. */
    static boolean within(String range, double value) {
        if (range == null || range.isEmpty()) return true;
        String[] ab = range.split("~");
        double from = Double.parseDouble(ab[0]), to = Double.parseDouble(ab[1]);
        return from <= value && (to == 999 || value <= to);
    }

    private static List<String> labels(String row) {
        List<String> out = new ArrayList<>();
        if (row == null || row.isEmpty()) return out;
        for (String label : row.split(",")) out.add(label.replace("\"", "").trim());
        return out;
    }

    private static boolean among(String row, String value) {
        List<String> labels = labels(row);
        return labels.isEmpty() || labels.contains(value);
    }

    private static boolean all(String row, JsonArray options) {
        List<String> has = new ArrayList<>();
        if (options != null) for (JsonElement o : options) has.add(o.getAsString());
        return has.containsAll(labels(row));
    }

    private static String size(double pyeong) {
        return pyeong <= 5 ? "5평 이하" : pyeong <= 10 ? "6~10평" : "11평 이상";
    }

    private static String price(JsonObject h) {
        return "전세".equals(str(h, "contract_type")) || "매매".equals(str(h, "contract_type"))
                ? String.valueOf((long) num(h, "deposit"))
                : (long) num(h, "deposit") + "/" + (long) num(h, "monthly_fee");
    }

    private static JsonObject marker(String id, double lat, double lng, String level, String price, String title, String addr, String category) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("lat", lat);
        m.addProperty("lng", lng);
        m.addProperty("level", level);
        m.addProperty("price", price);
        m.addProperty("title", title);
        m.addProperty("addr", addr);
        m.addProperty("category", category);
        return m;
    }

    private static double dist(JsonObject d, double lat, double lng) {
        return Math.hypot(num(d, "lat") - lat, num(d, "lng") - lng);
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static void seed(Store store) {
        store.insert("app_versions", "version_idx", JsonParser.parseString(
                "{\"os\":\"android\",\"version_code\":2628,\"version_name\":\"2.15.14\",\"force_update\":0,\"update_date\":\"2024-05-01\"}").getAsJsonObject());
        for (String b : Arrays.asList(
                "{\"key\":\"fa_list_banner\",\"path\":\"banner/fa_list.png\",\"link\":\"safety\"}",
                "{\"key\":\"zero_list_banner\",\"path\":\"banner/zero_list.png\",\"link\":\"zero\"}")) {
            JsonObject banner = JsonParser.parseString(b).getAsJsonObject();
            store.table("banners").put(banner.get("key").getAsString(), banner);
        }
        for (String d : Arrays.asList(
                "{\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"dong\":\"신사동\",\"bcode\":\"1168010700\",\"lat\":37.5164,\"lng\":127.0203}",
                "{\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"dong\":\"논현동\",\"bcode\":\"1168010800\",\"lat\":37.5110,\"lng\":127.0285}",
                "{\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"dong\":\"압구정동\",\"bcode\":\"1168011000\",\"lat\":37.5270,\"lng\":127.0286}")) {
            store.insert("dongs", "id", JsonParser.parseString(d).getAsJsonObject());
        }
        String[][] houses = {
                // category, title, dong, lat, lng, contract, building, room, deposit, fee, manager fee, size, floor, options
                {"onetworoom", "신사역 도보 3분 원룸", "신사동", "37.5168", "127.0208", "월세", "빌라", "원룸", "500", "45", "5", "6", "1층 ~ 5층", "풀옵션"},
                {"onetworoom", "가로수길 투룸", "신사동", "37.5185", "127.0226", "전세", "빌라", "투룸", "22000", "0", "10", "12", "1층 ~ 5층", "주차가능"},
                {"onetworoom", "신사동 신축 오피스텔", "신사동", "37.5159", "127.0195", "월세", "오피스텔", "원룸", "1000", "70", "8", "7", "6층 이상", "신축,엘리베이터"},
                {"onetworoom", "논현역 원룸", "논현동", "37.5113", "127.0219", "월세", "빌라", "원룸", "300", "40", "5", "5", "반지하", ""},
                {"onetworoom", "논현동 쓰리룸", "논현동", "37.5102", "127.0300", "매매", "아파트", "쓰리룸", "65000", "0", "20", "30", "6층 이상", "주차가능,엘리베이터"},
                {"oneroomtel", "신사 리빙텔", "신사동", "37.5172", "127.0215", "월세", "고시원", "원룸", "0", "38", "0", "2", "1층 ~ 5층", ""},
                {"oneroomtel", "신사 리빙텔", "신사동", "37.5172", "127.0215", "월세", "고시원", "원룸", "0", "42", "0", "2", "1층 ~ 5층", ""},
                {"oneroomtel", "논현 하우스텔", "논현동", "37.5120", "127.0240", "월세", "고시원", "원룸", "0", "35", "0", "2", "1층 ~ 5층", ""},
                {"sharehouse", "압구정 셰어하우스", "압구정동", "37.5262", "127.0270", "월세", "주택", "쉐어", "100", "55", "5", "4", "1층 ~ 5층", ""},
        };
        for (String[] h : houses) {
            JsonObject row = new JsonObject();
            String[] names = {"category", "title", "dong", "lat", "lng", "contract_type", "building_type", "room_type", "deposit", "monthly_fee", "manager_fee", "size", "floor"};
            for (int i = 0; i < names.length; i++) {
                if (i == 3 || i == 4 || (i >= 8 && i <= 11)) row.addProperty(names[i], i >= 8 ? (Number) Long.parseLong(h[i]) : Double.parseDouble(h[i]));
                else row.addProperty(names[i], h[i]);
            }
            JsonArray options = new JsonArray();
            for (String o : h[13].split(",")) if (!o.isEmpty()) options.add(o);
            row.add("options", options);
            row.addProperty("is_recommend_house", false);
            if (!"onetworoom".equals(h[0])) { // what the 원룸텔/쉐어하우스 detail reads besides
                row.addProperty("name", h[1]);
                row.addProperty("address", "서울특별시 강남구 " + h[2]);
                row.add("rooms", new JsonArray());
                row.add("images", new JsonArray());
                row.add("cond_age", new JsonArray());
                row.addProperty("price_monthly_min", Long.parseLong(h[9]) * 10000); // in 원
                row.addProperty("price_monthly_max", Long.parseLong(h[9]) * 10000);
                row.add("si_gun_dong", JsonParser.parseString("{\"sido\":\"서울특별시\",\"gugun\":\"강남구\",\"dong\":\"" + h[2] + "\"}"));
                row.add("user", JsonParser.parseString("{\"type\":\"gosin\",\"call_opt_type\":0,\"call_is_all_day\":1,\"call_opt_is_all_day\":0}"));
            }
            store.insert("houses", "hidx", row);
        }
    }
}
