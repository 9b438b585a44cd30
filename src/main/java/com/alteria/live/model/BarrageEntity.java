package com.alteria.live.model;

import com.alteria.common.barrage.BarrageItem;

/**
 * A barrage line of a course or live room: its text and author, shown by the BarrageAdapter and
 * sent to the server by BarrageManager.
 */
public class BarrageEntity extends BarrageItem {

    private String content;
    private String name;
    /**
     * Lines are drawn in white, and that is the colour sent with a new line.
     */
    private String textColor = "#FFFFFF";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTextColor() {
        return textColor;
    }
}
