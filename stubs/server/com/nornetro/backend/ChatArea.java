/*
 * The chat's endpoints of the backend replacement: the emoticons and text-cons a chat room offers
 * (tables "emojis" and "textcons"; a few to start with), the Kakao alim talk the owner gets when a
 * new chat about a listing starts (kept in "alimtalks"; the message service itself isn't rebuilt),
 * and a tenant's electronic-contract request from the chat (kept in "el_contracts").
 */
package com.nornetro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ChatArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        for (int i = 1; i <= 3; i++) {
            JsonObject emoji = new JsonObject();
            emoji.addProperty("index", String.valueOf(i));
            emoji.addProperty("thumbnail_URL", StartArea.photo("emoji" + i + ".png"));
            emoji.addProperty("webp_URL", StartArea.photo("emoji" + i + ".webp"));
            store.table("emojis").put(String.valueOf(i), emoji);
            JsonObject textcon = new JsonObject();
            textcon.addProperty("index", String.valueOf(i));
            textcon.addProperty("txtcon_URL", StartArea.photo("textcon" + i + ".png"));
            store.table("textcons").put(String.valueOf(i), textcon);
        }

        server.route("GET", "/emojiShow", r -> {
            JsonArray emojis = new JsonArray();
            for (JsonObject e : store.table("emojis").values()) emojis.add(e);
            JsonArray textcons = new JsonArray();
            for (JsonObject t : store.table("textcons").values()) textcons.add(t);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "true");
            answer.add("emoji_list", emojis);
            answer.add("textcon_list", textcons);
            return answer;
        });

        server.route("POST", "/chatStartAlimtalk", r -> {
            store.insert("alimtalks", "aidx", r.json());
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "200");
            return answer;
        });

        // a tenant's electronic-contract request from the chat: kept with the requests of the
        // e-contract page ("el_contracts"); the alim talk to the landlord's phone isn't rebuilt
        server.route("POST", "/sendElectronicContractAlim", r -> {
            JsonObject sent = r.json();
            JsonObject answer = new JsonObject();
            boolean complete = store.get("houses", StartArea.str(sent, "hidx")) != null;
            for (String field : new String[]{"tenant_name", "tenant_mobile_phone", "landlord_mobile_phone"}) complete &= !StartArea.str(sent, field).trim().isEmpty();
            if (complete) {
                JsonObject request = new JsonObject();
                request.add("hidx", sent.get("hidx"));
                request.add("name", sent.get("tenant_name"));
                request.add("phone", sent.get("tenant_mobile_phone"));
                request.add("landlord_mobile_phone", sent.get("landlord_mobile_phone"));
                request.addProperty("created_at", java.time.LocalDateTime.now().toString());
                store.insert("el_contracts", "id", request);
            }
            answer.addProperty("code", complete ? "200" : "400");
            answer.addProperty("message", complete ? "전자계약 요청을 보냈습니다." : "매물과 연락처를 확인해주세요.");
            return answer;
        });
    }
}
