/* Stand-in for vip.devkit.library (not served by any registry): ListUtil. */
package vip.devkit.library;

import java.util.Collection;

public class ListUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
