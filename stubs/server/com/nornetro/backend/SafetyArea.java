/*
 * Backend replacement, safety area: the safety check and share of a listing, safety-deal
 * (direct dealing) applications with their web form, result page, management and cancel, the
 * title-insurance site's token call and the pages of the safety check (under /fa/, where
 * R.string.fa_address points: tw/ts110), the deposit list, payback results, the
 * electronic-contract page and its guide (web/ec/about), the zero-membership calls and the landlord's
 * safety-deal requests (by a listing's number or a road address). Payments are
 * never taken here: a deposit only grows by a transaction marked paid, which no endpoint writes.
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class SafetyArea implements BackendServer.Area {

    /** Safety-deal statuses: applied, then cancelled by the applicant. */
    static final int APPLIED = 10;
    static final int CANCELLED = 90;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        // the title-insurance site: a token for a key and a zero-padded uidx
        server.route("POST", "/fa/api10/ta01s", r -> {
            JsonObject out = new JsonObject();
            String key = r.param("key");
            String uidx = r.param("uidx");
            if (key == null || key.isEmpty() || uidx == null || uidx.length() < 6) {
                out.addProperty("result", "fail");
                return out;
            }
            JsonObject token = new JsonObject();
            token.addProperty("uidx", uidx);
            token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            store.insert("fa_tokens", "id", token);
            out.addProperty("result", "success");
            out.addProperty("token", token.get("token").getAsString());
            return out;
        });

        // the check's pages as SafetyChkActivity walks them: with a token of ta01s, the listing's
        // address and a form for its 동 and 호; sent back with them (the screen's sign that the
        // check is done), what the listing's data says of that unit
        server.route("GET", "/fa/tw/ts110", r -> {
            String uidx = r.param("uidx"), hidx = r.param("hidx"), dong = r.param("dong"), ho = r.param("ho");
            if (store.find("fa_tokens", t -> is(t, "uidx", uidx) && is(t, "token", r.param("token"))).isEmpty()) {
                return page("<h1>안심 등기부 확인</h1><p>인증이 만료되었습니다. 다시 시도해주세요.</p>");
            }
            JsonObject house = store.get("houses", hidx);
            if (house == null) return page("<h1>안심 등기부 확인</h1><p>매물을 찾을 수 없습니다.</p>");
            String address = esc(roadAddress(store, house));
            if (dong == null || ho == null || dong.isEmpty() || ho.isEmpty()) {
                StringBuilder hidden = new StringBuilder();
                for (String name : new String[]{"key", "uidx", "token", "hash", "buildingcode", "hidx"}) {
                    hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(esc(r.param(name))).append("\">");
                }
                return page("<h1>안심 등기부 확인</h1><p>" + address + "</p><form method=\"get\" action=\"/fa/tw/ts110\">" + hidden
                        + "동 <input name=\"dong\"> 호 <input name=\"ho\"><button>확인하기</button></form>");
            }
            boolean verified = house.has("verified") && house.get("verified").getAsBoolean();
            return page("<h1>안심 등기부 확인 결과</h1><p>" + address + " " + esc(dong) + "동 " + esc(ho) + "호</p><ul>"
                    + "<li>건물 " + esc(StartArea.str(house, "building_type")) + "</li>"
                    + "<li>" + esc(StartArea.str(house, "contract_type")) + " 보증금 " + esc(StartArea.str(house, "deposit")) + "만원</li>"
                    + "<li>" + (verified ? "확인된 매물입니다." : "확인되지 않은 매물입니다. 계약 전 등기부를 꼭 확인하세요.") + "</li></ul>");
        });

        server.route("GET", "/note_safety_check/{hidx}/{uidx}", r -> {
            JsonObject check = new JsonObject();
            check.addProperty("hidx", r.param("hidx"));
            check.addProperty("uidx", r.param("uidx"));
            check.addProperty("created_at", now());
            store.insert("safety_checks", "id", check);
            return error(0);
        });
        server.route("GET", "/note_safety_share/{uidx}", r -> {
            JsonObject share = new JsonObject();
            share.addProperty("uidx", r.param("uidx"));
            store.insert("safety_shares", "id", share);
            return error(0);
        });
        server.route("GET", "/did_safety_share/{uidx}", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("is_free_share", store.find("safety_shares", s -> is(s, "uidx", r.param("uidx"))).isEmpty() ? "0" : "1");
            return out;
        });

        // the fee grows with the deposit: 0.1% of it, at least 10,000 won
        server.route("GET", "/api/fa/fee/{deposit}", r -> {
            long deposit = Long.parseLong(r.param("deposit"));
            long fee = Math.max(10000, deposit / 1000);
            JsonObject out = new JsonObject();
            out.addProperty("oriFee", fee);
            out.addProperty("fee", fee);
            return out;
        });

        server.route("GET", "/api/fa/is-fa-user", r -> {
            String uidx = r.param("uidx");
            List<JsonObject> mine = active(store, uidx);
            List<JsonObject> estates = store.find("fa_estates", e -> is(e, "uidx", uidx));
            JsonObject out = new JsonObject();
            if (mine.isEmpty() && estates.isEmpty()) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", "신청 내역이 없습니다.");
                return out;
            }
            JsonObject last = mine.isEmpty() ? estates.get(estates.size() - 1) : mine.get(mine.size() - 1);
            out.addProperty("result", "success");
            out.addProperty("count", mine.size() + estates.size());
            out.addProperty("type", last.get("type").getAsInt());
            out.addProperty("status", last.get("status").getAsString());
            out.addProperty("safe_real_estate_status", estates.isEmpty() ? "" : estates.get(estates.size() - 1).get("status").getAsString());
            out.addProperty("fa2MyEstate", (int) estates.stream().filter(e -> is(e, "type", "2")).count());
            out.addProperty("fa2MyDealing", (int) mine.stream().filter(d -> d.get("type").getAsInt() == 2).count());
            out.addProperty("fa3MyEstate", (int) estates.stream().filter(e -> !is(e, "type", "2")).count());
            out.addProperty("fa3MyDealing", (int) mine.stream().filter(d -> d.get("type").getAsInt() == 3).count());
            out.add("anum", last.get("anum"));
            return out.toString(); // toString keeps the JSON nulls that the app reads as such
        });

        server.route("GET", "/api/fa/direct-dealing-info", r -> {
            List<JsonObject> mine = active(store, r.param("uidx"));
            JsonObject out = new JsonObject();
            if (mine.isEmpty()) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", "신청 내역이 없습니다.");
                return out;
            }
            out.addProperty("result", "success");
            out.add("data", mine.get(mine.size() - 1));
            out.add("estate", null);
            return out.toString();
        });

        // the user's safety listings (table "fa_estates": hidx, or "address" with temp_hidx; status 10
        // under verification, 20 verified, 25 dealt, 30 refused, 40 cancelled; name, mobile_phone,
        // address), each with its safety deal of the same hidx or null
        server.route("GET", "/api/fa/direct-dealing-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : store.find("fa_estates", e -> is(e, "uidx", r.param("uidx")))) {
                JsonObject item = e.deepCopy();
                List<JsonObject> deal = dealing(store, e.get("uidx").getAsString(), e.get("hidx").getAsString());
                item.add("direct_dealing", deal.isEmpty() ? null : deal.get(deal.size() - 1));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", "success");
            out.add("data", list);
            return out.toString();
        });

        server.route("POST", "/api/fa/cancel-direct-dealing", r -> {
            List<JsonObject> mine = active(store, r.param("uidx"));
            JsonObject out = new JsonObject();
            if (mine.isEmpty()) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", "취소할 신청이 없습니다.");
                return out;
            }
            for (JsonObject d : mine) {
                d.addProperty("status", CANCELLED);
                d.addProperty("cancel_reason", r.param("cancel_reason"));
                d.addProperty("deleted_at", now());
            }
            out.addProperty("result", "success");
            return out;
        });

        // the request for the safety deal of a verified listing: its deal gets an application number
        // and waits for the contract (50), with the balance date, deposit and contact sent
        server.route("POST", "/api/fa/request-direct-dealing", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", "error");
            for (String field : new String[]{"uidx", "hidx", "baldt", "depo", "lcon1", "lcon2", "lcon3"}) {
                String value = r.param(field);
                if (value == null || value.trim().isEmpty()) {
                    out.addProperty("errordesc", "필수 항목을 입력해주세요.");
                    return out;
                }
            }
            List<JsonObject> deal = dealing(store, r.param("uidx"), r.param("hidx"));
            if (store.find("fa_estates", e -> is(e, "uidx", r.param("uidx")) && is(e, "hidx", r.param("hidx")) && is(e, "status", "20")).isEmpty()
                    || deal.isEmpty() || !deal.get(deal.size() - 1).get("anum").isJsonNull()) {
                out.addProperty("errordesc", "신청할 수 있는 안심매물이 없습니다.");
                return out;
            }
            JsonObject d = deal.get(deal.size() - 1);
            d.addProperty("anum", "FA" + d.get("id").getAsString());
            d.addProperty("status", 50);
            d.addProperty("estimate_balance_date", r.param("baldt"));
            d.addProperty("deposit", r.param("depo"));
            d.addProperty("landlord_contact", r.param("lcon1") + "-" + r.param("lcon2") + "-" + r.param("lcon3"));
            d.addProperty("updated_at", now());
            out.addProperty("result", "success");
            return out;
        });

        // the deal's contract (multipart: hidx, key, uidx, anum and the file "cfname"), kept in
        // "fa_contracts" (its bytes in base64); the deal then names it as its contract_file
        server.route("POST", "/api/fa/upload-contract", r -> {
            java.util.Map<String, String> fields = new java.util.HashMap<>();
            String file = null;
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("name=\"(\\w+)\"(?:;\\s*filename=\"([^\"]+)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                    java.util.regex.Pattern.DOTALL).matcher(new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1));
            while (part.find()) {
                if (part.group(2) != null) {
                    file = part.group(2);
                    fields.put("content", java.util.Base64.getEncoder().encodeToString(part.group(3).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
                } else fields.put(part.group(1), part.group(3));
            }
            List<JsonObject> deal = dealing(store, fields.get("uidx"), fields.get("hidx"));
            JsonObject out = new JsonObject();
            if (file == null || deal.isEmpty()) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", "계약서를 올릴 신청이 없습니다.");
                return out;
            }
            JsonObject d = deal.get(deal.size() - 1);
            JsonObject contract = new JsonObject();
            contract.addProperty("dealing", d.get("id").getAsString());
            contract.addProperty("filename", file);
            contract.addProperty("content", fields.get("content"));
            String id = store.insert("fa_contracts", "id", contract);
            contract.addProperty("path", "fa/contract/" + id + "/" + file);
            d.add("contract_file", contract.get("path"));
            d.addProperty("updated_at", now());
            out.addProperty("result", "success");
            return out;
        });

        // the web application form (FaSubmitWebActivity posts uidx, and hidx for fa2/fa3)
        for (String ver : new String[]{"submit-fa2", "submit-fa3", "submit-fa3-addr"}) {
            server.route("POST", "/web/mobile/" + ver, r -> form(r.param("uidx"), ver.equals("submit-fa3-addr") ? "address" : r.param("hidx"), ver.equals("submit-fa2") ? 2 : 3));
        }
        server.route("POST", "/web/mobile/submit-fa/apply", r -> {
            for (String field : new String[]{"uidx", "hidx", "name", "mobile_phone", "address", "deposit", "estimate_balance_date"}) {
                String value = r.param(field);
                if (value == null || value.trim().isEmpty()) return page("<p>필수 항목을 입력해주세요: " + field + "</p>");
            }
            if (!active(store, r.param("uidx")).isEmpty()) return page("<p>이미 진행중인 보증금안심보험이 있습니다.</p>");
            JsonObject d = new JsonObject();
            d.addProperty("uidx", Integer.parseInt(r.param("uidx")));
            d.addProperty("hidx", r.param("hidx"));
            d.addProperty("type", Integer.parseInt(r.param("type") == null ? "3" : r.param("type")));
            d.addProperty("status", APPLIED);
            for (String field : new String[]{"name", "mobile_phone", "address", "deposit", "estimate_balance_date"}) d.addProperty(field, r.param(field));
            for (String field : new String[]{"anum", "balance_date", "contract_file", "insurance_file", "cancel_reason", "disapproval_reason",
                    "disapproval_reason_detail", "disapproval_reason_etc", "disapproval_at", "updated_at", "deleted_at", "contract_draft_file", "aowner"}) d.add(field, null);
            d.addProperty("created_at", now());
            String id = store.insert("fa_dealings", "id", d);
            return page("<p>신청이 접수되었습니다.</p><a id=\"done\" href=\"/web/property/insurance?id=" + id + "\">결과 보기</a>");
        });
        server.route("*", "/web/mobile/fa-result", r -> {
            StringBuilder rows = new StringBuilder();
            for (JsonObject d : store.find("fa_dealings", d -> is(d, "uidx", r.param("uidx")))) {
                rows.append("<li>").append(d.get("address").getAsString()).append(" · ").append(d.get("deposit").getAsString())
                        .append("원 · ").append(d.get("status").getAsInt() == CANCELLED ? "취소" : "신청").append("</li>");
            }
            return page(rows.length() == 0 ? "<p>신청 내역이 없습니다.</p>" : "<ul>" + rows + "</ul>");
        });

        // the guide pages the info screens show; the safety check's guide links to the safety deal's
        // (the app opens that link in SafetyDealInfoActivity), the safety deal's to the landlords'
        // (SafetyDealInfoLandloadActivity), the zero-membership page's links are
        // read by ZeroPagerWebViewActivity (?type=1 close, 2 register a room, 3 the map)
        String[][] pages = {
                {"/web/check-house-service-content", "<h1>무료 등기부 확인 서비스</h1><a href=\"/web/mobile/safety-service-contents-app\">보증금안심보험 안내</a>"},
                {"/web/mobile/safety-service-contents", "<h1>보증금안심보험 안내</h1><p>직거래 보증금을 보험으로 지켜드립니다.</p><a href=\"/web/mobile/safety-service-landlord\">집주인이신가요?</a>"},
                {"/web/mobile/safety-service-landlord", "<h1>집주인 안심직거래 안내</h1><p>매물번호나 주소로 내 집을 안심매물로 신청하세요.</p>"},
                {"/web/mobile/fa-terms-service", "<h1>서비스 이용약관</h1>"},
                {"/web/mobile/fa-terms-privacy", "<h1>개인정보 처리방침</h1>"},
                {"/web/zero_membership_front", "<h1>제로 멤버십</h1><a href=\"?type=1\">닫기</a> <a href=\"?type=2\">방 등록하기</a> <a href=\"?type=3\">매물 보러가기</a>"}};
        for (String[] p : pages) server.route("GET", p[0], r -> page(p[1]));

        // deposit: the balance is the sum of paid transactions; the payment stand-ins pay none
        server.route("GET", "/showDeposit", r -> {
            String uidx = r.param("uidx");
            JsonArray transactions = new JsonArray();
            long balance = 0;
            for (JsonObject t : store.find("deposit_transactions", t -> is(t, "uidx", uidx) && t.has("paid") && t.get("paid").getAsBoolean())) {
                balance += t.get("amount").getAsLong();
                JsonObject row = t.deepCopy();
                row.addProperty("balance", balance);
                transactions.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("deposit", String.valueOf(balance));
            data.add("transaction", transactions);
            return wrap("data", data);
        });

        // payback requests of the user in the X-peterpanz-uidx header, the cancelled ones too (the list shows them as 취소)
        server.route("GET", "/showPaybackRequest", r -> {
            String uidx = r.header("X-peterpanz-uidx");
            JsonArray list = new JsonArray();
            for (JsonObject p : store.find("payback_requests", p -> is(p, "uidx", uidx))) list.add(p);
            JsonObject data = new JsonObject();
            data.add("paybackRequest_result", list);
            return wrap("data", data);
        });
        server.route("PUT", "/cancelPaybackRequest/{id}", r -> {
            JsonObject p = store.get("payback_requests", r.param("id"));
            JsonObject out = new JsonObject();
            // the result list reads the status as the app spells it: 대기, 지급거부, 취소, or the amount paid
            boolean ok = p != null && is(p, "uidx", r.header("X-peterpanz-uidx")) && is(p, "status", "대기");
            if (ok) p.addProperty("status", "취소");
            out.addProperty("success", ok);
            out.addProperty("msg", ok ? "페이백 신청이 취소되었습니다." : "취소할 수 없는 신청입니다.");
            return out;
        });

        // the electronic-contract page opened with the PIN's active token, and its requests
        server.route("*", "/web/mobile/el-contract", r -> {
            String token = r.param("active_token");
            if (token == null || token.isEmpty() || token.equals("null")) return page("<p>핀번호 인증이 필요합니다.</p>");
            StringBuilder rows = new StringBuilder();
            for (JsonObject c : store.find("el_contracts", c -> is(c, "active_token", token))) {
                rows.append("<li>매물 ").append(c.get("hidx").getAsString()).append(" · ").append(c.get("name").getAsString()).append("</li>");
            }
            return page("<form method=\"post\" action=\"/web/mobile/el-contract/request\"><input type=\"hidden\" name=\"active_token\" value=\"" + token + "\">"
                    + "<input name=\"hidx\"><input name=\"name\"><input name=\"phone\"><button>전자계약 요청</button></form><ul>" + rows + "</ul>");
        });
        server.route("POST", "/web/mobile/el-contract/request", r -> {
            for (String field : new String[]{"active_token", "hidx", "name", "phone"}) {
                String value = r.param(field);
                if (value == null || value.trim().isEmpty()) return page("<p>필수 항목을 입력해주세요: " + field + "</p>");
            }
            JsonObject c = new JsonObject();
            for (String field : new String[]{"active_token", "hidx", "name", "phone"}) c.addProperty(field, r.param(field));
            c.addProperty("created_at", now());
            store.insert("el_contracts", "id", c);
            return page("<p>전자계약이 요청되었습니다.</p>");
        });

        // the e-contract guide (이용방법 of the request screen and the chat), with the requests made so far
        server.route("GET", "/web/ec/about", r -> page("<h1>전자계약 이용방법</h1><ol><li>채팅이나 매물 상세에서 전자계약을 요청합니다.</li>"
                + "<li>핀번호로 본인을 확인합니다.</li><li>계약서를 확인하고 서명합니다.</li></ol><p>지금까지 "
                + store.find("el_contracts", c -> true).size() + "건의 전자계약이 요청되었습니다.</p>"));

        // zero membership: the member's level-up date, an invitation code, a review
        server.route("GET", "/get_zero_info/{uidx}", r -> {
            JsonObject zero = store.get("zero_members", r.param("uidx"));
            JsonObject out = new JsonObject();
            out.addProperty("zeroDate", zero == null ? "" : zero.get("zeroDate").getAsString());
            return out;
        });
        server.route("POST", "/peter/get/code", r -> {
            String uidx = r.header("X-peterpanz-uidx");
            JsonObject out = new JsonObject();
            if (uidx == null || uidx.isEmpty()) {
                out.addProperty("result", "false");
                out.addProperty("message", "로그인이 필요합니다.");
                return out;
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", "Z" + Integer.toString(Integer.parseInt(uidx), 36).toUpperCase());
            out.addProperty("result", "true");
            out.addProperty("message", "");
            out.add("data", data);
            return out;
        });
        // the member's contract file (multipart, image[i] parts) and the review that names it
        server.route("POST", "/zero_contract_upload", r -> {
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"image\\[\\d+]\";\\s*filename=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(body);
            if (!file.find()) return error(1);
            JsonObject upload = new JsonObject();
            upload.addProperty("filename", file.group(1));
            String id = store.insert("zero_contracts", "id", upload);
            JsonObject out = error(0);
            out.addProperty("error", "0");
            out.addProperty("path", "zero/contract/" + id + "/" + file.group(1));
            upload.addProperty("path", out.get("path").getAsString());
            return out;
        });
        server.route("POST", "/zero_review_update", r -> {
            String contract = r.param("contract");
            if (r.param("uidx") == null || r.param("review") == null
                    || store.find("zero_contracts", c -> is(c, "path", contract)).isEmpty()) return error(1);
            store.insert("zero_reviews", "id", r.json());
            return error(0);
        });

        // the landlord's form (FaSafetyDealNotPeter): a listing found by its number, road addresses
        // searched among the listings' addresses, a house registered by its address (fa_houses), the
        // landlord's request on either (fa_estates, verified while status 10), and the payment report
        server.route("GET", "/api/fa/{initSaleNum}", r -> {
            List<JsonObject> found = store.find("houses", h -> is(h, "sale_num", r.param("initSaleNum")) || is(h, "hidx", r.param("initSaleNum")));
            if (found.isEmpty()) return "fail";
            JsonObject h = found.get(0);
            String contract = StartArea.str(h, "contract_type"), building = StartArea.str(h, "building_type");
            boolean rent = contract.equals("전세") || contract.equals("월세"), busy = !requested(store, h.get("hidx").getAsString()).isEmpty();
            JsonObject out = new JsonObject();
            out.addProperty("isAble", String.valueOf(rent && !busy));
            out.addProperty("cause", !rent ? "전세, 월세 매물만 신청할 수 있습니다." : busy ? "이미 보증금안심보험이 진행중인 매물입니다." : "");
            out.add("hidx", h.get("hidx"));
            out.addProperty("road_address", roadAddress(store, h));
            out.addProperty("building_code", StartArea.str(h, "building_code"));
            // a listing's prices are in 10,000 won, the form's in won
            out.addProperty("deposit", String.valueOf((long) StartArea.num(h, "deposit") * 10000));
            out.addProperty("monthly_fee", String.valueOf((long) StartArea.num(h, "monthly_fee") * 10000));
            out.addProperty("contract_type", contract);
            out.addProperty("building_type", building.equals("아파트") || building.equals("오피스텔") ? building : "빌라/주택");
            out.addProperty("building_form", "원룸".equals(StartArea.str(h, "room_type")) ? "원룸" : building.equals("오피스텔") ? "오피스텔형" : building.equals("빌라") ? "빌라" : "기타");
            return out;
        });
        // the key comes as "/keyword" (ApiCaller adds the value as a path segment after "?key=")
        server.route("GET", "/get_road_address", r -> {
            String key = r.param("key").replaceFirst("^/", "").trim();
            java.util.Map<String, JsonObject> juso = new java.util.LinkedHashMap<>();
            for (JsonObject h : store.table("houses").values()) {
                String road = roadAddress(store, h), jibun = StartArea.str(h, "jibun_address").isEmpty() ? road : StartArea.str(h, "jibun_address");
                if (key.isEmpty() || juso.containsKey(road) || !(road.contains(key) || jibun.contains(key))) continue;
                JsonObject place = place(store, h), j = new JsonObject();
                String[][] fields = {{"roadAddr", road}, {"roadAddrPart1", road}, {"jibunAddr", jibun}, {"zipNo", StartArea.str(h, "zone_code")},
                        {"bdMgtSn", StartArea.str(h, "building_code")}, {"bdNm", StartArea.str(h, "building_name")}, {"siNm", StartArea.str(place, "sido")},
                        {"sggNm", StartArea.str(place, "sigungu")}, {"emdNm", StartArea.str(place, "dong")}, {"admCd", StartArea.str(place, "bcode")}, {"detBdNmList", ""}};
                for (String[] f : fields) j.addProperty(f[0], f[1]);
                juso.put(road, j);
            }
            JsonObject common = new JsonObject();
            common.addProperty("totalCount", String.valueOf(juso.size()));
            common.addProperty("errorCode", key.isEmpty() ? "E0005" : "0");
            common.addProperty("errorMessage", key.isEmpty() ? "검색어가 입력되지 않았습니다." : "정상");
            JsonObject results = new JsonObject();
            results.add("common", common);
            results.add("juso", new com.google.gson.Gson().toJsonTree(juso.values()));
            JsonObject out = new JsonObject();
            out.add("results", results);
            return out;
        });
        server.route("POST", "/api/fa/insertHouse_m", r -> {
            JsonObject house = r.json();
            JsonObject out = new JsonObject();
            if (StartArea.str(house, "uidx").isEmpty() || StartArea.str(house, "roadAddrPart1").isEmpty()) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", "주소를 확인해주세요.");
                return out;
            }
            out.addProperty("hidx", store.insert("fa_houses", "temp_hidx", house));
            return out;
        });
        server.route("POST", "/api/fa/request-real-estate", r -> {
            JsonObject sent = r.json(), out = new JsonObject();
            String hidx = StartArea.str(sent, "hidx"), uidx = StartArea.str(sent, "uidx");
            JsonObject listing = store.get("houses", hidx), byAddress = store.get("fa_houses", hidx);
            String error = listing == null && byAddress == null ? "매물을 찾을 수 없습니다."
                    : !requested(store, hidx).isEmpty() ? "이미 보증금안심보험이 진행중인 매물입니다."
                    : StartArea.str(sent, "baldt").isEmpty() || StartArea.num(sent, "depo") <= 0 ? "예정이사일과 보증금을 확인해주세요." : null;
            if (error != null) {
                out.addProperty("result", "error");
                out.addProperty("errordesc", error);
                return out;
            }
            JsonObject user = store.get("users", uidx), e = new JsonObject();
            e.addProperty("uidx", uidx);
            e.addProperty("hidx", listing != null ? hidx : "address");
            e.addProperty("temp_hidx", hidx);
            e.addProperty("type", "fa2".equals(StartArea.str(sent, "faType")) ? 2 : 3);
            e.addProperty("status", 10);
            e.addProperty("name", user == null ? "" : StartArea.str(user, "name"));
            e.addProperty("mobile_phone", byAddress != null ? StartArea.str(byAddress, "hp") : user == null ? "" : StartArea.str(user, "mobile_phone"));
            e.addProperty("address", listing != null ? roadAddress(store, listing) : StartArea.str(byAddress, "roadAddrPart1") + " "
                    + (StartArea.str(byAddress, "etcAddr").isEmpty() ? StartArea.str(byAddress, "AptOpDong") + "동 " + StartArea.str(byAddress, "etcAddr_after_dong") + "호" : StartArea.str(byAddress, "etcAddr")));
            e.addProperty("estimate_balance_date", StartArea.str(sent, "baldt"));
            e.addProperty("deposit", StartArea.str(sent, "depo"));
            e.addProperty("created_at", now());
            store.insert("fa_estates", "id", e);
            out.addProperty("result", "success");
            return out;
        });
        // the gateway's pages are stand-ins that take no payment, so no payment is confirmed: the report stays unpaid
        server.route("POST", "/request_payment", r -> {
            JsonObject payment = r.json(), out = new JsonObject();
            payment.addProperty("paid", false);
            store.insert("payment_requests", "id", payment);
            out.addProperty("result", "fail");
            out.addProperty("errordesc", "결제가 확인되지 않았습니다.");
            return out;
        });
    }

    /** The landlord's requests on a listing (hidx) or an address (temp_hidx) that are verified or under way. */
    private static List<JsonObject> requested(Store store, String hidx) {
        return store.find("fa_estates", e -> (is(e, "hidx", hidx) || is(e, "temp_hidx", hidx)) && e.get("status").getAsInt() <= 20);
    }

    /** The listing's dong in "dongs" (a seeded listing names only its dong), else the listing's own fields. */
    private static JsonObject place(Store store, JsonObject house) {
        return store.find("dongs", d -> is(d, "dong", StartArea.str(house, "dong"))).stream().findFirst().orElse(house);
    }

    private static String roadAddress(Store store, JsonObject house) {
        JsonObject place = place(store, house);
        return !StartArea.str(house, "road_address").isEmpty() ? StartArea.str(house, "road_address")
                : (StartArea.str(place, "sido") + " " + StartArea.str(place, "sigungu") + " " + StartArea.str(place, "dong")).trim();
    }

    private static List<JsonObject> active(Store store, String uidx) {
        return store.find("fa_dealings", d -> is(d, "uidx", uidx) && d.get("status").getAsInt() != CANCELLED);
    }

    /** The user's safety deals of a listing that are not cancelled. */
    private static List<JsonObject> dealing(Store store, String uidx, String hidx) {
        return store.find("fa_dealings", d -> is(d, "uidx", uidx) && is(d, "hidx", hidx) && d.get("status").getAsInt() != CANCELLED);
    }

    private static String form(String uidx, String hidx, int type) {
        return page("<form method=\"post\" action=\"/web/mobile/submit-fa/apply\">"
                + "<input type=\"hidden\" name=\"uidx\" value=\"" + uidx + "\"><input type=\"hidden\" name=\"hidx\" value=\"" + hidx + "\">"
                + "<input type=\"hidden\" name=\"type\" value=\"" + type + "\">"
                + "이름 <input name=\"name\"> 휴대폰 <input name=\"mobile_phone\"> 주소 <input name=\"address\"> 보증금 <input name=\"deposit\"> "
                + "예정이사일 <input name=\"estimate_balance_date\"><button>신청하기</button></form>");
    }

    static boolean is(JsonObject row, String field, String value) {
        return value != null && row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value);
    }

    private static JsonObject error(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        return out;
    }

    /** {success, msg:{result:{name: value}}}, the shape of the deposit and payback answers. */
    private static JsonObject wrap(String name, JsonObject value) {
        JsonObject result = new JsonObject();
        result.add(name, value);
        JsonObject msg = new JsonObject();
        msg.add("result", result);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("msg", msg);
        return out;
    }

    /** Text as HTML shows it. */
    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
