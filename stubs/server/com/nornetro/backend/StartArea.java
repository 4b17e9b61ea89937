/*
 * The start's endpoints of the backend replacement: the app version and banners that the intro
 * checks, the markers of the main map (원투룸 listings in the map's bounds under the filter, by
 * house when near and by dong when far; 원룸텔 and 쉐어하우스 by building around the centre), the
 * list of houses under the filter ApiCaller writes (each with the asking user's favourite mark), the address at the map's centre (the nearest
 * dong), an agency's name, a device's push token and agreement, the uploaded photos, and the seeded
 * listings' photos (plain placeholders of one colour). It seeds what a live server
 * holds around 신사동: accounts, listings of each kind as the register form sends them, a report,
 * a warning and a penalty, a complex's data; tests add their own rows to the same tables.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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
                    // the filter's codes: gtype 0 남녀공용, 1 여성전용, 2 남성전용, 3 남녀층분리 (a house's gtype is 1-4);
                    // person the room type, 0 a 1인실, 1 a room for two or more
                    && (r.param("gtype") == null || num(h, "gtype") == Integer.parseInt(r.param("gtype")) + 1)
                    && (r.param("person") == null || hasRoom(h, Integer.parseInt(r.param("person")))))) {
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
                    && (!h.has("status") || "LIVE".equals(str(h, "status"))) && within(latRange[0] + "~" + latRange[1], num(h, "lat")) && within(lngRange[0] + "~" + lngRange[1], num(h, "lng"))
                    && filter(f).test(h));
            houses.sort(java.util.Comparator.comparingInt(h -> SECTIONS.indexOf(section(h)))); // one block under each sticky header
            int size = Integer.parseInt(r.query.getOrDefault("pageSize", "20"));
            int index = Integer.parseInt(r.query.getOrDefault("pageIndex", "1"));
            JsonArray page = new JsonArray();
            String viewer = r.header("X-peterpanz-uidx");
            for (int i = (index - 1) * size; i >= 0 && i < houses.size() && i < index * size; i++) {
                // the list's heart: whether the asking user keeps the listing as a favourite
                JsonObject row = houses.get(i).deepCopy();
                row.addProperty("user_type", section(row));
                row.addProperty("img_path", firstImage(row));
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

        // the uploaded photos (named by their id in "uploads"); the seeded listings' photos (and the
        // chat's emoticons): plain placeholders of one colour each
        server.route("GET", "/static/{name}", r -> {
            JsonObject uploaded = store.get("uploads", r.param("name").split("_")[0]);
            return uploaded != null ? java.util.Base64.getDecoder().decode(str(uploaded, "data")) : placeholder(r.param("name"));
        });

        // the presenter sends the longitude first, in the segment the interface names lat
        server.route("GET", "/get_center_address_naver/{lng}/{lat}", r -> {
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
            // the map sends the user's agreement, the account's push settings the device's (its token)
            store.table("push_agreements").put((agreement.has("uidx") ? agreement.get("uidx") : agreement.get("token")).getAsString(), agreement);
            return "{}";
        });
    }

    /** The house list's sections (its sticky headers), in the list's order. */
    private static final List<String> SECTIONS = Arrays.asList("confirm", "direct", "alliance");

    /** A listing's section: verified, a direct deal, or an agency's. */
    private static String section(JsonObject h) {
        return h.has("verified") && h.get("verified").getAsBoolean() ? "confirm" : "직거래".equals(str(h, "trade_type")) ? "direct" : "alliance";
    }

    static String firstImage(JsonObject h) {
        JsonElement images = h.get("images");
        return images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0 ? images.getAsJsonArray().get(0).getAsString() : "";
    }

    /** Whether a 원룸텔/쉐어하우스 has a room of the filter's type: 0 a 1인실, 1 a room for two or more. */
    private static boolean hasRoom(JsonObject h, int type) {
        for (JsonElement room : h.has("rooms") ? h.getAsJsonArray("rooms") : new JsonArray()) {
            int person = room.getAsJsonObject().get("person").getAsInt();
            if (type == 0 ? person == 1 : person >= 2) return true;
        }
        return false;
    }

    /** The URL of a photo the replacement serves. */
    static String photo(String name) {
        return "http://127.0.0.1:" + BackendServer.PORT + "/static/" + name;
    }

    /** Keeps an uploaded photo in "uploads"; returns the name static/ serves it under: its id and file name. */
    static String upload(Store store, String fileName, byte[] data) {
        JsonObject file = new JsonObject();
        file.addProperty("data", java.util.Base64.getEncoder().encodeToString(data));
        return store.insert("uploads", "id", file) + "_" + fileName;
    }

    /** A plain PNG of one colour, chosen by the name. */
    private static byte[] placeholder(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.3f, 0.85f);
        for (int x = 0; x < 360; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The listing filter that the main map and the house list share; an absent or empty value filters nothing. */
    static Predicate<JsonObject> filter(Map<String, String> p) {
        return h -> {
            double fee = num(h, "monthly_fee") + ("1".equals(p.get("isManagerFee")) ? num(h, "manager_fee") : 0);
            return within(range(p, "deposit"), num(h, "deposit")) && within(range(p, "monthly_fee"), fee)
                    && among(p.get("contract_type"), str(h, "contract_type")) && among(p.get("building_type"), str(h, "building_type"))
                    && among(p.get("room_type"), str(h, "room_type")) && among(p.get("floor"), floorLabel(h))
                    && among(p.get("room_size"), size(num(h, "size"))) && all(p.get("option"), h.getAsJsonArray("options"));
        };
    }

    /** The filter's label of a listing's floor: its own label, else from the floor the form sends. */
    private static String floorLabel(JsonObject h) {
        if (!h.has("floors")) return str(h, "floor");
        double floor = num(h, "floor");
        return num(h, "is_half_underground") == 1 ? "반지하" : floor < 0 ? "지하" : num(h, "is_octop") == 1 ? "옥탑" : floor >= 6 ? "6층 이상" : "1층 ~ 5층";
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
        // the accounts: an agency's owner (the seeded owner of the README, with ten ads: max_live), a landlord who deals directly, a 원룸텔 manager
        JsonObject agency = row("{\"agency_name\":\"논현부동산공인중개사사무소\",\"ceo_name\":\"이논현\",\"telephone\":\"02-512-3456\","
                + "\"registration_code\":\"11680-2020-00456\",\"agency_reg_code\":\"11680-2020-00456\",\"is_agency_reg_code\":\"1\","
                + "\"isNewAgency\":\"0\",\"agency_office_certification_status\":\"approved\",\"business_id\":\"2118812346\","
                + "\"road_address\":\"서울특별시 강남구 학동로 101\",\"jibun_address\":\"서울특별시 강남구 논현동 101-1\","
                // the office's address as the join form sends it (address_type r: the road address is shown)
                + "\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"sigungu_code\":\"11680\",\"zone_code\":\"06102\","
                + "\"building_code\":\"1168010800101010001000001\",\"building_name\":\"논현빌딩\",\"address_type\":\"r\","
                + "\"address\":\"2층\",\"latitude\":\"37.5121\",\"longitude\":\"127.0278\","
                + "\"description\":\"논현동, 신사동 원룸과 투룸 전문입니다.\",\"banner_status\":\"0\"}");
        String aidx = store.insert("agencies", "agency_idx", agency);
        agency.addProperty("aidx", aidx);
        String owner = user(store, "{\"email\":\"owner@nornetro.test\",\"name\":\"이논현\",\"nickname\":\"논현부동산\",\"user_type\":\"agent\","
                + "\"is_master\":\"1\",\"title\":\"대표공인중개사\",\"mobile_phone\":\"01051234567\",\"office_phone\":\"025123456\","
                + "\"crqfc_no\":\"11680-2020-00456\",\"agency_idx\":\"" + aidx + "\",\"agency_name\":\"논현부동산공인중개사사무소\",\"max_live\":10,"
                // the password's hash as the app sends it (owner1234)
                + "\"password\":\"04aeeb2222dcd4c8026fc3ae138bf0d072a18bf9b832ad93fffdbe18140d973d\"}");
        agency.addProperty("uidx", owner);
        agency.addProperty("master_uidx", owner);
        String landlord = user(store, "{\"email\":\"direct@nornetro.test\",\"name\":\"박집주\",\"nickname\":\"집주인\",\"user_type\":\"user\","
                + "\"mobile_phone\":\"01098765432\",\"password\":\"fdbbdf254c34501cd8337db5df80a4bc0143f81ef5b45c37a788b2d8a4a4b0e6\"}");
        String jeonseLandlord = user(store, "{\"email\":\"jeonse@nornetro.test\",\"name\":\"김전세\",\"nickname\":\"전세집주인\",\"user_type\":\"user\","
                + "\"mobile_phone\":\"01077778888\",\"password\":\"ee890df84df989de0fa96fd4aed48b74eb78e6b771450c1d988b5df2c901cea4\"}"); // jeonse1234
        String gosin = user(store, "{\"email\":\"gosin@nornetro.test\",\"name\":\"최관리\",\"user_type\":\"gosin\",\"mobile_phone\":\"01033334444\"}");
        JsonObject warning = row("{\"reportDate\":\"2024-04-02\",\"cpNm\":\"하늘방\",\"cpAtclNo\":\"\",\"warningDate\":\"2024-04-05\"}");
        JsonObject penalty = row("{\"reportDate\":\"2024-04-20\",\"cpNm\":\"하늘방\",\"cpAtclNo\":\"\",\"startDate\":\"2024-04-25\","
                + "\"endDate\":\"2024-05-24\",\"reason\":\"허위매물 3회 경고\",\"penalty\":\"매물 등록 30일 제한\"}");
        for (JsonObject p : new JsonObject[]{warning, penalty}) p.addProperty("bizNo", "11680-2020-00456");
        store.insert("warnings", "id", warning);
        store.insert("penalties", "id", penalty);

        // 원투룸 listings as the register form sends them (RegisterArea keeps them and numbers them)
        String[][] houses = {
                // uidx, title, dong, lat, lng, contract, building, room, deposit, fee (만원), manager fee (원), ㎡, floor/floors, options, and what sets it apart
                {landlord, "신사역 도보 3분 원룸", "신사동", "37.5168", "127.0208", "월세", "빌라/주택", "원룸", "500", "45", "50000", "20", "2/5", "풀옵션",
                        "\"trade_type\":\"직거래\",\"building_form\":\"빌라\""},
                {landlord, "가로수길 투룸", "신사동", "37.5185", "127.0226", "전세", "빌라/주택", "투룸", "22000", "0", "100000", "40", "3/4", "주차가능",
                        "\"trade_type\":\"직거래\",\"building_form\":\"다가구\",\"verified\":true,\"peterOwnerCheckedAt\":\"2024-04-10 10:00:00\""},
                {owner, "신사동 신축 오피스텔", "신사동", "37.5159", "127.0195", "월세", "오피스텔", "원룸", "1000", "70", "80000", "23", "7/12", "신축,엘리베이터",
                        "\"trade_type\":\"중개\",\"zero\":\"1\",\"commission\":330000,\"zero_discount\":50,\"aptNo\":\"209001\",\"building_name\":\"신사 스카이오피스텔\","
                        + "\"apt_dong\":\"\",\"apt_ho\":\"701\",\"ptpNo\":\"1\""},
                {owner, "논현역 원룸", "논현동", "37.5113", "127.0219", "월세", "빌라/주택", "원룸", "300", "40", "50000", "16", "-1/4", "",
                        "\"trade_type\":\"중개\",\"is_half_underground\":1,\"building_form\":\"빌라\""},
                {owner, "논현동 쓰리룸", "논현동", "37.5102", "127.0300", "매매", "아파트", "쓰리룸", "65000", "0", "200000", "84", "9/15", "주차가능,엘리베이터",
                        "\"trade_type\":\"중개\",\"aptNo\":\"109876\",\"building_name\":\"논현 래미안\",\"apt_dong\":\"101\",\"apt_ho\":\"902\","
                        + "\"ptpNo\":\"1\",\"supplied_size\":\"109\""},
                // an unverified direct sale (not 월세): its detail offers the electronic contract
                {jeonseLandlord, "논현동 매매 투룸", "논현동", "37.5110", "127.0260", "매매", "빌라/주택", "투룸", "45000", "0", "70000", "36", "3/4", "",
                        "\"trade_type\":\"직거래\",\"building_form\":\"빌라\""},
        };
        for (String[] h : houses) {
            String[] floor = h[12].split("/");
            JsonObject sent = row("{" + h[14] + "}");
            String[][] fields = {{"uidx", h[0]}, {"subject", h[1]}, {"dong", h[2]}, {"latitude", h[3]}, {"longitude", h[4]}, {"contract_type", h[5]},
                    {"building_type", h[6]}, {"room_type", h[7]}, {"deposit", h[8]}, {"monthly_fee", h[9]}, {"maintenance_cost", h[10]},
                    {"real_size", h[11]}, {"floor", floor[0]}, {"floors", floor[1]}, {"sido", "서울특별시"}, {"sigungu", "강남구"},
                    {"jibun_address", "서울특별시 강남구 " + h[2] + " 5" + h[11]}, {"road_address", "서울특별시 강남구 도산대로 " + h[11]},
                    {"address", "2층"}, {"dtl", "2층"}, {"addrt_abr", ""}, {"bunji1", "5" + h[11]}, {"bunji2", ""}, {"vaddr", "false"},
                    {"description", h[1] + "입니다. 채광이 좋고 조용합니다."}, {"memo", ""}, {"live", "LIVE"},
                    {"cortarNo", str(store.find("regions", g -> str(g, "dong").equals(h[2])).get(0), "id")}};
            for (String[] f : fields) if (!sent.has(f[0])) sent.addProperty(f[0], f[1]);
            String[][] numbers = {{"bedroom_count", h[7].equals("원룸") ? "1" : h[7].equals("투룸") ? "2" : "3"}, {"bathroom_count", "1"},
                    {"is_half_underground", "0"}, {"is_octop", "0"}, {"is_multilayer", "0"}, {"is_floor_type", "1"}, {"debt_type", "0"},
                    {"have_elevator", h[13].contains("엘리베이터") ? "1" : "0"}, {"have_parking_lot", h[13].contains("주차") ? "1" : "0"},
                    {"is_full_option", h[13].contains("풀옵션") ? "1" : "0"}, {"is_new_building", h[13].contains("신축") ? "1" : "0"},
                    {"is_main_road", "0"}, {"allow_pet", "0"}, {"support_loan", "1"}, {"smart_contract", "0"}};
            for (String[] f : numbers) if (!sent.has(f[0])) sent.addProperty(f[0], Integer.parseInt(f[1]));
            String[][] more = {{"c_device", "android"}, {"supplied_size", String.valueOf(Integer.parseInt(h[11]) * 13 / 10)}, {"parking_per_household", "0.5"},
                    {"directionBaseName", "거실 기준"}, {"sigudong", "강남구 " + h[2]}, {"debt_amount", "0"}, {"building_form", ""}, {"maintenance_included", "인터넷,수도"}, {"is_individual_usage", "1"},
                    {"individual_usage_included", "전기,가스"}, {"move_cond", "1"}, {"moveinNegotiable", "Y"}, {"livingroom_form", "분리형"},
                    {"direction", "남"}, {"door_type", "계단식"}, {"household", "12"}, {"total_parking_space", "6"}, {"parking_space", h[13].contains("주차") ? "1" : "0"},
                    {"parking_fee", "0"}, {"building_date", "2019-05-01"}, {"lawUsageCode", "02"}, {"jibunAddrExpsYn", "Y"},
                    // the option lists as the form sends them: each list's text
                    {"option_heat_android", "[\"개별난방\"]"}, {"option_aircon_android", "[\"벽걸이에어컨\"]"}, {"option_living_android", "[\"냉장고\", \"세탁기\"]"},
                    {"option_security_android", "[\"CCTV\", \"현관보안\"]"}, {"option_etc_android", "[]"}, {"c_date", "2024-04-01 09:00:00"},
                    {"live_start_date", "2024-04-01 09:00:00"}, {"status", "LIVE"}};
            for (String[] f : more) if (!sent.has(f[0])) sent.addProperty(f[0], f[1]);
            // the form sends a 전세's and a 매매's price as charter_price (and a 매매's as sale_price too), the deposit's
            if (!h[5].equals("월세")) sent.addProperty("charter_price", h[8]);
            if (h[5].equals("매매")) sent.addProperty("sale_price", h[8]);
            JsonArray options = new JsonArray();
            for (String o : h[13].split(",")) if (!o.isEmpty()) options.add(o);
            sent.add("options", options);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 2; i++) images.add(photo("house" + h[1].hashCode() + "_" + i + ".png"));
            sent.add("images", images);
            RegisterArea.saveHouse(store, sent, null);
        }
        List<JsonObject> onetworooms = store.find("houses", h -> true); // in the order above
        // the safety analysis of the verified 전세 (its report page is DetailArea's)
        JsonObject analysis = row("{\"result\":true,\"data\":{\"result_data\":{\"detailScore\":\"4M\"},\"link\":{}}}");
        analysis.getAsJsonObject("data").getAsJsonObject("link").addProperty("mobile_url",
                "http://127.0.0.1:" + BackendServer.PORT + "/sk_real/report/" + str(onetworooms.get(1), "hidx"));
        onetworooms.get(1).add("analysis", analysis);
        // a report on the owner's 논현역 원룸, waiting for his answer, and one he let pass (a warning)
        for (String[] r : new String[][]{{"0", "가격정보허위", "보증금이 광고와 다릅니다."}, {"3", "거래완료", "이미 계약된 방입니다."}}) {
            JsonObject report = row("{\"uidx\":\"" + landlord + "\",\"report_type\":\"허위매물\",\"status_code\":\"0156\"}");
            report.addProperty("hidx", str(onetworooms.get(3), "hidx"));
            report.addProperty("report_reason", r[1]);
            report.addProperty("description", r[2]);
            report.addProperty("created_at", LocalDateTime.now().minusDays(Long.parseLong(r[0])).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            store.insert("reports", "id", report);
        }
        // the owner's confirm listing that the verification turned down, with its reasons
        JsonObject rejected = onetworooms.get(2).deepCopy();
        rejected.addProperty("subject", "신사동 오피스텔 확인매물");
        rejected.addProperty("status", "NOT_LIVE");
        rejected.addProperty("status_code", "3010");
        rejected.add("reject_reasons", JsonParser.parseString("[\"등기부등본의 소유자와 등록한 소유자가 다릅니다.\"]"));
        rejected.addProperty("reject_memo", "서류를 다시 올려 주세요.");
        RegisterArea.saveHouse(store, rejected, null);

        // the complex of the 아파트: real trades, complex talk and the schools near it
        for (String[] t : new String[][]{{"2024.03", "9", "6억 5,000"}, {"2023.11", "4", "6억 2,000"}}) {
            store.insert("apt_trades", "tidx", row("{\"aptCode\":\"109876\",\"aptSize\":\"109\",\"dealmode\":\"m\",\"date\":\"" + t[0]
                    + "\",\"dong\":\"101\",\"floor\":\"" + t[1] + "\",\"money_ko\":\"" + t[2] + "\",\"rent\":\"\"}"));
        }
        store.insert("apt_talks", "kidx", row("{\"aptCode\":\"109876\",\"nickname\":\"이웃\",\"memo\":\"단지가 조용하고 관리가 잘 돼요.\",\"photo\":[\"" + photo("talk1.png") + "\"],"
                + "\"replies\":[{\"nickname\":\"관리사무소\",\"memo\":\"감사합니다.\",\"reply\":1}],\"reply_count\":1}"));
        store.table("apt_schools").put("109876", row("{\"total\":1,\"gu_code\":11680,\"gu_name\":\"강남구\",\"si_code\":11,\"si_name\":\"서울특별시\","
                + "\"gu_3_avg\":0.8,\"gu_4_avg\":0.9,\"si_3_avg\":0.7,\"si_4_avg\":0.8,\"val\":[{\"name\":\"서울신사초등학교\",\"type\":\"초등학교\","
                + "\"addr\":\"서울특별시 강남구 압구정로 130\",\"no\":\"1\",\"avg\":\"21\",\"rate\":\"0.9\"}]}"));
        // that school's figures in its area's table, first of its rank (idx) (the school chart and list read them)
        store.insert("school_infos", "id", row("{\"type\":\"초등학교\",\"area\":\"11680\",\"no\":\"1\",\"idx\":\"1\",\"name\":\"서울신사초등학교\",\"avg3\":\"21\","
                + "\"korean\":\"24\",\"english\":\"22\",\"math\":\"17\",\"graduate\":\"98\",\"entranceCnt\":\"0\",\"entryAvg\":\"0\",\"foreignHS\":\"0\",\"scienceHS\":\"0\"}"));

        // 원룸텔 and 쉐어하우스 buildings, one row per room kind, each with its manager's phone and floor plans
        String[][] buildings = {
                // category, name, dong, lat, lng, monthly fee, deposit, gtype (1 남녀공용, 2 여성전용, 3 남성전용, 4 남녀층분리), its rooms' persons
                {"oneroomtel", "신사 리빙텔", "신사동", "37.5172", "127.0215", "38", "0", "1", "1"},
                {"oneroomtel", "신사 리빙텔", "신사동", "37.5172", "127.0215", "42", "0", "1", "1"},
                {"oneroomtel", "논현 하우스텔", "논현동", "37.5120", "127.0240", "35", "0", "2", "2"},
                {"oneroomtel", "신사 맨션텔", "신사동", "37.5190", "127.0180", "33", "0", "3", "1"},
                {"oneroomtel", "논현 스테이텔", "논현동", "37.5135", "127.0260", "40", "0", "4", "1,2"},
                {"sharehouse", "압구정 셰어하우스", "압구정동", "37.5262", "127.0270", "55", "100", "4", "1,2"},
                {"sharehouse", "신사 여성 셰어하우스", "신사동", "37.5180", "127.0230", "48", "100", "2", "2"},
        };
        for (String[] b : buildings) {
            JsonObject row = row("{\"room_type\":\"원룸\",\"contract_type\":\"월세\",\"building_type\":\"주택\",\"is_recommend_house\":false,"
                    + "\"options\":[\"o02\",\"o04\"],\"themes\":[\"t01\",\"t02\"],\"cond_age\":[\"f07\",\"f08\"],"
                    + "\"htype\":1,\"dtype\":1,\"floor_all\":5,\"floor_used\":\"2~4\",\"room\":20,\"parking\":0,\"is_foreign\":false,"
                    + "\"lived_at\":\"2019\",\"cond_process\":\"상담 후 입실\",\"cond_rule\":\"실내 금연\",\"manager_name\":\"최관리\","
                    + "\"manager_phone\":\"01033334444\",\"phone\":\"025551234\",\"safe_number\":\"050712345678\",\"site_url\":\"\","
                    + "\"size_min\":6.6,\"size_max\":9.9,"
                    + "\"user\":{\"uid\":" + gosin + ",\"type\":\"gosin\",\"call_start_time\":\"09:00:00\",\"call_end_time\":\"21:00:00\","
                    + "\"call_opt_type\":0,\"call_is_all_day\":1,\"call_opt_is_all_day\":0}}");
            row.addProperty("category", b[0]);
            row.addProperty("title", b[1]);
            row.addProperty("name", b[1]);
            row.addProperty("dong", b[2]);
            row.addProperty("lat", Double.parseDouble(b[3]));
            row.addProperty("lng", Double.parseDouble(b[4]));
            row.addProperty("monthly_fee", Long.parseLong(b[5]));
            row.addProperty("deposit", Long.parseLong(b[6]));
            row.addProperty("gtype", Integer.parseInt(b[7]));
            row.addProperty("uidx", gosin);
            row.addProperty("size", 2);
            row.addProperty("address", "서울특별시 강남구 " + b[2] + " 12");
            row.addProperty("description", b[1] + ": 역에서 가깝고 조용합니다.");
            row.addProperty("price_monthly_min", Long.parseLong(b[5]) * 10000); // in 원
            row.addProperty("price_monthly_max", Long.parseLong(b[5]) * 10000);
            row.addProperty("price_deposit_min", Long.parseLong(b[6]) * 10000);
            row.add("si_gun_dong", JsonParser.parseString("{\"sido\":\"서울특별시\",\"gugun\":\"강남구\",\"dong\":\"" + b[2] + "\",\"b_code\":1168010700}"));
            JsonArray images = new JsonArray(), plans = new JsonArray(), rooms = new JsonArray();
            images.add(photo("building" + b[1].hashCode() + ".png"));
            plans.add(photo("plan" + b[1].hashCode() + ".png"));
            row.add("images", images);
            row.add("plan_images", plans);
            // a room of each kind (N인실); the building's person is the number of its tenants
            int tenants = 0;
            for (String person : b[8].split(",")) {
                rooms.add(row("{\"name\":\"" + person + "인실\",\"status\":1,\"floor\":2,\"size\":6.6,\"price_monthly\":" + Long.parseLong(b[5]) * 10000
                        + ",\"price_daily\":30000,\"price_maintenance\":50000,\"price_utility\":30000,\"stay_min\":3,\"utilities\":[\"인터넷\",\"수도\"]"
                        + ",\"person\":" + person + ",\"gtype\":" + b[7] + ",\"is_stay_nego\":false,\"images\":[]}"));
                tenants += Integer.parseInt(person);
            }
            row.add("rooms", rooms);
            row.addProperty("person", tenants);
            store.insert("houses", "hidx", row);
        }
    }

    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** A seeded account: an e-mail login that takes calls all day (its hours kept for when it turns that off). */
    private static String user(Store store, String json) {
        JsonObject u = row(json);
        String[][] fields = {{"provider", "nornetro"}, {"level", "p"}, {"profile_img_path", ""}, {"title", ""}, {"status", ""},
                {"call_start_time", "09:00:00"}, {"call_end_time", "21:00:00"}, {"call_opt_start_time", "10:00:00"}, {"call_opt_end_time", "18:00:00"}};
        for (String[] f : fields) if (!u.has(f[0])) u.addProperty(f[0], f[1]);
        u.addProperty("call_opt_type", 1);
        u.addProperty("call_is_all_day", 1);
        u.addProperty("call_opt_is_all_day", 1);
        u.addProperty("pin_wrong", 0);
        u.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        String uidx = store.insert("users", "uidx", u);
        u.addProperty("master_id", uidx);
        return uidx;
    }
}
