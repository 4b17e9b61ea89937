/* Stand-in of SwipeRevealLayout's ViewBinderHelper: keeps which rows (by key) are open as views are recycled. */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openKeys = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (openKeys.contains(id)) layout.open(false);
        else layout.close(false);
    }

    public void openLayout(String id) {
        openKeys.add(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.open(true);
    }

    public void closeLayout(String id) {
        openKeys.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
