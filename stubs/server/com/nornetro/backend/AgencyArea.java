/*
 * The agency screens' endpoints of the backend replacement: the national broker registry search
 * (nsdi_agency_list) and its checks (checkAgencyRegCode, regNoCheck), joining as a new agency
 * (agency/signup_agency: a master user and its agency, waiting for approval), an existing agency's
 * office update and certification, the phone number check (auth/*), Peter's sales managers, an
 * agency's listings (houses/ad/{master}, map_view/get_agency_house_list) and the guide image. The registry ("nsdi_agencies") and
 * the managers ("peter_managers") hold a few rows to start with; agencies live in "agencies"
 * (agency_idx, also named aidx), their users in "users" and the listings in "houses", the tables
 * the other areas use. The SMS of an auth number isn't sent: the number waits in "auth_numbers".
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AgencyArea implements BackendServer.Area {

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        seed();
        server.route("GET", "/agency/nsdi_agency_list", this::nsdiList);
        server.route("GET", "/checkAgencyRegCode", this::checkRegCode);
        server.route("POST", "/regNoCheck", this::regNoCheck);
        server.route("POST", "/auth/send_auth_number", this::sendAuthNumber);
        server.route("POST", "/auth/resend_auth_number", this::sendAuthNumber);
        server.route("POST", "/auth/verify_auth_number", this::verifyAuthNumber);
        // the agency's e-mail check: "true" when a user already has it (the account area answers the same)
        server.route("GET", "/user_check/{user_id}", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", String.valueOf(!store.find("users", u -> str(u, "email").equalsIgnoreCase(r.param("user_id"))).isEmpty()));
            return answer;
        });
        server.route("POST", "/agency/signup_agency", this::signup);
        server.route("GET", "/agency/peterpan_nsdi_agency_info/{uidx}", this::agencyInfo);
        server.route("POST", "/agency/update_existing_agency_office_info", this::updateOffice);
        server.route("POST", "/agency/certify_agency_send_alimtalk", this::certify);
        server.route("GET", "/peterpanSaleLists", r -> {
            JsonArray managers = new JsonArray();
            store.table("peter_managers").values().forEach(managers::add);
            return managers;
        });
        server.route("GET", "/houses/ad/{master_id}", this::agencyHouses);
        // the agency list of a listing's detail (its master as midx): the same live listings under "results"
        server.route("POST", "/map_view/get_agency_house_list", r -> {
            JsonObject answer = new JsonObject();
            answer.add("results", agencyHouses(r).get("list"));
            return answer;
        });
        server.route("GET", "/get_contents_img_by_name", r -> {
            List<JsonObject> found = store.find("contents_images", c -> str(c, "name").equals(r.param("name")));
            JsonObject answer = new JsonObject();
            answer.addProperty("error", found.isEmpty() ? 1 : 0);
            answer.add("result", found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
            return answer.toString();
        });
    }

    // ---- the national broker registry

    private Object nsdiList(BackendServer.Request r) {
        String word = r.query.getOrDefault("searchKeyword", "").trim();
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "20"));
        List<JsonObject> found = store.find("nsdi_agencies", a -> str(a, "bsnmCmpnm").contains(word));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < found.size() && i < page * limit; i++) data.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", "200");
        answer.addProperty("total", found.size());
        answer.add("data", data);
        return answer;
    }

    /** The registry holds this office under these names and number, and no other agency took the number. */
    private Object checkRegCode(BackendServer.Request r) {
        String regCode = r.param("agency_reg_code"), sigungu = r.param("sigungu_code");
        List<JsonObject> registered = store.find("nsdi_agencies", a -> str(a, "jurirno").equals(regCode)
                && str(a, "bsnmCmpnm").equals(r.param("agency_name")) && str(a, "brkrNm").equals(r.param("ceo_name"))
                && (sigungu == null || sigungu.isEmpty() || str(a, "ldCode").startsWith(sigungu)));
        if (registered.isEmpty()) return checked(null, "등록된 중개사무소 정보와 일치하지 않습니다.");
        if (!store.find("agencies", a -> str(a, "agency_reg_code").equals(regCode) && !str(a, "aidx").equals(r.param("aidx"))).isEmpty()) {
            return checked(null, "이미 가입된 중개사 등록번호입니다.");
        }
        return checked("확인되었습니다.", null);
    }

    /** A business number that no other agency uses. */
    private Object regNoCheck(BackendServer.Request r) {
        JsonObject body = r.json();
        String regNo = str(body, "reg_no").replace("-", "");
        String aidx = str(body, "aidx");
        if (!regNo.matches("\\d{10}")) return checked(null, "사업자 등록번호를 확인해 주세요.");
        if (!store.find("agencies", a -> str(a, "business_id").replace("-", "").equals(regNo) && !str(a, "aidx").equals(aidx)).isEmpty()) {
            return checked(null, "이미 등록된 사업자 등록번호입니다.");
        }
        return checked("사용 가능한 사업자 등록번호입니다.", null);
    }

    private static String checked(String message, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("result", message == null ? JsonNull.INSTANCE : message("message", message));
        answer.add("error", error == null ? JsonNull.INSTANCE : message("message", error));
        return answer.toString();
    }

    // ---- phone number check

    private Object sendAuthNumber(BackendServer.Request r) {
        String phone = str(r.json(), "phone_number");
        JsonObject answer = new JsonObject();
        if (!phone.replace("-", "").matches("01\\d{8,9}")) {
            answer.addProperty("result", false);
            JsonObject error = message("message", "휴대폰 번호를 확인하세요.");
            error.addProperty("code", "400");
            answer.add("error", error);
            return answer;
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("phone_number", phone);
        auth.addProperty("auth_number", String.format("%06d", random.nextInt(1_000_000)));
        auth.addProperty("verified", false);
        store.table("auth_numbers").put(phone, auth);
        answer.addProperty("result", true);
        answer.addProperty("message", "인증번호가 발송되었습니다.");
        return answer;
    }

    private Object verifyAuthNumber(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject auth = store.get("auth_numbers", str(body, "phone_number"));
        JsonObject answer = new JsonObject();
        if (auth == null || !str(auth, "auth_number").equals(str(body, "auth_number"))) {
            answer.addProperty("result", false);
            JsonObject error = message("message", "인증번호가 일치하지 않습니다.");
            error.addProperty("code", "401");
            answer.add("error", error);
            return answer;
        }
        auth.addProperty("verified", true);
        answer.addProperty("result", true);
        answer.addProperty("message", "인증되었습니다.");
        return answer;
    }

    // ---- joining and the office update

    /** A new agency and its master user; the agency waits for approval ("registered"). */
    private Object signup(BackendServer.Request r) {
        Map<String, String> form = multipart(r);
        String email = form.getOrDefault("agencyEmail", "");
        JsonObject mobile = store.get("auth_numbers", form.get("agencyMobile"));
        if (email.isEmpty() || !store.find("users", u -> email.equalsIgnoreCase(str(u, "email"))).isEmpty()) {
            return result("400", "사용 할 수 없는 이메일입니다.");
        }
        if (mobile == null || !mobile.get("verified").getAsBoolean()) return result("400", "휴대폰 인증이 필요합니다.");
        if (!form.containsKey("businessDoc") || !form.containsKey("officeDoc")) return result("400", "서류를 첨부해 주세요.");

        JsonObject agency = office(new JsonObject(), form);
        agency.addProperty("office_phone", form.get("officeTel"));
        agency.addProperty("description", form.get("description"));
        agency.addProperty("peter_manager", form.get("agencyPeterManager"));
        agency.addProperty("isNewAgency", "1");
        String aidx = store.insert("agencies", "agency_idx", agency);
        agency.addProperty("aidx", aidx);

        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("name", str(agency, "ceo_name"));
        user.addProperty("password", passwordHash(form.getOrDefault("agencyPassword", "")));
        user.addProperty("provider", "nornetro");
        user.addProperty("user_type", "agent");
        user.addProperty("is_master", 1);
        user.addProperty("title", "대표공인중개사");
        user.addProperty("mobile_phone", form.get("agencyMobile"));
        user.addProperty("office_phone", form.get("officeTel"));
        user.addProperty("agency_idx", aidx);
        user.addProperty("agency_name", str(agency, "agency_name"));
        user.addProperty("sms_agree", form.get("agreeReceiveSMS"));
        user.addProperty("mail_agree", form.get("agreeReceiveEmail"));
        user.addProperty("profile_img_path", form.containsKey("agencyProfileImage") ? "agency/" + aidx + "/profile" : "");
        user.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        String uidx = store.insert("users", "uidx", user);
        user.addProperty("master_id", uidx);
        agency.addProperty("master_uidx", uidx);
        return result("200", "가입 신청이 접수되었습니다.");
    }

    /** The password as login sends it and AccountArea keeps it: its SHA-256 in hex. */
    private static String passwordHash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An existing agency sends its office anew; it waits for approval again. */
    private Object updateOffice(BackendServer.Request r) {
        Map<String, String> form = multipart(r);
        JsonObject user = store.get("users", form.get("uidx"));
        JsonObject agency = user == null ? null : store.get("agencies", str(user, "agency_idx"));
        if (agency == null) return result("404", "중개사무소 정보가 없습니다.");
        if (!form.containsKey("businessDoc") || !form.containsKey("officeDoc")) return result("400", "서류를 첨부해 주세요.");
        office(agency, form);
        user.addProperty("agency_name", str(agency, "agency_name"));
        return result("200", "접수되었습니다.");
    }

    /** The office fields of a join or an update, under the registry's names or as typed in. */
    private static JsonObject office(JsonObject agency, Map<String, String> form) {
        boolean registry = form.containsKey("NSDI_OfficeName");
        agency.addProperty("agency_name", form.get(registry ? "NSDI_OfficeName" : "officeName"));
        agency.addProperty("ceo_name", form.get(registry ? "NSDI_OfficeCEOName" : "officeCEOName"));
        agency.addProperty("agency_reg_code", form.get(registry ? "NSDI_OfficeRegId" : "officeRegId"));
        agency.addProperty("business_id", form.get("officeBusinessId"));
        agency.addProperty("is_agency_reg_code", "1");
        for (String key : new String[]{"zone_code", "address_type", "address", "road_address", "jibun_address",
                "building_code", "building_name", "sido", "sigungu", "sigungu_code", "latitude", "longitude"}) {
            agency.addProperty(key, form.getOrDefault(key, ""));
        }
        agency.addProperty("business_doc", form.get("businessDoc"));
        agency.addProperty("office_doc", form.get("officeDoc"));
        agency.addProperty("agency_office_certification_status", "registered");
        agency.addProperty("has_realtor_no", true);
        return agency;
    }

    /** The agency as it stands here and the registry's row of its number (or null). */
    private Object agencyInfo(BackendServer.Request r) {
        JsonObject user = store.get("users", r.param("uidx"));
        JsonObject agency = user == null ? null : store.get("agencies", str(user, "agency_idx"));
        JsonObject data = new JsonObject();
        data.add("peterpanAgencyInfo", agency == null ? JsonNull.INSTANCE : agency);
        List<JsonObject> nsdi = agency == null ? List.of()
                : store.find("nsdi_agencies", a -> str(a, "jurirno").equals(str(agency, "agency_reg_code")));
        data.add("nsdiAgencyInfo", nsdi.isEmpty() ? JsonNull.INSTANCE : nsdi.get(0));
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", agency == null ? "404" : "200");
        answer.add("data", data);
        return answer.toString();
    }

    /** The agency confirms that its data matches the registry: it is certified. */
    private Object certify(BackendServer.Request r) {
        JsonObject agency = store.get("agencies", r.param("aidx"));
        if (agency == null) return result("404", "중개사무소 정보가 없습니다.");
        agency.addProperty("agency_office_certification_status", "approved");
        agency.addProperty("is_agency_reg_code", "1");
        agency.addProperty("has_realtor_no", true);
        return result("200", "인증되었습니다.");
    }

    // ---- an agency's listings

    /**
     * The listings of the master's agency (master_id, or the body's midx; of every user in it) in the area that the filter names
     * (latitude:a~b||longitude:c~d); type notPeterVerified leaves Peter-verified ones out. Each row
     * is shaped as the lists read it (listRow) and says whether the asking user (X-peterpanz-uidx)
     * keeps it as a favourite.
     */
    private JsonObject agencyHouses(BackendServer.Request r) {
        String masterId = r.path.getOrDefault("master_id", r.param("midx"));
        JsonObject master = store.get("users", masterId);
        if (master == null) throw new IllegalArgumentException("no user " + masterId);
        String aidx = str(master, "agency_idx");
        Map<String, String> filter = new LinkedHashMap<>();
        for (String part : r.query.getOrDefault("filter", "").split("\\|\\|")) {
            int colon = part.indexOf(':');
            if (colon > 0) filter.put(part.substring(0, colon), part.substring(colon + 1));
        }
        String viewer = r.header("X-peterpanz-uidx");
        JsonArray list = new JsonArray();
        for (JsonObject house : store.find("houses", h -> {
            JsonObject owner = store.get("users", str(h, "uidx"));
            if (owner == null || !(aidx.isEmpty() ? str(owner, "uidx").equals(str(master, "uidx")) : aidx.equals(str(owner, "agency_idx")))) return false;
            if (h.has("status") && !"LIVE".equals(str(h, "status"))) return false; // as the map shows them
            if ("notPeterVerified".equals(r.param("type")) && bool(h, "attribute", "peterVerified")) return false;
            JsonObject coordinate = object(object(listRow(h), "location"), "coordinate");
            return within(filter.get("latitude"), str(coordinate, "latitude")) && within(filter.get("longitude"), str(coordinate, "longitude"));
        })) {
            JsonObject row = listRow(house);
            String hidx = str(house, "hidx");
            row.addProperty("favorite", String.valueOf(!store.find("favorites",
                    f -> str(f, "hidx").equals(hidx) && str(f, "uidx").equals(viewer)).isEmpty()));
            if (!row.has("recentView")) row.addProperty("recentView", "false");
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(list.size()));
        answer.add("list", list);
        return answer;
    }

    private static boolean within(String range, String value) {
        if (range == null || range.isEmpty() || value.isEmpty()) return true;
        String[] ab = range.split("~");
        double v = Double.parseDouble(value);
        return Double.parseDouble(ab[0]) <= v && v <= Double.parseDouble(ab[1]);
    }

    /**
     * A listing as the agency lists read it (model.AgencyHouseListResults, as AccountArea.listRow
     * shapes a list's row): its attribute, info, type, price, floor and location, each the
     * listing's own object of that name or else its fields as the register form keeps them.
     */
    private static JsonObject listRow(JsonObject house) {
        JsonObject row = new JsonObject();
        row.addProperty("hidx", str(house, "hidx"));
        row.add("attribute", part(house, "attribute", "created_device", "naverVerification", "safeDirectTrade", "withoutFee",
                "withoutFeeDiscount", "isZero", "recommend", "isFa", "verificationType", "isReported", "isMyReport", "smartContract",
                "userType", "status_code", "isOwnerConfirm", "peterVerified"));
        JsonObject info = part(house, "info", "temp_address", "vaddr", "subject", "room_count", "bedroom_count", "created_at",
                "live_start_date", "is_octop", "is_half_underground", "is_multilayer", "supplied_size", "memo", "real_size");
        JsonElement images = house.get("images");
        if (!info.has("thumbnail")) info.addProperty("thumbnail", images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0
                ? images.getAsJsonArray().get(0).getAsString() : "");
        row.add("info", info);
        row.add("type", part(house, "type", "contract_type", "trade_type", "building_form", "building_type", "building_code", "isCafe", "fa3Code"));
        row.add("price", part(house, "price", "deposit", "monthly_fee", "maintenance_cost"));
        row.add("floor", part(house, "floor", "target:floor", "total:floors", "floor_type:is_floor_type"));
        JsonObject location = object(house, "location");
        if (location == null) {
            location = new JsonObject();
            location.add("coordinate", part(house, "coordinate", "latitude", "longitude"));
            location.add("address", part(house, "address", "sido", "sigungu", "dong"));
        }
        row.add("location", location);
        return row;
    }

    /** The house's own object of that name, else its fields ("name:field" reads the field under that name; "" if absent). */
    private static JsonObject part(JsonObject house, String name, String... keys) {
        JsonObject own = object(house, name);
        JsonObject out = own == null ? new JsonObject() : own.deepCopy();
        for (String key : keys) {
            String[] as = key.split(":");
            JsonElement value = own != null ? own.get(as[0]) : house.get(as[as.length - 1]);
            if (!out.has(as[0])) out.addProperty(as[0], value == null || !value.isJsonPrimitive() ? "" : value.getAsString());
        }
        return out;
    }

    // ---- helpers

    /**
     * The fields of a multipart/form-data body: text as sent, a file as its file name (the bytes
     * aren't kept).
     */
    private static Map<String, String> multipart(BackendServer.Request r) {
        Map<String, String> form = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            form.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultMessage", message);
        return answer;
    }

    private static JsonObject message(String key, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(key, text);
        return o;
    }

    private static JsonObject object(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean bool(JsonObject row, String object, String field) {
        JsonObject o = object(row, object);
        JsonElement e = o == null ? null : o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void seed() {
        for (String a : new String[]{
                "{\"ldCode\":\"1168010700\",\"ldCodeNm\":\"서울특별시 강남구 신사동\",\"jurirno\":\"11680-2019-00123\",\"bsnmCmpnm\":\"신사공인중개사사무소\",\"brkrNm\":\"김신사\",\"sttusSeCode\":\"1\",\"sttusSeCodeNm\":\"영업중\",\"registDe\":\"2019-03-02\",\"estbsBeginDe\":\"2019-03-02\",\"estbsEndDe\":\"\"}",
                "{\"ldCode\":\"1168010800\",\"ldCodeNm\":\"서울특별시 강남구 논현동\",\"jurirno\":\"11680-2020-00456\",\"bsnmCmpnm\":\"논현부동산공인중개사사무소\",\"brkrNm\":\"이논현\",\"sttusSeCode\":\"1\",\"sttusSeCodeNm\":\"영업중\",\"registDe\":\"2020-07-15\",\"estbsBeginDe\":\"2020-07-15\",\"estbsEndDe\":\"\"}",
                "{\"ldCode\":\"1168011000\",\"ldCodeNm\":\"서울특별시 강남구 압구정동\",\"jurirno\":\"11680-2018-00789\",\"bsnmCmpnm\":\"압구정공인중개사사무소\",\"brkrNm\":\"박압구\",\"sttusSeCode\":\"1\",\"sttusSeCodeNm\":\"영업중\",\"registDe\":\"2018-01-20\",\"estbsBeginDe\":\"2018-01-20\",\"estbsEndDe\":\"\"}"}) {
            store.insert("nsdi_agencies", "id", JsonParser.parseString(a).getAsJsonObject());
        }
        for (String name : new String[]{"김매니저", "이매니저"}) {
            store.insert("peter_managers", "admin_user_idx", message("name", name));
        }
    }
}
