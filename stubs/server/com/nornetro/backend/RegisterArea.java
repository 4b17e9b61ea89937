/*
 * Backend replacement, register-and-report area: registering and editing a listing (kept in the
 * "houses" table that the map reads, live when the app sends status LIVE), its photos
 * (ImageUploader's multipart upload), the address lists the form picks from ("regions" table),
 * the ad pre-check and ad start, reports of a listing with the reporter's phone check, and payback
 * requests.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegisterArea implements BackendServer.Area {

    /** Fields the form must send for a listing to be kept. */
    static final String[] REQUIRED = {"uidx", "building_type", "contract_type", "deposit", "latitude", "longitude", "subject"};

    /** The two live listings an ordinary user may have (an agent's count comes from max_live). */
    static final int USER_LIVE_LIMIT = 2;

    /** The app's category codes of the kinds that "houses" keeps by name. */
    static final Map<String, String> CATEGORY_CODES = Map.of("onetworoom", "1", "oneroomtel", "2", "sharehouse", "3");

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        seedRegions(store);

        server.route("POST", "register_house", r -> saveHouse(store, r.json(), null));
        server.route("POST", "modify_house", r -> saveHouse(store, r.json(), r.json().get("hidx").getAsString()));
        server.route("POST", "image_upload", r -> uploadImages(store, r));
        server.route("POST", "delete_house", r -> {
            boolean removed = store.table("houses").remove(r.param("hidx")) != null;
            return result(removed ? "0" : "1");
        });
        server.route("POST", "ad_house", r -> {
            JsonObject house = store.get("houses", r.param("hidx"));
            if (house != null) house.addProperty("status", "LIVE");
            JsonObject out = new JsonObject();
            out.addProperty("result", house != null);
            return out;
        });
        server.route("GET", "agency/get_summary/{uidx}", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("max_live", maxLive(store, r.param("uidx")));
            out.addProperty("live_count", liveCount(store, r.param("uidx")));
            return out;
        });
        server.route("GET", "app/v1/check_before_ad/{uidx}", r -> checkBeforeAd(store, r.param("uidx")));
        // a plain user registers only with a checked phone: the user's mobile phone has a verified
        // number of the auth flow ("auth_numbers", auth/verify_auth_number)
        server.route("GET", "auth/is_verified/{uidx}", r -> {
            JsonObject user = store.get("users", r.param("uidx"));
            JsonObject auth = user == null || !user.has("mobile_phone") ? null : store.get("auth_numbers", user.get("mobile_phone").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("result", auth != null && auth.get("verified").getAsBoolean());
            return out;
        });

        // the address lists the form picks from
        server.route("GET", "cortar/sido", r -> distinct(store, null, "sido"));
        server.route("GET", "cortar/gugun/{sido}", r -> distinct(store, row -> eq(row, "sido", r.param("sido")), "gugun"));
        server.route("GET", "cortar/dong/{sido}/{gugun}", r -> distinct(store,
                row -> eq(row, "sido", r.param("sido")) && eq(row, "gugun", r.param("gugun")), "dong"));
        server.route("GET", "cortar/ri/{sido}/{gugun}/{dong}", r -> distinct(store, row -> eq(row, "sido", r.param("sido"))
                && eq(row, "gugun", r.param("gugun")) && eq(row, "dong", r.param("dong")), "ri"));
        server.route("GET", "cortar/get/{sido}/{gugun}/{dong}/{ri}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : store.find("regions", row -> eq(row, "sido", r.param("sido")) && eq(row, "gugun", r.param("gugun"))
                    && eq(row, "dong", r.param("dong")) && eq(row, "ri", r.param("ri")))) out.add(row);
            return out;
        });
        server.route("GET", "apts/{cortar_no}", r -> buildings(store, r.param("cortar_no"), "아파트"));
        server.route("GET", "officetels/{cortar_no}", r -> buildings(store, r.param("cortar_no"), "오피스텔"));
        server.route("GET", "apt/{apt_no}", r -> new JsonArray());
        server.route("GET", "buildingDateTypeList", r -> codeList(new String[][]{{"사용승인일", "1"}, {"준공인가일", "2"}}, "text", "value"));
        server.route("GET", "directionBaseList", r -> codeList(new String[][]{{"거실 기준", "1"}, {"안방 기준", "2"}}, "text", "value"));
        server.route("GET", "lawUsageList", r -> codeList(new String[][]{{"01", "단독주택"}, {"02", "공동주택"}, {"14", "업무시설"}},
                "lawUsageCode", "lawUsageValue"));

        // a listing by its number (the sale-number search and the report form): a listing that isn't
        // live is NIL, as on the map; category is the app's code (1 원투룸, 2 원룸텔, 3 쉐어하우스)
        server.route("GET", "search_number/{key}", r -> {
            List<JsonObject> found = store.find("houses", h -> (eq(h, "sale_num", r.param("key")) || eq(h, "hidx", r.param("key")))
                    && (!h.has("status") || eq(h, "status", "LIVE")));
            JsonObject out = new JsonObject();
            out.addProperty("hidx", found.isEmpty() ? "NIL" : found.get(0).get("hidx").getAsString());
            if (!found.isEmpty()) {
                String category = StartArea.str(found.get(0), "category");
                out.addProperty("category", CATEGORY_CODES.getOrDefault(category, category));
            }
            return out;
        });

        // reports of a listing
        server.route("POST", "send_report/v2", r -> report(store, r.json()));
        server.route("POST", "send_report", r -> report(store, r.json()));
        server.route("GET", "cancel_report/{hidx}/{uidx}", r -> {
            boolean removed = store.table("reports").values().removeIf(rep -> eq(rep, "hidx", r.param("hidx")) && eq(rep, "uidx", r.param("uidx")));
            JsonObject out = new JsonObject();
            out.addProperty("result", removed ? "success" : "fail");
            out.addProperty("msg", removed ? "신고가 취소되었습니다." : "취소할 신고가 없습니다.");
            return out;
        });

        // the reporter's phone check: the key goes to the phone by message (KakaoTalk or SMS, a
        // service not rebuilt: it is kept in "sms_sent", the phone's inbox); a key sent back for
        // that phone marks the user's phone as checked ("sms_auth"), which later reports skip
        server.route("POST", "web/check/user", r -> {
            JsonObject sent = r.json();
            JsonObject message = new JsonObject();
            message.add("phone", sent.get("phone"));
            message.add("key", sent.get("key"));
            store.table("sms_sent").put(sent.get("phone").getAsString(), message);
            JsonObject out = new JsonObject();
            out.addProperty("result", "Success");
            return out;
        });
        server.route("POST", "set_sms_auth", r -> {
            JsonObject sent = r.json();
            JsonObject message = store.get("sms_sent", sent.get("phone").getAsString());
            boolean matches = message != null && eq(message, "key", sent.get("key").getAsString());
            if (matches) store.insert("sms_auth", "id", sent.deepCopy());
            JsonObject out = new JsonObject();
            out.addProperty("result", matches ? "Success" : "fail");
            return out;
        });
        server.route("GET", "get_sms_auth/{uidx}", r -> String.valueOf(store.find("sms_auth", a -> eq(a, "uidx", r.param("uidx"))).size()));

        // payback requests
        server.route("GET", "showBankList", r -> codeList(new String[][]{{"국민은행"}, {"신한은행"}, {"우리은행"}, {"하나은행"}}, "bank_name"));
        server.route("GET", "showPaybackFee", r -> {
            JsonObject house = store.get("houses", r.param("hidx"));
            // the zero-membership payback of a listing's commission, as its detail shows it:
            // the commission less zero_discount percent of it
            JsonObject out = new JsonObject();
            boolean zero = house != null && StartArea.num(house, "commission") > 0;
            out.addProperty("success", zero);
            if (house == null) out.addProperty("msg", "매물번호를 확인해주세요.");
            else if (!zero) out.addProperty("msg", "페이백 대상 매물이 아닙니다.");
            else {
                int commission = (int) StartArea.num(house, "commission");
                out.addProperty("payback_amount", commission - (int) (commission * 0.01 * StartArea.num(house, "zero_discount")));
            }
            return out;
        });
        server.route("POST", "userPaybackRequest", r -> {
            Map<String, String> fields = multipartFields(r);
            JsonObject row = new JsonObject();
            fields.forEach(row::addProperty);
            boolean known = store.get("houses", fields.get("hidx")) != null;
            if (known) store.insert("paybacks", "id", row);
            JsonObject out = new JsonObject();
            out.addProperty("success", known);
            out.addProperty("msg", known ? "신청이 완료되었습니다." : "매물번호를 확인해주세요.");
            return out;
        });
    }

    /** Keeps a new listing (hidx null) or replaces the fields of one; answers error "0" and the hidx. */
    static JsonObject saveHouse(Store store, JsonObject sent, String hidx) {
        for (String field : REQUIRED) {
            JsonElement value = sent.get(field);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                JsonObject out = result("1");
                out.addProperty("errorMessage", field + " 값이 없습니다.");
                return out;
            }
        }
        JsonObject house;
        if (hidx == null) {
            house = sent.deepCopy();
            // a listing's number has seven digits or more: the report and payback forms take no shorter one
            synchronized (store) {
                hidx = String.valueOf(1000000 + store.table("houses").size());
                while (store.get("houses", hidx) != null) hidx = String.valueOf(Long.parseLong(hidx) + 1);
                house.addProperty("hidx", hidx);
                store.table("houses").put(hidx, house);
            }
            house.addProperty("sale_num", hidx);
        } else {
            house = store.get("houses", hidx);
            if (house == null) {
                JsonObject out = result("1");
                out.addProperty("errorMessage", "매물을 찾을 수 없습니다.");
                return out;
            }
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) house.add(e.getKey(), e.getValue());
        }
        if (!house.has("status") && sent.has("live")) house.add("status", sent.get("live"));
        // the same listing under the fields the map reads (StartArea)
        house.addProperty("id", hidx);
        house.addProperty("category", "onetworoom");
        house.add("lat", house.get("latitude"));
        house.add("lng", house.get("longitude"));
        house.add("title", house.get("subject"));
        // the form's area is in ㎡, the map's in 평
        if (StartArea.num(house, "real_size") > 0) house.addProperty("size", Math.round(StartArea.num(house, "real_size") / 3.3058));
        if (house.has("maintenance_cost")) house.add("manager_fee", house.get("maintenance_cost"));
        if (house.has("floor")) {
            double floor = StartArea.num(house, "floor");
            house.addProperty("floor_type", StartArea.num(house, "is_half_underground") == 1 ? "반지하" : floor < 0 ? "지하"
                    : StartArea.num(house, "is_octop") == 1 ? "옥탑" : floor >= 6 ? "6층 이상" : "1층 ~ 5층");
        }
        JsonObject out = result("0");
        out.addProperty("hidx", hidx);
        return out;
    }

    private static JsonObject uploadImages(Store store, BackendServer.Request r) {
        Map<String, String> fields = multipartFields(r);
        JsonObject house = store.get("houses", fields.get("hidx"));
        if (house == null) return result("no house");
        JsonArray images = new JsonArray();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey().startsWith("image[")) images.add(e.getValue());
        }
        house.add("images", images);
        return result("0");
    }

    private static JsonObject checkBeforeAd(Store store, String uidx) {
        JsonObject user = store.get("users", uidx);
        String type = user != null && user.has("user_type") ? user.get("user_type").getAsString() : "user";
        JsonObject data = new JsonObject();
        data.addProperty("result", "success");
        data.addProperty("user_type", type);
        int live = liveCount(store, uidx);
        data.addProperty("max_live_count", maxLive(store, uidx) - live);
        data.addProperty("agency_live_count", live);
        data.addProperty("live_count_not_recommend", live);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static int maxLive(Store store, String uidx) {
        JsonObject user = store.get("users", uidx);
        return user != null && user.has("max_live") ? user.get("max_live").getAsInt() : USER_LIVE_LIMIT;
    }

    private static int liveCount(Store store, String uidx) {
        return store.find("houses", h -> eq(h, "uidx", uidx) && eq(h, "status", "LIVE")).size();
    }

    private static JsonObject report(Store store, JsonObject sent) {
        JsonObject out = new JsonObject();
        String hidx = sent.has("hidx") ? sent.get("hidx").getAsString() : null;
        if (store.get("houses", hidx) == null) {
            out.addProperty("result", "false");
            out.addProperty("msg", "신고할 매물을 찾을 수 없습니다.");
            return out;
        }
        String uidx = sent.has("uidx") ? sent.get("uidx").getAsString() : "";
        if (!store.find("reports", rep -> eq(rep, "hidx", hidx) && eq(rep, "uidx", uidx)).isEmpty()) {
            out.addProperty("result", "false");
            out.addProperty("msg", "이미 신고한 매물입니다.");
            return out;
        }
        store.insert("reports", "id", sent.deepCopy());
        out.addProperty("result", "success");
        return out;
    }

    private static JsonArray distinct(Store store, java.util.function.Predicate<JsonObject> filter, String field) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject row : store.find("regions", filter == null ? row -> true : filter)) {
            if (seen.add(row.get(field).getAsString())) {
                JsonObject item = new JsonObject();
                item.add(field, row.get(field));
                out.add(item);
            }
        }
        return out;
    }

    private static JsonArray buildings(Store store, String cortarNo, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.find("buildings", b -> eq(b, "cortarNo", cortarNo) && eq(b, "type", type))) out.add(row);
        return out;
    }

    private static JsonElement codeList(String[][] rows, String... keys) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < keys.length; i++) item.addProperty(keys[i], row[i]);
            list.add(item);
        }
        if (keys.length == 1) return list;
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("result", list);
        return out;
    }

    private static JsonObject result(String error) {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        return out;
    }

    static boolean eq(JsonObject row, String field, String value) {
        return value != null && row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value);
    }

    /** The text fields of a multipart body, by name; a file part gives its file name. */
    static Map<String, String> multipartFields(BackendServer.Request r) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        String type = r.header("Content-Type");
        Matcher b = Pattern.compile("boundary=(.+)").matcher(type == null ? "" : type);
        if (!b.find()) return fields;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1).trim()))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            fields.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The regions the address pickers list: sido, gugun, dong, ri and the region code (id). */
    private static void seedRegions(Store store) {
        if (!store.table("regions").isEmpty()) return;
        String[][] regions = {
                {"서울특별시", "강남구", "신사동", "", "1168010700"},
                {"서울특별시", "관악구", "신림동", "", "1162010200"},
                {"서울특별시", "관악구", "봉천동", "", "1162010100"},
                {"서울특별시", "마포구", "서교동", "", "1144012000"},
                {"경기도", "수원시 팔달구", "인계동", "", "4111513900"},
        };
        Function<String[], JsonObject> row = v -> {
            JsonObject o = new JsonObject();
            o.addProperty("sido", v[0]);
            o.addProperty("gugun", v[1]);
            o.addProperty("dong", v[2]);
            o.addProperty("ri", v[3]);
            o.addProperty("id", v[4]);
            return o;
        };
        for (String[] v : regions) store.table("regions").put(v[4], row.apply(v));
    }
}
