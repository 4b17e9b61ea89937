/* Stand-in of SwipeRevealLayout's ViewBinderHelper: keeps which row (by key) each layout shows as views are recycled. */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.close(false);
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
