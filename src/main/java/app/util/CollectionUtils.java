/*
 * A static helper that formats a list for debug output.
 */
package app.util;

import java.util.List;

public final class CollectionUtils {
    /**
     * The items in order, comma separated, in square brackets: [a, b].
     */
    public static String toDebugString(List<?> items) {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            // Puts ", " before every item but the first. An empty list gives "[]", and each item
            // is written through its toString.
            text.append(i == 0 ? "" : ", ").append(items.get(i));
        }
        return text.append(']').toString();
    }
}
