/*
 * Pairs a page action type with a number and a url, and maps incoming type codes to the action
 * constants declared here. The constructor is the only way to set the three fields; there are no
 * setters.
 */
package com.alteria.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageActionBean {
    public static final int SERIES = 0;
    public static final int SERIES_LIST = 1;
    public static final int LIVE = 2;
    public static final int LIVE_LIST = 3;
    public static final int VIDEO = 4;
    public static final int TRAINING = 5;
    public static final int TRAINING_LIST = 6;
    public static final int GOODS = 7;
    public static final int WEB = 8;
    public static final int AUDIO = 11;
    public static final int INTERACT = 12;

    /**
     * Retained only in source and listing no allowed values, so marking the constructor parameter
     * with it does not restrict which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
    }

    private int mActionType;
    private String number;
    private String url;

    public PageActionBean(@ActionType int actionType, String number, String url) {
        mActionType = actionType;
        this.number = number;
        this.url = url;
    }

    public int getActionType() {
        return mActionType;
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Codes map unevenly: 1 gives LIVE (2) and 3 gives VIDEO (4). Any unlisted code, such as 5,
     * falls back to SERIES, and SERIES_LIST, LIVE_LIST and TRAINING_LIST are never returned.
     */
    public static int getActionType(int type){
        switch (type){
            case 0:
                return PageActionBean.SERIES;
            case 1:
                return PageActionBean.LIVE;
            case 2:
                return PageActionBean.WEB;
            case 3:
                return PageActionBean.VIDEO;
            case 4:
                return PageActionBean.TRAINING;
            case 6:
                return PageActionBean.GOODS;
            case 11:
                return PageActionBean.AUDIO;
            case 12:
                return PageActionBean.INTERACT;
        }
        return PageActionBean.SERIES;
    }
}
