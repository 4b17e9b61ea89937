/*
 * Backend replacement, listing detail area. The listing detail screens' endpoints: a listing's detail (its house row with the owner's user
 * row, agency row and report), favourites on and off, the contact and call logs, recently viewed,
 * the analysis data and its report page, the static map and the road view page. The detail answers the listing's images
 * (under img_path), the report's address (address2a, address2b), its agency's listing counts and whether it
 * is verified (the row's "verified"); a 원룸텔 or 쉐어하우스 (houses/{hid}) comes under "data" with its
 * hid. Listings live in the table "houses" (keyed by hidx), their
 * owners in "users" (uidx) and agencies in "agencies" (agency_idx); favourites in "favorites", one
 * row per hidx and uidx. A static map is a rendered image, which isn't rebuilt: its answer names
 * no image. A complex's data (the app's asil_address setting) comes from the tables "apt_trades"
 * (real trades: aptCode, aptSize, dealmode m/j/w, date, dong, floor, money_ko, rent), "apt_talks"
 * (complex talk: aptCode, nickname, memo, photo, replies), "apt_schools" (the schools near a
 * complex, one row per aptCode) and "school_infos" (a school type's table per area; a school's row
 * is its chart page).
 */
package com.nornetro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.util.Comparator;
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
            // the address as the report reads it: the lot number and the detail address the register form sent
            shown.addProperty("address2a", RegisterArea.lotNumber(house));
            shown.addProperty("address2b", text(house, "dtl") != null ? text(house, "dtl") : StartArea.str(house, "address"));
            JsonObject result = new JsonObject();
            result.add("house", shown);
            JsonObject user = store.get("users", text(house, "uidx"));
            // the owner's kind, joined into the listing as the screens read it; his row without the password
            if (user != null && !shown.has("user_type")) shown.add("user_type", user.get("user_type"));
            JsonObject owner = user == null ? new JsonObject() : user.deepCopy();
            owner.remove("password");
            result.add("user", owner);
            JsonElement report = house.get("report");
            result.add("report", report == null ? new JsonObject() : report);
            JsonObject agency = user == null ? null : store.get("agencies", text(user, "agency_idx"));
            if (agency != null) result.add("agency", agencyCounts(store, agency));
            JsonElement images = house.get("images");
            // the photos under img_path, as the detail's pager reads them
            JsonArray photos = new JsonArray();
            if (images != null && images.isJsonArray()) for (JsonElement path : images.getAsJsonArray()) {
                JsonObject photo = new JsonObject();
                photo.add("img_path", path);
                photos.add(photo);
            }
            result.add("images", photos);
            // the listing's check by the portal (its date and kind), none unless the row holds one
            JsonElement naver = house.get("naver");
            result.add("naver", naver != null && naver.isJsonObject() ? naver
                    : com.google.gson.JsonParser.parseString("{\"validate_date\":\"\",\"verification_type\":\"\"}"));
            JsonElement verified = house.get("verified");
            result.addProperty("peterVerified", verified != null && verified.getAsBoolean());
            if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
                result.add("first_thumnail_image", images.getAsJsonArray().get(0));
            } else {
                result.addProperty("first_thumnail_image", "");
            }
            return result;
        });

        server.route("GET", "/houses/{hid}", request -> {
            JsonObject data = house(store, request.path.get("hid")).deepCopy();
            data.addProperty("hid", Integer.parseInt(request.path.get("hid")));
            String category = text(data, "category"); // the map's tables name it, the app reads its code
            data.addProperty("category", Integer.parseInt(RegisterArea.CATEGORY_CODES.getOrDefault(category, category)));
            // whether the asking user keeps it as a favourite
            String uidx = request.header("X-peterpanz-uidx");
            data.addProperty("is_favorite", uidx != null && !store.find("favorites",
                    row -> request.path.get("hid").equals(text(row, "hidx")) && uidx.equals(text(row, "uidx"))).isEmpty());
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });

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

        // the road view (RoadviewActivity): street imagery is a renderer, not rebuilt; the page
        // names the point's nearest dong and the listings within about 200 m of it
        server.route("GET", "/roadview/{lat}/{lng}", request -> {
            double lat = Double.parseDouble(request.path.get("lat")), lng = Double.parseDouble(request.path.get("lng"));
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(d -> Math.hypot(StartArea.num(d, "lat") - lat, StartArea.num(d, "lng") - lng));
            JsonObject dong = store.find("dongs", d -> true).stream().min(byDistance).orElse(new JsonObject());
            StringBuilder near = new StringBuilder();
            for (JsonObject h : store.find("houses", h -> Math.abs(StartArea.num(h, "lat") - lat) < 0.002 && Math.abs(StartArea.num(h, "lng") - lng) < 0.002)) {
                near.append("<li>").append(SafetyArea.esc(StartArea.str(h, "title"))).append("</li>");
            }
            return SafetyArea.page("<h1>로드뷰</h1><p>" + SafetyArea.esc((StartArea.str(dong, "sido") + " " + StartArea.str(dong, "sigungu") + " "
                    + StartArea.str(dong, "dong")).trim()) + " 부근 (" + lat + ", " + lng + ")</p><ul>" + near + "</ul>");
        });

        server.route("GET", "/sk_real/analysisData/{hidx}", request -> {
            JsonElement analysis = house(store, request.path.get("hidx")).get("analysis");
            if (analysis != null && analysis.isJsonObject()) return analysis;
            JsonObject none = new JsonObject();
            none.addProperty("result", false);
            none.addProperty("data", "");
            return none;
        });

        // the analysis report that mobile_url names: the listing's grade
        server.route("GET", "/sk_real/report/{hidx}", request -> {
            JsonObject house = house(store, request.path.get("hidx"));
            JsonElement analysis = house.get("analysis");
            if (analysis == null || !analysis.isJsonObject()) return SafetyArea.page("<p>분석 데이터가 없습니다.</p>");
            return SafetyArea.page("<h1>안심 분석 리포트</h1><p>" + SafetyArea.esc(StartArea.str(house, "title")) + "</p><p>등급 "
                    + SafetyArea.esc(analysis.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("result_data").get("detailScore").getAsString()) + "</p>");
        });

        server.route("GET", "/map/static_map/{lat}/{lon}/{width}/{height}/{level}/{scale}/{allowMonth}", request -> {
            JsonObject map = new JsonObject();
            map.addProperty("result", true);
            map.addProperty("img_path", "");
            return map;
        });

        server.route("GET", "/asil/apt_price", request -> {
            String apt = request.query.get("aptCode");
            String size = request.query.get("aptSize");
            String mode = request.query.containsKey("dealmode") ? request.query.get("dealmode") : request.query.get("type");
            String year = request.query.containsKey("year") ? request.query.get("year") : request.query.get("marketYear");
            List<JsonObject> rows = store.find("apt_trades", row -> same(row, "aptCode", apt)
                    && (size == null || same(row, "aptSize", size)) && same(row, "dealmode", mode)
                    && (year == null || "all".equals(year) || String.valueOf(text(row, "date")).startsWith(year)));
            rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(text(row, "date"))).reversed());
            JsonArray items = page(rows, request);
            JsonObject result = new JsonObject();
            result.addProperty("dealmode", mode);
            result.addProperty("naverAptId", apt);
            result.add("items", items);
            result.addProperty("row_count", String.valueOf(items.size()));
            result.addProperty("row_total", String.valueOf(rows.size()));
            return result;
        });

        server.route("GET", "/asil/api/apt_talk_json.jsp", request -> {
            List<JsonObject> rows = store.find("apt_talks", row -> same(row, "aptCode", request.query.get("aptCode")));
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.add("val", page(rows, request));
            return result;
        });

        server.route("GET", "/asil/api/apt_school_json.jsp", request -> {
            JsonObject schools = store.get("apt_schools", request.query.get("naver"));
            if (schools != null) return schools;
            JsonObject none = new JsonObject();
            none.addProperty("total", 0);
            none.add("val", new JsonArray());
            return none;
        });

        server.route("GET", "/asil/api/apt_school_list_json.jsp", request -> {
            List<JsonObject> rows = store.find("school_infos", row -> same(row, "type", request.query.get("type"))
                    && same(row, "area", request.query.get("area")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.add("val", list);
            return result;
        });

        server.route("GET", "/asil/school_chart.jsp", request -> {
            List<JsonObject> rows = store.find("school_infos", row -> same(row, "type", request.query.get("type"))
                    && same(row, "area", request.query.get("area")) && same(row, "no", request.query.get("no")));
            if (rows.isEmpty()) return SafetyArea.page("<p>학교 정보가 없습니다.</p>");
            // the school's chart: its share at or above the basic level, in all and by subject, as bars
            JsonObject school = rows.get(0);
            StringBuilder chart = new StringBuilder("<h1>" + SafetyArea.esc(text(school, "name")) + "</h1>");
            for (String[] subject : new String[][]{{"avg3", "국영수 평균"}, {"korean", "국어"}, {"english", "영어"}, {"math", "수학"}}) {
                chart.append("<p>").append(subject[1]).append(" ").append(text(school, subject[0])).append("%</p><div style=\"background:#1DB177;height:8px;width:")
                        .append(text(school, subject[0])).append("%\"></div>");
            }
            return SafetyArea.page(chart.toString());
        });
    }

    /** One page of rows: pageNo and numOfRows or pageSize (from page 1), or start (from 1) and count or num. */
    private static JsonArray page(List<JsonObject> rows, BackendServer.Request request) {
        int size = number(request, 10, "numOfRows", "pageSize", "count", "num");
        int from = request.query.containsKey("start") ? number(request, 1, "start") - 1
                : (number(request, 1, "pageNo") - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) page.add(rows.get(i));
        return page;
    }

    private static int number(BackendServer.Request request, int otherwise, String... names) {
        for (String name : names) {
            if (request.query.containsKey(name)) return Integer.parseInt(request.query.get(name));
        }
        return otherwise;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(text(row, field));
    }

    /** The agency as its card reads it, with the counts of its users' listings: live, deals done, reported. */
    private static JsonObject agencyCounts(Store store, JsonObject agency) {
        JsonObject shown = agency.deepCopy();
        List<JsonObject> houses = store.find("houses", h -> {
            JsonObject owner = store.get("users", text(h, "uidx"));
            return owner != null && text(agency, "agency_idx").equals(text(owner, "agency_idx"));
        });
        shown.addProperty("live_count", String.valueOf(houses.stream().filter(h -> "LIVE".equals(text(h, "status"))).count()));
        shown.addProperty("house_deal_complete_count", String.valueOf(houses.stream().filter(h -> "0104".equals(text(h, "status_code"))).count()));
        shown.addProperty("report_count", String.valueOf(store.find("reports", r -> houses.stream().anyMatch(h -> text(h, "hidx").equals(text(r, "hidx")))).size()));
        return shown;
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
