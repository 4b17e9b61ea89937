// Stand-in of the Channel messenger SDK (outside code, not served): null-safe comparison (nulls first).
package com.dordavel.channel.plugin.android.util;

public class CompareUtils {

    public static <T extends Comparable<T>> int compare(T left, T right) {
        if (left == null || right == null) {
            return left == right ? 0 : (left == null ? -1 : 1);
        }
        return left.compareTo(right);
    }
}
