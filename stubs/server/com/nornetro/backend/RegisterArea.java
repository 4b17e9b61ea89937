/*
 * Backend replacement, register-and-report area: registering and editing a listing (kept in the
 * "houses" table that the map reads, live when the app sends status LIVE), its photos
 * (ImageUploader's multipart upload), the address and complex lists the form picks from ("regions"
 * and "buildings" tables), the ad pre-check and ad start, reports of a listing with the reporter's phone check, payback
 * requests, the outside report site's page (kiso/), the owner's signature page, and the owner's
 * own listings: their list by state, a deal done, an ad ended, a registration cancelled, a
 * re-registration, a confirm listing's reject reason, and the reports on them with the owner's answer.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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

    /** The building uses the form picks from: code and name. */
    static final String[][] LAW_USAGES = {{"01", "단독주택"}, {"02", "공동주택"}, {"14", "업무시설"}};

    /** The form's number fields that it sends empty when nothing was typed ("" for a 전세's monthly fee). */
    static final String[] NUMBER_FIELDS = {"monthly_fee", "maintenance_cost", "debt_amount", "parking_fee", "parking_space", "total_parking_space"};

    /** The app's category codes of the kinds that "houses" keeps by name. */
    static final Map<String, String> CATEGORY_CODES = Map.of("onetworoom", "1", "oneroomtel", "2", "sharehouse", "3");

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        seedRegions(store);
        seedComplexes(store);

        server.route("POST", "register_house", r -> saveHouse(store, inWon(r.json()), null));
        server.route("POST", "modify_house", r -> saveHouse(store, inWon(r.json()), r.json().get("hidx").getAsString()));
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
        server.route("GET", "get_detail/{hidx}", r -> editDetail(store, r.param("hidx")));
        server.route("GET", "app/v1/check_before_ad/{uidx}", r -> checkBeforeAd(store, r.param("uidx")));
        // a plain user registers only with a checked phone: the user's mobile phone has a verified
        // number of the auth flow ("auth_numbers", auth/verify_auth_number)
        server.route("GET", "auth/is_verified/{uidx}", r -> {
            JsonObject user = store.get("users", r.param("uidx"));
            JsonObject auth = user == null ? null : store.get("auth_numbers", StartArea.str(user, "mobile_phone"));
            JsonObject out = new JsonObject();
            out.addProperty("result", auth != null && auth.get("verified").getAsBoolean());
            return out;
        });

        // the address lists the form picks from
        server.route("GET", "cortar/info/{cortarNo}", r -> store.get("regions", r.param("cortarNo")));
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
        // a complex's plan types (the form's 면적 list)
        server.route("GET", "apt/{apt_no}", r -> {
            JsonObject complex = store.get("buildings", r.param("apt_no"));
            return complex == null ? new JsonArray() : complex.get("plans");
        });
        server.route("GET", "buildingDateTypeList", r -> codeList(new String[][]{{"사용승인일", "1"}, {"준공인가일", "2"}}, "text", "value"));
        server.route("GET", "directionBaseList", r -> codeList(new String[][]{{"거실 기준", "1"}, {"안방 기준", "2"}}, "text", "value"));
        server.route("GET", "lawUsageList", r -> codeList(LAW_USAGES, "lawUsageCode", "lawUsageValue"));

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

        // the outside report site (KisoReportActvity posts the listing to R.string.kiso_address):
        // the report is kept in "kiso_reports" and the page answers its number
        server.route("POST", "kiso/", r -> {
            JsonObject sent = r.json();
            String id = store.insert("kiso_reports", "id", sent);
            sent.addProperty("created_at", LocalDateTime.now().format(TIME));
            return SafetyArea.page("<h1>허위매물 신고</h1><p>신고가 접수되었습니다. 접수번호 " + id + "</p><p>"
                    + SafetyArea.esc(StartArea.str(sent, "atclName")) + " · " + SafetyArea.esc(StartArea.str(sent, "address1")) + " · "
                    + SafetyArea.esc(StartArea.str(sent, "price")) + "</p>");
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
            JsonObject out = new JsonObject();
            boolean zero = house != null && StartArea.num(house, "commission") > 0;
            out.addProperty("success", zero);
            if (house == null) out.addProperty("msg", "매물번호를 확인해주세요.");
            else if (!zero) out.addProperty("msg", "페이백 대상 매물이 아닙니다.");
            else out.addProperty("payback_amount", paybackAmount(house));
            return out;
        });
        // a request is kept with the asking user in "payback_requests", the table the payback
        // results list (SafetyArea); its three files come as file[] parts: contract, alim talk, bankbook
        server.route("POST", "userPaybackRequest", r -> {
            Map<String, String> fields = multipartFields(r, new java.util.HashMap<>());
            JsonObject house = store.get("houses", fields.get("hidx"));
            boolean known = house != null;
            if (known) {
                JsonObject row = new JsonObject();
                fields.forEach(row::addProperty);
                row.remove("file[]");
                // each file is kept where static/ serves it, and the request holds its http address
                List<String> files = new java.util.ArrayList<>();
                String body = new String(r.body, StandardCharsets.ISO_8859_1);
                String boundary = "\r\n--" + r.header("Content-Type").replaceAll(".*boundary=", "").trim();
                Matcher file = Pattern.compile("name=\"file\\[]\"; filename=\"([^\"]*)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(body);
                while (file.find()) {
                    byte[] data = body.substring(file.end(), body.indexOf(boundary, file.end())).getBytes(StandardCharsets.ISO_8859_1);
                    files.add(StartArea.photo(StartArea.upload(store, file.group(1), data)));
                }
                String[] fileFields = {"contract", "kakao_alimtalk", "account_copy"};
                for (int i = 0; i < fileFields.length; i++) row.addProperty(fileFields[i], i < files.size() ? files.get(i) : "");
                row.addProperty("uidx", r.header("X-peterpanz-uidx"));
                row.addProperty("created_at", LocalDateTime.now().format(TIME));
                row.add("contract_type", house.get("contract_type"));
                row.addProperty("deposit", StartArea.str(house, "deposit"));
                row.addProperty("monthly_fee", StartArea.str(house, "monthly_fee"));
                row.addProperty("fee", StartArea.str(house, "commission"));
                row.addProperty("discount", StartArea.str(house, "zero_discount"));
                row.addProperty("payback", paybackAmount(house));
                row.addProperty("status", "대기");
                row.addProperty("detail_reason", "");
                store.insert("payback_requests", "id", row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", known);
            out.addProperty("msg", known ? "신청이 완료되었습니다." : "매물번호를 확인해주세요.");
            return out;
        });

        // the owner's own listings (나의 매물 관리): the list by tab, the ends of a listing (deal done,
        // exposure ended, registration cancelled: off the map), re-registering, and the reports on
        // the owner's listings with his answer to one (an objection, 0152, may be withdrawn)
        server.route("GET", "get_my_list/{uidx}/{v2}", r -> myList(store, r));
        server.route("POST", "vapi/deal-complete", r -> ended(end(store, r.param("hidx"), "0104", "0103")));
        server.route("GET", "vapi/exposure-complete/{hidx}", r -> ended(end(store, r.param("hidx"), "0106", "0103")));
        server.route("POST", "vapi/register-cancel", r -> {
            boolean done = end(store, r.param("hidx"), "0107", "0101", "0102", "0103");
            JsonObject out = new JsonObject();
            out.addProperty("result", done ? "success" : "fail");
            out.addProperty("error", done ? "" : "등록을 취소할 수 없는 매물입니다.");
            return out;
        });
        server.route("POST", "again_register_house", r -> againRegister(store, r.json()));
        // why a confirm listing was rejected (3010): the reasons and the note the staff kept on it
        server.route("GET", "peter/reject-reason/{hidx}", r -> {
            JsonObject house = store.get("houses", r.param("hidx"));
            boolean rejected = house != null && "3010".equals(statusCode(house));
            JsonObject data = new JsonObject();
            data.add("main", rejected && house.has("reject_reasons") ? house.get("reject_reasons") : new JsonArray());
            data.addProperty("optional", rejected ? StartArea.str(house, "reject_memo") : "");
            JsonObject out = new JsonObject();
            out.addProperty("success", String.valueOf(rejected));
            out.addProperty("message", rejected ? "" : "거부된 매물이 아닙니다.");
            out.add("data", data);
            return out;
        });

        // the owner's signature page (SignatureActivity): the document's parties from the address,
        // the signatures kept for it ("signed_documents"), and a form that signs it
        server.route("*", "web/sign_document_app/{id}", r -> {
            String id = r.param("id");
            if (r.method.equals("POST") && r.param("signature") != null && !r.param("signature").trim().isEmpty()) {
                JsonObject signed = new JsonObject();
                signed.addProperty("document", id);
                signed.addProperty("signature", r.param("signature"));
                signed.addProperty("signed_at", LocalDateTime.now().format(TIME));
                store.insert("signed_documents", "id", signed);
            }
            StringBuilder page = new StringBuilder("<h1>위임장 서명</h1><p>문서 ").append(SafetyArea.esc(id)).append("</p><ul>");
            String[][] parties = {{"owner_name", "소유자"}, {"owner_relation", "관계"}, {"owner_phone", "연락처"}, {"seller_name", "등록자"}};
            for (String[] party : parties) page.append("<li>").append(party[1]).append(" ").append(SafetyArea.esc(r.param(party[0]))).append("</li>");
            page.append("</ul><ul>");
            for (JsonObject signed : store.find("signed_documents", d -> eq(d, "document", id))) {
                page.append("<li>서명 ").append(SafetyArea.esc(StartArea.str(signed, "signature"))).append(" · ").append(StartArea.str(signed, "signed_at")).append("</li>");
            }
            return SafetyArea.page(page.append("</ul><form method=\"post\">서명 <input name=\"signature\"><button>서명하기</button></form>").toString());
        });
        server.route("GET", "report/{uidx}/list", r -> reportsOn(store, r.param("uidx")));
        server.route("GET", "report/{uidx}/list/2", r -> reportsOn(store, r.param("uidx")));
        server.route("PUT", "report/{report_idx}/objection", r -> answerReport(store, r.param("report_idx"), r.param("login_uidx"), r.param("post_process_code")));
        server.route("DELETE", "report/{report_idx}/objection", r -> withdrawObjection(store, r.param("report_idx"), r.param("login_uidx")));
    }

    /** The zero-membership payback of a listing's commission, as its detail shows it: the commission less zero_discount percent of it. */
    private static int paybackAmount(JsonObject house) {
        int commission = (int) StartArea.num(house, "commission");
        return commission - (int) (commission * 0.01 * StartArea.num(house, "zero_discount"));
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
            // registered now, from the app (the detail shows a listing of no device as a crawled one)
            if (!house.has("c_date")) house.addProperty("c_date", LocalDateTime.now().format(TIME));
            if (!house.has("c_device")) house.addProperty("c_device", "android");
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
        // an empty number is kept as 0, and the building use by its name too
        for (String field : NUMBER_FIELDS) if (eq(house, field, "")) house.addProperty(field, 0);
        for (String[] use : LAW_USAGES) if (eq(house, "lawUsageCode", use[0])) house.addProperty("lawUsageName", use[1]);
        // the detail reads whether the listing is recommended (an ad the service sets), not at first,
        // the kind of deal (an agent's listing is brokered, a plain user's a direct deal) and its place
        if (!house.has("is_recommend_house")) house.addProperty("is_recommend_house", false);
        JsonObject owner = store.get("users", StartArea.str(house, "uidx"));
        if (!house.has("trade_type")) house.addProperty("trade_type", owner != null && eq(owner, "user_type", "agent") ? "중개" : "직거래");
        house.addProperty("sigudong", (StartArea.str(house, "sigungu") + " " + StartArea.str(house, "dong")).trim());
        // the form sends its fake-address mode as "true"/"false"; the server keeps and answers 1/0
        if (sent.has("vaddr")) house.addProperty("vaddr", "true".equals(StartArea.str(sent, "vaddr")) || "1".equals(StartArea.str(sent, "vaddr")) ? "1" : "0");
        // the same listing under the fields the map reads (StartArea)
        house.addProperty("id", hidx);
        house.addProperty("category", "onetworoom");
        house.add("lat", house.get("latitude"));
        house.add("lng", house.get("longitude"));
        house.add("title", house.get("subject"));
        // the form's area is in ㎡, the map's in 평
        if (StartArea.num(house, "real_size") > 0) house.addProperty("size", Math.round(StartArea.num(house, "real_size") / 3.3058));
        // the maintenance cost is kept in 원, the map's fees are in 만원
        if (house.has("maintenance_cost")) house.addProperty("manager_fee", StartArea.num(house, "maintenance_cost") / 10000);
        // the detail reads the floor's kind (1 the floor itself, 2 its band) as the form sends it
        if (house.has("is_floor_type")) house.add("floor_type", house.get("is_floor_type"));
        JsonObject out = result("0");
        out.addProperty("hidx", hidx);
        return out;
    }

    /** The form sends the maintenance cost in 만원 (5.5 for 55,000원); it is kept in 원. */
    private static JsonObject inWon(JsonObject sent) {
        if (StartArea.num(sent, "maintenance_cost") > 0) sent.addProperty("maintenance_cost", Math.round(StartArea.num(sent, "maintenance_cost") * 10000));
        return sent;
    }

    /** The fields of a listing that the edit form reads, "" where the form sent none. */
    private static final String[] EDIT_FORM_FIELDS = {"address2", "address4", "address_type", "allow_pet", "apartment", "aptNo",
            "bathroom_count", "bedroom_count", "buildSubHoNm", "buildSubNm", "building_code", "building_date", "building_date_type",
            "building_date_type_name", "building_form", "building_name", "charter_price", "cortarNo", "ctrtEnd", "ctrtStart",
            "debt_amount", "debt_type", "description", "direction", "directionBase", "directionBaseName", "door_type", "dtl", "floor",
            "floors", "have_elevator", "have_parking_lot", "household", "is_debt", "is_floor_type", "is_full_option",
            "is_half_underground", "is_individual_usage", "is_main_road", "is_multilayer", "is_new_building", "is_octop", "is_parcel",
            "jibunAddrExpsYn", "jibun_address", "lawUsageCode", "lawUsageName", "livingroom_form", "maintenance_cost", "memo",
            "monthly_fee", "move_cond", "move_date", "move_month", "moveinNegotiable", "naver_map", "now_object", "parcel_price",
            "parcel_type", "parking_fee", "parking_space", "postcode", "postcode1", "postcode2", "premium_price", "real_price",
            "real_size", "rec_object", "road_address", "room_type", "sale_price", "sido", "sigungu", "sigungu_code", "dong", "status",
            "subject", "supplied_size", "support_loan", "total_parking_space", "vaddr", "zone_code", "deposit", "contract_type"};

    /** The facility kinds of the form's option lists. */
    private static final String[][] FACILITY_KINDS = {{"option_living_android", "생활시설"}, {"option_aircon_android", "냉방시설"},
            {"option_heat_android", "난방방식"}, {"option_security_android", "보안시설"}, {"option_etc_android", "기타시설"}};

    /** A listing as the edit form reads it: the kept fields under its names, the registrant, facilities, photos and verification. */
    private static JsonObject editDetail(Store store, String hidx) {
        JsonObject kept = store.get("houses", hidx);
        if (kept == null) throw new IllegalArgumentException("no listing " + hidx);
        JsonObject house = kept.deepCopy();
        String[][] sentAs = {{"aptDong", "apt_dong"}, {"aptHo", "apt_ho"}, {"individual_usage_included", "_individual_usage_included"},
                {"maintenance_included", "_maintain_included"}};
        for (String[] name : sentAs) house.addProperty(name[0], StartArea.str(kept, name[1]));
        // the lot number after the dong ("신사동 산12-3"), as the form splits it back into its fields
        if (!lotNumber(kept).isEmpty()) house.addProperty("address2", StartArea.str(kept, "dong") + " " + lotNumber(kept));
        for (String field : EDIT_FORM_FIELDS) if (!house.has(field) || house.get(field).isJsonNull()) house.addProperty(field, "");
        // the prices are kept in 만원, as the detail screens read them; the edit form reads them in 원
        for (String field : new String[]{"deposit", "monthly_fee", "charter_price", "sale_price", "parcel_price", "premium_price", "real_price"})
            if (!StartArea.str(house, field).isEmpty()) house.addProperty(field, String.valueOf(Math.round(StartArea.num(house, field) * 10000)));
        if (StartArea.str(house, "is_parcel").isEmpty()) house.addProperty("is_parcel", 0);
        if (StartArea.str(house, "ptpNo").isEmpty()) house.addProperty("ptpNo", 0);
        JsonArray facilities = new JsonArray();
        for (String[] kind : FACILITY_KINDS) {
            // the form sends each list as its text, ["침대", "책상"]
            JsonElement names = kept.get(kind[0]);
            if (names != null && names.isJsonPrimitive()) names = JsonParser.parseString(names.getAsString());
            if (names == null || !names.isJsonArray()) continue;
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject facility = new JsonObject();
                facility.addProperty("type", kind[1]);
                facility.addProperty("facility", name.getAsString().replace("\"", ""));
                facilities.add(facility);
            }
        }
        JsonArray images = new JsonArray();
        if (kept.has("images")) for (JsonElement path : kept.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("img_path", path);
            images.add(image);
        }
        JsonObject naver = new JsonObject();
        naver.addProperty("verification_type", StartArea.str(kept, "verificationType"));
        JsonObject out = new JsonObject();
        out.add("house", house);
        out.add("registrant", fields(kept, "client_type", "client_type_etc"));
        out.add("naver", naver);
        out.add("facilities", facilities);
        out.add("images", images);
        return out;
    }

    /** A listing's lot number as the form sends it: 산 (addrt_abr), bunji1 and bunji2 ("산12-3"); "" without one. */
    static String lotNumber(JsonObject h) {
        String bunji2 = StartArea.str(h, "bunji2");
        return StartArea.str(h, "bunji1").isEmpty() ? "" : StartArea.str(h, "addrt_abr") + StartArea.str(h, "bunji1") + (bunji2.isEmpty() ? "" : "-" + bunji2);
    }

    private static JsonObject uploadImages(Store store, BackendServer.Request r) {
        Map<String, byte[]> files = new java.util.HashMap<>();
        Map<String, String> fields = multipartFields(r, files);
        JsonObject house = store.get("houses", fields.get("hidx"));
        if (house == null) return result("no house");
        JsonArray images = new JsonArray();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().startsWith("image[")) continue;
            // a picked photo comes as its file: kept where static/ serves it, under its http address
            if (!files.containsKey(e.getKey())) images.add(e.getValue());
            else images.add(StartArea.photo(StartArea.upload(store, e.getValue(), files.get(e.getKey()))));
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
            out.addProperty("error", "1");
            out.addProperty("msg", "신고할 매물을 찾을 수 없습니다.");
            return out;
        }
        String uidx = sent.has("uidx") ? sent.get("uidx").getAsString() : "";
        if (!store.find("reports", rep -> eq(rep, "hidx", hidx) && eq(rep, "uidx", uidx)).isEmpty()) {
            out.addProperty("result", "false");
            out.addProperty("error", "1");
            out.addProperty("msg", "이미 신고한 매물입니다.");
            return out;
        }
        JsonObject kept = sent.deepCopy();
        kept.addProperty("created_at", LocalDateTime.now().format(TIME));
        store.insert("reports", "id", kept);
        out.addProperty("result", "success");
        out.addProperty("error", "0");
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

    /** The text fields of a multipart body, by name; a file part gives its file name, and its bytes go into files under its name. */
    static Map<String, String> multipartFields(BackendServer.Request r, Map<String, byte[]> files) {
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
            boolean isFile = file.find();
            if (isFile) files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            fields.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The regions the address pickers list: sido, gugun, dong, ri and the region code (id). */
    private static void seedRegions(Store store) {
        if (!store.table("regions").isEmpty()) return;
        String[][] regions = {
                {"서울특별시", "강남구", "신사동", "", "1168010700"},
                {"서울특별시", "강남구", "논현동", "", "1168010800"},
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

    /** The apartment and officetel complexes of the seeded regions (table "buildings", by aptNo), each with its lot number and plan types. */
    private static void seedComplexes(Store store) {
        if (!store.table("buildings").isEmpty()) return;
        String[][] complexes = {
                // aptNo, name, kind, type name, region, lot number, plan types (name/ptpNo/supply/exclusive ㎡)
                {"109876", "논현 래미안", "아파트", "아파트", "1168010800", "584", "109A/1/109/84,79B/2/79/59"},
                {"109877", "신사 아이파크", "아파트", "주상복합", "1168010700", "530", "112A/1/112/84"},
                {"209001", "신사 스카이오피스텔", "오피스텔", "오피스텔", "1168010700", "523", "29A/1/29/23,45B/2/45/33"},
                {"209002", "논현 센트럴오피스텔", "오피스텔", "오피스텔", "1168010800", "601", "33A/1/33/26"},
        };
        for (String[] c : complexes) {
            JsonObject complex = new JsonObject();
            complex.addProperty("aptNo", c[0]);
            complex.addProperty("aptName", c[1]);
            complex.addProperty("type", c[2]);
            complex.addProperty("aptTypeName", c[3]);
            complex.addProperty("cortarNo", c[4]);
            complex.addProperty("dtlAddr", c[5]);
            JsonArray plans = new JsonArray();
            for (String p : c[6].split(",")) {
                String[] v = p.split("/");
                JsonObject plan = new JsonObject();
                plan.addProperty("planTypeName", v[0]);
                plan.addProperty("ptpNo", v[1]);
                plan.addProperty("splySpc", v[2]);
                plan.addProperty("exclsSpc", v[3]);
                plans.add(plan);
            }
            complex.add("plans", plans);
            store.table("buildings").put(c[0], complex);
        }
    }

    // ---- the owner's own listings and the reports on them

    /** The my-list tabs: the state codes each shows (0101 before the ad ... 0107 cancelled; 30xx confirm listings). */
    private static final Map<String, List<String>> MY_LIST_TABS = Map.of(
            "waiting", List.of("0101", "0102"),
            "live_or_waiting", List.of("0101", "0102", "0103", "3002", "3003", "3004", "3005", "3006"),
            "not_live_or_completed", List.of("0104", "0105", "0106", "0107", "3007", "3008", "3009", "3010"));

    /** The answers an owner may give to a report, with the names the screens give them: normal listing (the objection), deal done, ad ended. */
    private static final Map<String, String> REPORT_ANSWERS = Map.of("0152", "정상매물", "0157", "거래완료", "0159", "광고종료");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A listing's state as the my-list screens read it: a confirm or end state kept, live 0103, else 0101 (before the ad). */
    private static String statusCode(JsonObject house) {
        String kept = StartArea.str(house, "status_code");
        if (kept.startsWith("30")) return kept;
        if (!house.has("status") || eq(house, "status", "LIVE")) return "0103";
        return kept.isEmpty() ? "0101" : kept;
    }

    /** Moves a listing in one of the states from to the end state code, off the map; false when it is in none. */
    private static boolean end(Store store, String hidx, String code, String... from) {
        JsonObject house = store.get("houses", hidx);
        if (house == null || !List.of(from).contains(statusCode(house))) return false;
        house.addProperty("status", "NOT_LIVE");
        house.addProperty("status_code", code);
        return true;
    }

    private static JsonObject ended(boolean done) {
        JsonObject out = new JsonObject();
        out.addProperty("result", done);
        return out;
    }

    /** The user's listings of one kind (v2: confirm listings) under the tab and search, a page of them. */
    private static JsonObject myList(Store store, BackendServer.Request r) {
        boolean confirm = "2".equals(r.param("version"));
        List<String> tab = MY_LIST_TABS.get(String.valueOf(r.param("tab_type")));
        String search = r.param("search") == null ? "" : r.param("search");
        List<JsonObject> mine = store.find("houses", h -> eq(h, "uidx", r.param("uidx")) && statusCode(h).startsWith("30") == confirm
                && (tab == null || tab.contains(statusCode(h)))
                && (search.isEmpty() || List.of("sale_num", "subject", "memo", "sido", "sigungu", "dong").stream()
                        .anyMatch(f -> StartArea.str(h, f).contains(search))));
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        int limit = r.param("limit") == null ? mine.size() : Integer.parseInt(r.param("limit"));
        JsonArray results = new JsonArray();
        for (int i = offset; i < mine.size() && i < offset + limit; i++) results.add(myListRow(store, mine.get(i)));
        JsonObject pager = new JsonObject();
        pager.addProperty("totalCount", mine.size());
        JsonObject out = new JsonObject();
        out.add("penalty_info", penaltyInfo(store, r.param("uidx")));
        out.add("pager", pager);
        out.add("results", results);
        return out;
    }

    /** The penalties of the user's office (the account area's "penalties", by its registration number): their count and the running one's dates. */
    private static JsonObject penaltyInfo(Store store, String uidx) {
        JsonObject user = store.get("users", uidx);
        JsonObject agency = user == null ? null : store.get("agencies", StartArea.str(user, "agency_idx"));
        String bizNo = agency == null ? "" : StartArea.str(agency, agency.has("registration_code") ? "registration_code" : "agency_reg_code");
        List<JsonObject> penalties = store.find("penalties", p -> !bizNo.isEmpty() && eq(p, "bizNo", bizNo));
        String today = java.time.LocalDate.now().toString();
        JsonObject running = penalties.stream().filter(p -> StartArea.str(p, "startDate").compareTo(today) <= 0
                && today.compareTo(StartArea.str(p, "endDate")) <= 0).findFirst().orElse(new JsonObject());
        JsonObject info = fields(running, "penalty_count", "penalty_start_date:startDate", "penalty_finish_date:endDate");
        if (!penalties.isEmpty()) info.addProperty("penalty_count", penalties.size());
        return info;
    }

    /** The named fields of a row as text ("" if absent); "name:field" reads another field under that name. */
    private static JsonObject fields(JsonObject row, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            String[] as = name.split(":");
            out.addProperty(as[0], StartArea.str(row, as[as.length - 1]));
        }
        return out;
    }

    private static JsonObject myListRow(Store store, JsonObject h) {
        String hidx = StartArea.str(h, "hidx");
        JsonObject row = new JsonObject();
        row.addProperty("hidx", hidx);
        row.addProperty("category", StartArea.str(h, "category"));
        row.addProperty("sale_num", h.has("sale_num") ? StartArea.str(h, "sale_num") : hidx);
        // a report not yet answered holds the listing: the screens offer only its processing
        JsonObject open = store.find("reports", rep -> eq(rep, "hidx", hidx) && !rep.has("process_code") && !expired(rep))
                .stream().findFirst().orElse(null);
        row.addProperty("report", open == null ? "" : StartArea.str(open, "id"));
        if (open != null) {
            JsonObject reportInfo = new JsonObject();
            reportInfo.addProperty("status_value", "received");
            reportInfo.addProperty("status_message", "신고 접수");
            row.add("report_info", reportInfo);
        }
        row.add("floor", fields(h, "target:floor", "total:floors", "floor_type:is_floor_type"));
        row.add("attribute", fields(h, "recommended", "naverVerification", "verificationType", "withoutFee", "withoutFeeRate", "safeDirectTrade"));
        JsonObject info = fields(h, "subject", "memo", "room_count:bedroom_count", "is_octop", "is_half_underground", "building_code",
                "live_start_date", "live_end_date");
        info.addProperty("thumbnail", thumbnail(h));
        row.add("info", info);
        row.add("price", fields(h, "deposit", "monthly_fee", "maintenance_cost"));
        JsonObject location = new JsonObject();
        location.add("address", fields(h, "sido", "sigungu", "dong"));
        row.add("location", location);
        row.add("type", fields(h, "contract_type", "building_type", "building_form", "room_type"));
        JsonObject status = fields(h, "status", "naver_status_code", "process_step_code", "naver_id");
        status.addProperty("status_code", statusCode(h));
        row.add("status", status);
        JsonObject owner = store.get("users", StartArea.str(h, "uidx"));
        row.add("user", fields(owner == null ? new JsonObject() : owner, "mobile_phone", "agency_telephone:office_phone"));
        // what people did with the listing: the logs of the detail, etc and chat areas
        JsonObject action = new JsonObject();
        action.addProperty("hidx", hidx);
        String[][] counts = {{"view", "recent_views"}, {"viewNumber", "contacts"}, {"sms", "sms"}, {"call", "call_logs"},
                {"favorite", "favorites"}, {"chatting", "alimtalks"}};
        for (String[] c : counts) action.addProperty(c[0], store.find(c[1], e -> eq(e, "hidx", hidx)).size());
        row.add("action", action);
        row.addProperty("current_seen_type", "");
        row.add("favorite_count", action.get("favorite"));
        row.add("view_count", action.get("view"));
        return row;
    }

    private static String thumbnail(JsonObject h) {
        return h.has("images") && h.getAsJsonArray("images").size() > 0 ? h.getAsJsonArray("images").get(0).getAsString() : "";
    }

    /** Re-registers an ended listing (0104 to 0107) as before the ad; with copy, any listing as a new one. */
    private static JsonObject againRegister(Store store, JsonObject sent) {
        JsonObject house = store.get("houses", StartArea.str(sent, "hidx"));
        boolean copy = "1".equals(StartArea.str(sent, "copy"));
        if (house == null || !copy && !List.of("0104", "0105", "0106", "0107").contains(statusCode(house))) {
            JsonObject out = new JsonObject();
            out.addProperty("hidx", "0");
            out.addProperty("msg", "재등록할 수 없는 매물입니다.");
            return out;
        }
        JsonObject again = copy ? house.deepCopy() : house;
        again.remove("status_code");
        again.addProperty("status", "NOT_LIVE");
        if (copy) return saveHouse(store, again, null);
        JsonObject out = new JsonObject();
        out.add("hidx", house.get("hidx"));
        return out;
    }

    private static LocalDateTime reportedAt(JsonObject report) {
        String at = StartArea.str(report, "created_at");
        return at.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(at, TIME);
    }

    /** An owner has 48 hours to answer a report. */
    private static boolean expired(JsonObject report) {
        return !report.has("process_code") && reportedAt(report).plusHours(48).isBefore(LocalDateTime.now());
    }

    /** The reports on the owner's listings with the owner's totals: open ones, warnings (ad ended or not answered in time). */
    private static JsonObject reportsOn(Store store, String owner) {
        JsonArray list = new JsonArray();
        int open = 0, warnings = 0;
        String limit = "";
        for (JsonObject rep : store.find("reports", rep -> store.get("houses", StartArea.str(rep, "hidx")) != null
                && eq(store.get("houses", StartArea.str(rep, "hidx")), "uidx", owner))) {
            JsonObject h = store.get("houses", StartArea.str(rep, "hidx"));
            boolean answered = rep.has("process_code"), late = expired(rep);
            boolean warned = late || eq(rep, "process_code", "0159");
            String due = reportedAt(rep).plusHours(48).format(TIME);
            if (!answered && !late) {
                open++;
                if (limit.isEmpty() || due.compareTo(limit) < 0) limit = due;
            }
            if (warned) warnings++;
            JsonObject house = fields(h, "hidx", "uidx", "subject", "room_type", "address", "contract_type", "deposit", "building_type",
                    "floor", "floor_total:floors", "floor_type:is_floor_type", "is_octop", "is_half_underground", "monthly_fee",
                    "maintenance_cost", "bedroom_count", "memo");
            house.addProperty("imgUrl", thumbnail(h));
            JsonObject status = fields(h, "status", "naver_status_code", "process_step_code", "naver_id");
            status.addProperty("status_code", statusCode(h));
            house.add("status", status);
            JsonObject report = fields(rep, "report_idx:id", "report_c_date:created_at", "created_at", "report_reason", "description",
                    "report_process_date:processed_at", "verification_result", "verification_type", "verification_penalty",
                    "verification_date", "sktell_call_file", "sktell_call_date");
            report.addProperty("report_type", rep.has("report_type") ? StartArea.str(rep, "report_type") : StartArea.str(rep, "type"));
            String received = rep.has("status_code") ? StartArea.str(rep, "status_code") : "0155";
            // a late report is closed: its ad ended with a warning (0159), its result 기간만료, as the screens show an expired one
            report.addProperty("status_code", answered ? StartArea.str(rep, "process_code") : late ? "0159" : received);
            if (late) report.addProperty("verification_result", "기간만료");
            report.addProperty("report_process_data", REPORT_ANSWERS.getOrDefault(StartArea.str(rep, "process_code"), ""));
            report.addProperty("report_process_status", answered ? "처리완료" : late ? "기한만료" : "처리대기");
            report.add("status_value", report.get("report_process_status"));
            report.addProperty("is_finish", String.valueOf(answered || late));
            report.addProperty("is_expired", String.valueOf(late));
            report.addProperty("limit_datetime", due);
            report.addProperty("warning", String.valueOf(warned));
            report.addProperty("seller_uidx", owner);
            report.addProperty("proof_files", "[]");
            JsonObject item = new JsonObject();
            item.add("house", house);
            item.add("report", report);
            list.add(item);
        }
        JsonObject total = new JsonObject();
        total.addProperty("report_total", list.size());
        total.addProperty("request_count", open);
        total.addProperty("warning_count", warnings);
        total.addProperty("limit_datetime", limit);
        total.add("penalty_info", penaltyInfo(store, owner));
        JsonObject out = new JsonObject();
        out.add("report_total_info", total);
        out.add("list", list);
        return out;
    }

    /** The owner answers an open report; a deal done or an ended ad takes the listing off the map. */
    private static JsonObject answerReport(Store store, String reportIdx, String owner, String code) {
        JsonObject rep = store.get("reports", reportIdx);
        JsonObject h = rep == null ? null : store.get("houses", StartArea.str(rep, "hidx"));
        String msg;
        if (h == null || !eq(h, "uidx", owner)) msg = "처리할 수 없는 신고입니다.";
        else if (rep.has("process_code") || expired(rep)) msg = "이미 처리된 신고입니다.";
        else if (!REPORT_ANSWERS.containsKey(code)) msg = "처리 방법을 선택해주세요.";
        else {
            rep.addProperty("process_code", code);
            rep.addProperty("processed_at", LocalDateTime.now().format(TIME));
            if (!code.equals("0152")) end(store, StartArea.str(h, "hidx"), code.equals("0157") ? "0104" : "0106", "0101", "0102", "0103");
            msg = "신고 처리가 완료되었습니다.";
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", msg.startsWith("신고 처리") ? 200 : 400);
        out.addProperty("result", msg.startsWith("신고 처리") ? "success" : "fail");
        out.addProperty("msg", msg);
        return out;
    }

    /** The owner withdraws his objection (0152): the report waits for an answer again. */
    private static JsonObject withdrawObjection(Store store, String reportIdx, String owner) {
        JsonObject rep = store.get("reports", reportIdx);
        JsonObject h = rep == null ? null : store.get("houses", StartArea.str(rep, "hidx"));
        boolean withdrawn = h != null && eq(h, "uidx", owner) && eq(rep, "process_code", "0152");
        if (withdrawn) {
            rep.remove("process_code");
            rep.remove("processed_at");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", withdrawn);
        out.addProperty("msg", withdrawn ? "이의신청이 철회되었습니다." : "철회할 이의신청이 없습니다.");
        return out;
    }
}
