/*
 * Holds one Object field and three static String fields that all instances share, and defines no
 * methods.
 */
package com.alteria.live.bean;

public class WxPayAction {

    private Object mObject;
    private static String payType;
    private static String orderNo;
    private static String backAction;
}
