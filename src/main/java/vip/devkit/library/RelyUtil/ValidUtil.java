/*
 * Null-and-emptiness checks chosen by argument type: strings must be non-null and non-blank once
 * trimmed, collections and arrays must be non-null and non-empty, and other objects only non-null.
 */
package vip.devkit.library.RelyUtil;

import java.util.Collection;

public class ValidUtil {
    public static boolean isValid(String str){
        return null != str && !"".equals(str.trim());
    }
    public static boolean isValid(Object obj){
        return null != obj;
    }
    /**
     * The overload is picked by the static type, so a collection passed as a plain Object only
     * gets the null check.
     */
    public static boolean isValid(Collection collection){
        return null != collection && !collection.isEmpty();
    }
    public static boolean isValid(Object[] objects){
        return null != objects && 0 != objects.length;
    }
}
