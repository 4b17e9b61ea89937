/*
 * Backend replacement, customer-centre area: the notice pages and the terms pages of the web
 * address (server_address_web, ".../web/"), kept in the tables "notices" and "terms"; the
 * evaluations of a listing (note_customer_review, table "reviews"); the info images by name
 * ("contents_img") and the count of a user's listings ("houses") that the registration info page
 * reads; the inquiry messages to a listing's agency ("sms") and to the centre ("center_consults").
 */
package com.nornetro.backend;

import com.google.gson.JsonObject;

import java.util.List;

public final class EtcArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        seed(store);

        // the notice list links each notice; "current_window" keeps it in the app's web view
        server.route("GET", "/web/notice", r -> {
            StringBuilder page = new StringBuilder("<html><body><h1>공지사항</h1><ul>");
            String base = "http://" + r.header("Host") + "/web/notice/";
            List<JsonObject> notices = store.find("notices", n -> true);
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                page.append("<li><a href=\"").append(base).append(text(n, "nidx")).append("?current_window=1\">")
                        .append(text(n, "title")).append("</a> ").append(text(n, "date")).append("</li>");
            }
            return page.append("</ul></body></html>").toString();
        });
        server.route("GET", "/web/notice/{nidx}", r -> {
            JsonObject n = store.get("notices", r.param("nidx"));
            if (n == null) throw new IllegalArgumentException("no such notice");
            return "<html><body><h1>" + text(n, "title") + "</h1><p>" + text(n, "date") + "</p><div>"
                    + text(n, "body") + "</div></body></html>";
        });
        server.route("GET", "/web/use_of_terms", r -> terms(store, "user"));
        server.route("GET", "/web/use_of_terms/{kind}", r -> terms(store, r.param("kind")));

        // an evaluation of a listing: answered with the body "true" once kept
        server.route("POST", "/note_customer_review", r -> {
            JsonObject sent = r.json();
            if (!sent.has("hidx") || !sent.has("type")) return "false";
            store.insert("reviews", "review_idx", sent);
            return "true";
        });

        server.route("GET", "/get_contents_img_by_name/{name}", r -> {
            JsonObject out = new JsonObject();
            JsonObject img = store.get("contents_img", r.param("name"));
            JsonObject result = new JsonObject();
            result.addProperty("img_path", img == null ? "" : text(img, "img_path"));
            if (img != null) {
                result.add("img_width", img.get("img_width"));
                result.add("img_height", img.get("img_height"));
            }
            out.add("result", result);
            return out;
        });

        // the listings a user has registered, before he registers another
        server.route("GET", "/get_my_list_count/{uidx}", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("count", store.find("houses", h -> text(h, "uidx").equals(r.param("uidx"))).size());
            return out;
        });

        // inquiries: to the agency of a listing that exists, or to the centre
        server.route("POST", "/send_sms_house_message_only", r -> {
            JsonObject sent = r.json();
            JsonObject out = new JsonObject();
            boolean known = store.get("houses", sent.has("hidx") ? text(sent, "hidx") : null) != null;
            if (known) store.insert("sms", "sms_idx", sent);
            out.addProperty("result", known ? "Success" : "Fail");
            return out;
        });
        server.route("POST", "/center/sms/notice-consult-requested", r -> {
            JsonObject sent = r.json();
            JsonObject out = new JsonObject();
            boolean complete = !text(sent, "name").isEmpty() && !text(sent, "phone").isEmpty();
            if (complete) store.insert("center_consults", "consult_idx", sent);
            out.addProperty("result", String.valueOf(complete));
            return out;
        });
    }

    private static String terms(Store store, String kind) {
        JsonObject t = store.get("terms", kind);
        if (t == null) throw new IllegalArgumentException("no such terms");
        return "<html><body><h1>" + text(t, "title") + "</h1><div>" + text(t, "body") + "</div></body></html>";
    }

    private static void seed(Store store) {
        String[][] notices = {
                {"서비스 점검 안내", "2024-03-02", "3월 5일 02:00부터 04:00까지 서비스 점검이 있습니다."},
                {"허위매물 신고 포상 안내", "2024-04-11", "허위매물을 신고해 주시면 확인 후 포상해 드립니다."}};
        for (String[] n : notices) {
            JsonObject row = new JsonObject();
            row.addProperty("title", n[0]);
            row.addProperty("date", n[1]);
            row.addProperty("body", n[2]);
            store.insert("notices", "nidx", row);
        }
        String[][] terms = {
                {"user", "이용약관", "제1조 (목적) 이 약관은 회원이 서비스를 이용하는 조건을 정합니다."},
                {"agent", "중개회원 이용약관", "제1조 (목적) 이 약관은 중개회원의 서비스 이용 조건을 정합니다."}};
        for (String[] t : terms) {
            JsonObject row = new JsonObject();
            row.addProperty("title", t[1]);
            row.addProperty("body", t[2]);
            store.table("terms").put(t[0], row);
        }
        // the registration guide's picture: a plain placeholder (a solid 90x60 PNG as a data address)
        JsonObject roomOut = new JsonObject();
        roomOut.addProperty("img_path", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFoAAAA8CAIAAABpZzoSAAAAYklEQVR42u3QMQ0AAAgDsAnkwCkW+TBBkypoapoTBTp06NChQ4cOHTp06NChQ4cOHTp06ECHDh06dOjQoUOHDh06dOjQoUOHDh060KFDhw4dOnTo0KFDhw4dOnTo0KFDx18LuFxHniAltpkAAAAASUVORK5CYII=");
        roomOut.addProperty("img_width", 90);
        roomOut.addProperty("img_height", 60);
        store.table("contents_img").put("room_out", roomOut);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
