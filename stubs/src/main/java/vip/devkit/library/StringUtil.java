/* Stand-in for vip.devkit.library (not served by any registry): StringUtil. */
package vip.devkit.library;

public class StringUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
