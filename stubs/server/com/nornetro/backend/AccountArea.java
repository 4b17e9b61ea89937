/*
 * The backend replacement's account area: email join and login, social join (a provider's sign-in
 * is refused: no provider signs anybody in here), the user's detail and settings, the broker
 * licence check, contact times, password change and reset mail,
 * the PIN of the electronic contract (set, check, reset), the favourites / recently viewed /
 * contacted lists, the penalty lookup, an agency user's office update, sign-out and the profile
 * image (kept in "profile_images"). Users, their
 * tokens and PINs are kept in the Store ("users"); the lists read the rows that the detail area
 * writes in "favorites", "recent_views" and "contacts", and the listings in "houses"; a user's
 * agency is the agency area's row in "agencies".
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountArea implements BackendServer.Area {

    /** Wrong PIN entries after which the PIN is locked until it is reset. */
    static final int PIN_TRIES = 5;

    private Store store;

    /**
     * Answers with the JSON text as the app reads it: null members kept (Gson would drop them) and
     * characters beyond ASCII as \\u escapes, as the app's server writes its JSON.
     */
    private static BackendServer.Handler asJsonText(BackendServer.Handler handler) {
        return r -> {
            Object answer = handler.handle(r);
            if (!(answer instanceof JsonElement)) return answer;
            StringBuilder text = new StringBuilder();
            for (char c : answer.toString().toCharArray()) {
                if (c < 0x80) text.append(c);
                else text.append(String.format("\\u%04x", (int) c));
            }
            return text.toString();
        };
    }

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.route("POST", "/signup", asJsonText(this::signup));
        server.route("POST", "/login", asJsonText(this::login));
        server.route("POST", "/oauth", asJsonText(this::oauth));
        server.route("POST", "/peter/set/code", this::recommendCode);
        server.route("GET", "/user/detail/{uidx}", asJsonText(this::detail));
        server.route("GET", "/checkAgencyCrqfcNoCode", this::checkCrqfcNo);
        server.route("POST", "/update_user_profile", this::updateProfile);
        server.route("POST", "/update_user_mobile", this::updateProfile);
        server.route("POST", "/update_password", this::updatePassword);
        server.route("POST", "/password/password_reset_mail", this::passwordResetMail);
        server.route("GET", "/getThisYearHolidayList", this::holidays);
        server.route("GET", "/pin/v1/check/{uidx}", this::pinCheck);
        server.route("POST", "/pin/v1/grant/{uidx}", this::pinGrant);
        server.route("POST", "/pin/v1/auth/{uidx}", this::pinAuth);
        server.route("*", "/web/pin/reset/{uidx}", this::pinReset);
        server.route("GET", "/mypage/mylist/favorite", r -> myList(r, "favorites"));
        server.route("GET", "/mypage/mylist/recent", r -> myList(r, "recent_views"));
        server.route("GET", "/mypage/mylist/contact", r -> myList(r, "contacts"));
        server.route("POST", "/v2/sign_out", this::signOut);
        server.route("PUT", "/agency/detail_update", this::agencyUpdate);
        server.route("GET", "/vapi/search-penalty-info", this::penalties);
        server.route("POST", "/profile_img_upload", this::profileImageUpload);
        server.route("GET", "/update_profile_img_path/{uidx}/{file}", this::updateProfileImagePath);
    }

    // ---- users

    private JsonObject userByEmail(String email) {
        List<JsonObject> found = store.find("users", u -> email != null && email.equalsIgnoreCase(str(u, "email")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user that the request's X-peterpanz-uidx header names (the app sends it when logged in). */
    private JsonObject caller(BackendServer.Request r) {
        return store.get("users", r.header("X-peterpanz-uidx"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject code(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = code(code);
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        o.add("error", e);
        return o;
    }

    private JsonObject newUser(String email, String name, String passwordHash, String provider, String socialId) {
        JsonObject u = new JsonObject();
        u.addProperty("email", email);
        u.addProperty("name", name);
        u.addProperty("password", passwordHash);
        u.addProperty("provider", provider);
        if (socialId != null) u.addProperty("social_id", socialId);
        u.addProperty("user_type", "user");
        u.addProperty("level", "p"); // 일반회원 (z: a zero member)
        u.addProperty("master_id", "");
        u.add("mobile_phone", JsonNull.INSTANCE);
        u.add("office_phone", JsonNull.INSTANCE);
        u.addProperty("profile_img_path", "");
        u.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("is_master", "n");
        u.addProperty("title", "");
        u.addProperty("call_opt_type", 0);
        u.addProperty("call_is_all_day", 0);
        u.addProperty("call_opt_is_all_day", 0);
        u.addProperty("pin_wrong", 0);
        String uidx = store.insert("users", "uidx", u);
        u.addProperty("master_id", uidx);
        return u;
    }

    /** The user as the app reads it (no password or PIN). */
    private static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("pin");
        v.remove("pin_wrong");
        String[][] defaults = {{"name", ""}, {"level", "p"}, {"master_id", str(u, "uidx")}, {"user_type", "user"},
                {"profile_img_path", ""}, {"api_token", ""}, {"is_master", "n"}, {"title", ""}, {"crqfc_no", ""}};
        for (String[] d : defaults) if (!v.has(d[0])) v.addProperty(d[0], d[1]);
        if (!v.has("mobile_phone")) v.add("mobile_phone", JsonNull.INSTANCE);
        if (!v.has("office_phone")) v.add("office_phone", JsonNull.INSTANCE);
        v.addProperty("profile_img", str(v, "profile_img_path"));
        return v;
    }

    private Object signup(BackendServer.Request r) {
        JsonObject body = r.json();
        String email = str(body, "email");
        String provider = str(body, "provider");
        JsonObject o = new JsonObject();
        if (email == null || email.isEmpty() || str(body, "password") == null) {
            o.addProperty("error", "2");
            return o;
        }
        if (provider == null && userByEmail(email) != null) {
            o.addProperty("error", "1");
            return o;
        }
        JsonObject u = newUser(email, str(body, "name"), str(body, "password"), provider == null ? "nornetro" : provider, str(body, "id"));
        if (body.has("mail")) u.add("mail_agree", body.get("mail"));
        if (body.has("sms")) u.add("sms_agree", body.get("sms"));
        o.addProperty("error", "0");
        o.addProperty("uidx", str(u, "uidx"));
        o.addProperty("type", str(u, "user_type"));
        o.addProperty("level", str(u, "level"));
        o.add("mobile_phone", u.get("mobile_phone"));
        o.add("office_phone", u.get("office_phone"));
        o.addProperty("profile", str(u, "profile_img_path"));
        return o;
    }

    private Object login(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = userByEmail(str(body, "id"));
        if (u == null || !"nornetro".equals(str(u, "provider")) || !Objects.equals(str(u, "password"), str(body, "pw"))) {
            return code("401");
        }
        JsonObject o = code("200");
        o.add("user", view(u));
        o.add("agency", agency(u));
        o.add("call_is_all_day", u.get("call_is_all_day"));
        o.add("call_opt_is_all_day", u.get("call_opt_is_all_day"));
        return o;
    }

    /** A provider's sign-in: no provider (their stand-ins) confirms anybody here, so none is signed in. */
    private Object oauth(BackendServer.Request r) {
        return error("401", "소셜 로그인에 실패했습니다.");
    }

    private Object recommendCode(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = store.get("users", str(body, "uidx"));
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("result", false);
            return o;
        }
        u.addProperty("recommend_code", str(body, "code"));
        o.addProperty("result", true);
        return o;
    }

    private Object detail(BackendServer.Request r) {
        JsonObject u = store.get("users", r.param("uidx"));
        if (u == null) return error("404", "회원 정보가 없습니다.");
        JsonObject data = new JsonObject();
        data.add("user", view(u));
        data.add("agency", agency(u));
        data.add("is_verification", verification(u));
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("message", "");
        JsonObject o = code("200");
        o.add("result", result);
        return o;
    }

    /** The user's agency ("agencies", the agency area's table) with its number and phone under the names the menu reads, or null. */
    private JsonElement agency(JsonObject u) {
        JsonObject agency = u.has("agency_idx") ? store.get("agencies", str(u, "agency_idx")) : null;
        if (agency == null) return JsonNull.INSTANCE;
        JsonObject v = agency.deepCopy();
        String[][] names = {{"registration_code", "agency_reg_code"}, {"telephone", "office_phone"}, {"aidx", "agency_idx"}};
        for (String[] n : names) if (!v.has(n[0])) v.addProperty(n[0], str(agency, n[1]) == null ? "" : str(agency, n[1]));
        return v;
    }

    /** An agency user's checks: his broker licence, the office's registration and its certification; null for others. */
    private JsonElement verification(JsonObject u) {
        JsonElement agency = agency(u);
        if (agency.isJsonNull()) return JsonNull.INSTANCE;
        JsonObject a = agency.getAsJsonObject();
        JsonObject v = new JsonObject();
        v.addProperty("has_realtor_no", a.has("has_realtor_no") ? a.get("has_realtor_no").getAsBoolean() : !view(u).get("crqfc_no").getAsString().isEmpty());
        v.addProperty("has_reg_no", !str(a, "registration_code").isEmpty());
        v.addProperty("isNewAgency", a.has("isNewAgency") ? str(a, "isNewAgency") : "");
        v.addProperty("agency_office_certification_status", a.has("agency_office_certification_status") ? str(a, "agency_office_certification_status") : "");
        return v;
    }

    /** The broker's licence check: the registry's office of that number names him as its broker; the user keeps the number. */
    private Object checkCrqfcNo(BackendServer.Request r) {
        JsonObject u = store.get("users", r.param("uidx"));
        boolean listed = u != null && !store.find("nsdi_agencies", a -> Objects.equals(str(a, "jurirno"), r.param("crqfc_no"))
                && Objects.equals(str(a, "brkrNm"), r.param("name"))).isEmpty();
        if (!listed) return error("400", "공인중개사 정보가 일치하지 않습니다.");
        u.addProperty("crqfc_no", r.param("crqfc_no"));
        JsonObject o = code("200");
        o.addProperty("result", "success");
        return o;
    }

    /** A user of the agency changes its office: the fields sent replace those it holds. */
    private Object agencyUpdate(BackendServer.Request r) {
        JsonObject u = store.get("users", r.param("uidx"));
        JsonObject agency = store.get("agencies", r.param("aidx"));
        if (u == null || agency == null || !Objects.equals(r.param("aidx"), str(u, "agency_idx"))) return error("404", "중개사무소 정보가 없습니다.");
        for (Map.Entry<String, String> field : r.query.entrySet()) {
            if (!field.getKey().equals("aidx") && !field.getKey().equals("uidx")) agency.addProperty(field.getKey(), field.getValue());
        }
        u.addProperty("agency_name", str(agency, "agency_name"));
        JsonObject result = new JsonObject();
        result.addProperty("message", "수정되었습니다.");
        JsonObject o = code("200");
        o.add("result", result);
        return o;
    }

    /** Sets one column ("none" for none) and the contact times that come with it. */
    private Object updateProfile(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = store.get("users", str(body, "uidx"));
        if (u == null) return "false";
        String column = str(body, "column");
        if (column != null && !"none".equals(column) && !column.equals("password") && !column.startsWith("pin")) {
            u.add(column, body.get("value"));
        }
        for (String key : body.keySet()) {
            if (key.startsWith("call_") || key.startsWith("sms_")) u.add(key, body.get(key));
        }
        return "true";
    }

    private Object updatePassword(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = store.get("users", str(body, "uidx"));
        if (u == null || !Objects.equals(str(u, "password"), str(body, "password"))) return "{\"result\":\"incorrect\"}";
        u.addProperty("password", str(body, "new_password"));
        return "{\"result\":true}";
    }

    /** Answers "true" when the address belongs to an email account, else the JSON string INVALID_USER. */
    private Object passwordResetMail(BackendServer.Request r) {
        JsonObject u = userByEmail(str(r.json(), "email"));
        if (u == null || !"nornetro".equals(str(u, "provider"))) return "\"INVALID_USER\"";
        JsonObject mail = new JsonObject();
        mail.addProperty("uidx", str(u, "uidx"));
        mail.addProperty("token", UUID.randomUUID().toString());
        store.insert("password_reset_mails", "id", mail);
        return "true";
    }

    /** The fixed-date public holidays of this year. */
    private Object holidays(BackendServer.Request r) {
        int year = LocalDate.now().getYear();
        JsonArray list = new JsonArray();
        for (String day : new String[]{"01-01", "03-01", "05-05", "06-06", "08-15", "10-03", "10-09", "12-25"}) {
            list.add(year + "-" + day);
        }
        JsonObject o = new JsonObject();
        o.addProperty("year", year);
        o.add("holidays", list);
        return o;
    }

    // ---- PIN

    private static JsonObject pinAnswer(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", String.valueOf(ok));
        o.addProperty("error_code", ok ? "" : "E");
        o.addProperty("msg", msg);
        return o;
    }

    /** Wrong PIN entries so far (0 for a user that another area added). */
    private static int wrong(JsonObject u) {
        return u.has("pin_wrong") ? u.get("pin_wrong").getAsInt() : 0;
    }

    /** The user of the path, when the body's token is that user's api_token. */
    private JsonObject tokenUser(BackendServer.Request r, String token) {
        JsonObject u = store.get("users", r.param("uidx"));
        if (u == null || token == null || token.isEmpty() || !token.equals(str(u, "api_token"))) return null;
        return u;
    }

    private Object pinCheck(BackendServer.Request r) {
        JsonObject u = store.get("users", r.param("uidx"));
        if (u == null) return pinAnswer(false, "회원 정보가 없습니다.");
        JsonObject data = new JsonObject();
        data.addProperty("pin_number", String.valueOf(u.has("pin")));
        data.addProperty("api_token", String.valueOf(str(u, "api_token") != null && !str(u, "api_token").isEmpty()));
        data.addProperty("is_active", String.valueOf(wrong(u) < PIN_TRIES));
        JsonObject o = pinAnswer(true, "");
        o.add("data", data);
        return o;
    }

    private Object pinGrant(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = tokenUser(r, str(body, "token"));
        if (u == null) return pinAnswer(false, "인증 정보가 올바르지 않습니다.");
        String newPin = str(body, "new_pin_number");
        if (newPin == null || !newPin.matches("\\d{4}")) return pinAnswer(false, "PIN은 숫자 4자리입니다.");
        String old = str(body, "old_pin_number");
        if (u.has("pin") && !str(u, "pin").equals(old)) return pinAnswer(false, "기존 PIN이 일치하지 않습니다.");
        u.addProperty("pin", newPin);
        u.addProperty("pin_wrong", 0);
        return pinAnswer(true, "PIN이 설정되었습니다.");
    }

    private Object pinAuth(BackendServer.Request r) {
        JsonObject body = r.json();
        JsonObject u = tokenUser(r, str(body, "token"));
        JsonObject data = new JsonObject();
        JsonObject o;
        if (u == null || !u.has("pin")) {
            o = pinAnswer(false, "인증 정보가 올바르지 않습니다.");
            data.addProperty("wrong_count", u == null ? 0 : wrong(u));
        } else if (wrong(u) >= PIN_TRIES) {
            o = pinAnswer(false, "PIN이 잠겼습니다. 초기화해주세요.");
            data.addProperty("wrong_count", PIN_TRIES);
        } else if (!str(u, "pin").equals(str(body, "pin_number"))) {
            int wrong = wrong(u) + 1;
            u.addProperty("pin_wrong", wrong);
            o = pinAnswer(false, "PIN이 일치하지 않습니다.");
            data.addProperty("wrong_count", wrong);
        } else {
            u.addProperty("pin_wrong", 0);
            o = pinAnswer(true, "");
            data.addProperty("wrong_count", 0);
            data.addProperty("active_token", UUID.randomUUID().toString());
        }
        data.addProperty("is_active", String.valueOf(u == null || wrong(u) < PIN_TRIES));
        o.add("data", data);
        return o;
    }

    /**
     * The web page that resets the PIN: opened with the user's token (a header, on the first load only)
     * it asks to confirm, and its form posts the token back; the confirm clears the PIN (result=1).
     */
    private Object pinReset(BackendServer.Request r) {
        JsonObject u = tokenUser(r, r.method.equals("POST") ? r.param("token") : r.header("X-peterpanz-token"));
        if (u != null && r.method.equals("GET")) {
            return "<html><body><p>PIN을 초기화하시겠습니까?</p><form method=\"post\"><input type=\"hidden\" name=\"token\" value=\""
                    + str(u, "api_token") + "\"><button type=\"submit\">초기화</button></form></body></html>";
        }
        if (u != null) {
            u.remove("pin");
            u.addProperty("pin_wrong", 0);
        }
        return "<html><body><a href=\"?result=" + (u != null ? 1 : 0) + "\">확인</a></body></html>";
    }

    // ---- favourites, recently viewed, contacted

    /** A list of the caller's rows of the table, as the listing rows of the category asked. */
    private Object myList(BackendServer.Request r, String table) {
        JsonObject u = caller(r);
        String category = r.param("category") == null ? "1" : r.param("category");
        JsonArray rows = new JsonArray();
        if (u != null) {
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject mark : store.find(table, m -> str(u, "uidx").equals(str(m, "uidx")))) {
                if (!seen.add(str(mark, "hidx"))) continue;
                JsonObject house = store.get("houses", str(mark, "hidx"));
                if (house == null) continue;
                String houseCategory = house.has("category") ? str(house, "category") : "1";
                houseCategory = RegisterArea.CATEGORY_CODES.getOrDefault(houseCategory, houseCategory);
                if (!category.equals(houseCategory)) continue;
                JsonObject row = category.equals("1") ? listRow(house) : roomRow(house, houseCategory);
                row.addProperty("favorite", String.valueOf(!store.find("favorites",
                        m -> str(u, "uidx").equals(str(m, "uidx")) && str(house, "hidx").equals(str(m, "hidx"))).isEmpty()));
                row.add("is_favorite", row.get("favorite"));
                row.addProperty("is_seen", String.valueOf(!store.find("recent_views",
                        m -> str(u, "uidx").equals(str(m, "uidx")) && str(house, "hidx").equals(str(m, "hidx"))).isEmpty()));
                rows.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add(category.equals("1") ? "results" : "data", rows);
        return o;
    }

    /** A 원룸텔 or 쉐어하우스 as the lists read it: type normal, hid, thumbnail, prices, gtype, options... (lists as their JSON text, null where the house has none). */
    private static JsonObject roomRow(JsonObject house, String category) {
        JsonObject row = new JsonObject();
        row.addProperty("category", category);
        row.addProperty("type", "normal");
        row.addProperty("hid", str(house, "hidx"));
        row.addProperty("thumbnail", StartArea.firstImage(house));
        for (String key : new String[]{"price_deposit_min", "price_deposit_max", "price_monthly_min", "price_monthly_max", "gtype", "name",
                "description", "floor_used", "size_min", "size_max", "themes", "cond_age", "options"}) {
            JsonElement value = house.get(key);
            if (value == null || value.isJsonNull()) row.add(key, JsonNull.INSTANCE);
            else row.addProperty(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return row;
    }

    /** A house as a one/two-room list row: attribute, floor, info, price and type objects. */
    private static JsonObject listRow(JsonObject house) {
        JsonObject row = new JsonObject();
        row.addProperty("hidx", str(house, "hidx"));
        row.add("attribute", part(house, "attribute", "recommended", "naverVerification", "isReported", "withoutFee",
                "safeDirectTrade", "isFa", "verificationType", "peterVerified"));
        row.add("floor", part(house, "floor", "target:floor", "total:floors", "floor_type"));
        JsonObject info = part(house, "info", "subject", "room_count:bedroom_count", "thumbnail", "is_octop", "is_half_underground");
        JsonElement images = house.get("images");
        if (info.get("thumbnail").getAsString().isEmpty() && images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
            info.add("thumbnail", images.getAsJsonArray().get(0));
        }
        row.add("info", info);
        row.add("price", part(house, "price", "deposit", "monthly_fee", "maintenance_cost"));
        row.add("type", part(house, "type", "contract_type", "building_type", "building_form", "room_type"));
        return row;
    }

    /**
     * The house's own object of that name, else its top-level fields of those names ("" if absent);
     * "key:field" reads a top-level field under another name (as the register form names it).
     */
    private static JsonObject part(JsonObject house, String name, String... keys) {
        boolean own = house.has(name) && house.get(name).isJsonObject();
        JsonObject from = own ? house.getAsJsonObject(name) : house;
        JsonObject out = new JsonObject();
        for (String key : keys) {
            String[] as = key.split(":");
            String field = own ? as[0] : as[as.length - 1];
            out.addProperty(as[0], from.has(field) && !from.get(field).isJsonNull() ? from.get(field).getAsString() : "");
        }
        return out;
    }

    // ---- penalties

    /** The warnings and penalties ("warnings", "penalties") held for a business number. */
    private Object penalties(BackendServer.Request r) {
        String bizNo = r.param("bizNo");
        JsonObject result = new JsonObject();
        for (String[] list : new String[][]{{"warningList", "warnings"}, {"penaltyList", "penalties"}}) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.find(list[1], p -> bizNo != null && bizNo.equals(str(p, "bizNo")))) rows.add(row);
            result.add(list[0], rows);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    // ---- sign-out

    private Object signOut(BackendServer.Request r) {
        String uidx = str(r.json(), "uidx");
        JsonObject u = store.get("users", uidx);
        JsonObject o = new JsonObject();
        JsonObject e = new JsonObject();
        if (u == null) {
            e.addProperty("message", "회원 정보가 없습니다.");
        } else {
            store.table("users").remove(uidx);
            store.table("favorites").values().removeIf(m -> uidx.equals(str(m, "uidx")));
            e.addProperty("message", "");
        }
        o.add("error", e);
        return o;
    }

    // ---- profile image

    /** Keeps the uploaded image (ImageUploader's file part, the last one) and answers its name as the thumbnail. */
    private Object profileImageUpload(BackendServer.Request r) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Matcher file = Pattern.compile("filename=\"([^\"/]+)\"\r\n[^\r]*\r\n\r\n").matcher(body);
        JsonObject o = new JsonObject();
        if (!file.find()) {
            o.addProperty("error", "1");
            return o;
        }
        JsonObject image = new JsonObject();
        image.addProperty("data", Base64.getEncoder().encodeToString(
                body.substring(file.end(), body.lastIndexOf("\r\n--")).getBytes(StandardCharsets.ISO_8859_1)));
        String id = store.insert("profile_images", "id", image);
        image.addProperty("path", "profile_" + id + "_" + file.group(1));
        o.addProperty("error", "0");
        o.addProperty("thumbnail", str(image, "path"));
        return o;
    }

    /** Makes an uploaded image the user's profile image; answers its path. */
    private Object updateProfileImagePath(BackendServer.Request r) {
        JsonObject u = store.get("users", r.param("uidx"));
        String path = r.param("file");
        JsonObject o = new JsonObject();
        if (u == null || store.find("profile_images", i -> path.equals(str(i, "path"))).isEmpty()) {
            o.addProperty("error", "1");
            return o;
        }
        u.addProperty("profile_img_path", path);
        o.addProperty("error", "0");
        o.addProperty("path", path);
        return o;
    }
}
