package com.alteria.common.barrage;

/**
 * One barrage (danmaku) line: its type and the playback time it belongs to.
 */
public class BarrageItem {

    /**
     * For example 0 for a line typed on this device, 1 for a line sent to or loaded from the server.
     */
    private int type;
    /**
     * The playback position the line belongs to.
     */
    private long showTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
