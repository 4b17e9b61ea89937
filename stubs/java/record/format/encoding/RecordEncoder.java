/*
 * Stand-in of the record encoder the Draveza SDK writes its session files with (outside code): one
 * action event as one line of JSON (type, time, screen, element, touches and the detail).
 */
package record.format.encoding;

import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.ContentEvent;
import io.draveza.service.main.model.CrashEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.touch.TouchEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordEncoder {

    public static String encode(ActionEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", event.getType());
        json.put("time", event.getTime());
        if (event.getPageInfo() != null) {
            json.put("screen", event.getPageInfo().getName());
            json.put("path", event.getPageInfo().getPath());
        }
        ElementInfo element = event.getElement();
        if (element != null) {
            json.put("element", new JSONObject().put("id", element.getId()).put("name", element.getName())
                    .put("text", element.getText()).put("screen", element.getScreenPath())
                    .put("x", element.getX()).put("y", element.getY())
                    .put("width", element.getWidth()).put("height", element.getHeight()));
        }
        if (!event.getTouches().isEmpty()) {
            JSONArray touches = new JSONArray();
            for (TouchEvent t : event.getTouches()) {
                touches.put(new JSONObject().put("type", t.getType()).put("time", t.getTime())
                        .put("x", t.getStartX()).put("y", t.getStartY()).put("endX", t.getEndX()).put("endY", t.getEndY())
                        .put("contentX", t.getContentX()).put("contentY", t.getContentY()));
            }
            json.put("touches", touches);
        }
        Object detail = event.getDetail();
        if (detail instanceof ContentEvent) {
            json.put("key", ((ContentEvent) detail).getKey()).put("value", ((ContentEvent) detail).getValue());
        } else if (detail instanceof CrashEvent) {
            json.put("crash", ((CrashEvent) detail).getTrace());
        } else if (detail instanceof String) {
            json.put("data", new JSONObject((String) detail));
        }
        return json.toString();
    }
}
