/*
 * Lazily creates one shared instance and caches, on first request, a value from a helper for later
 * calls.
 */
package com.alibaba.sdk.android.b.a.b;

/**
 * client initial,only once is needed.
 */
public class a_2 {

    private String a;
    private boolean b_3 = true;

    private static a_2 c;

    public static a_2 a() {
        if (c == null) {
            synchronized (a_2.class) {
                if (c == null) {
                    c = new a_2();
                }
            }
        }
        return c;
    }


    /**
     * Fetched only while unset, then reused.
     */
    public String b() {
        if (a == null) {
            a = com.aliyun.b.c.c.b.a();
        }
        return a;
    }

}
