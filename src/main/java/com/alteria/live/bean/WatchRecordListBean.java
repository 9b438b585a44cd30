/*
 * Splits the watch history reply into three lists of WatchRecordBean under the keys todayRecord,
 * weekRecord and yearRecord, each filled by fastjson through the generic type of its setter.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (WatchRecordActivity).
 */
public class WatchRecordListBean {

    /**
     * A key absent from the reply leaves its list null, while an empty array gives an empty list.
     */
    private List<WatchRecordBean> todayRecord;
    private List<WatchRecordBean> weekRecord;
    private List<WatchRecordBean> yearRecord;

    public List<WatchRecordBean> getTodayRecord() {
        return todayRecord;
    }

    public void setTodayRecord(List<WatchRecordBean> todayRecord) {
        this.todayRecord = todayRecord;
    }

    public List<WatchRecordBean> getWeekRecord() {
        return weekRecord;
    }

    public void setWeekRecord(List<WatchRecordBean> weekRecord) {
        this.weekRecord = weekRecord;
    }

    public List<WatchRecordBean> getYearRecord() {
        return yearRecord;
    }

    public void setYearRecord(List<WatchRecordBean> yearRecord) {
        this.yearRecord = yearRecord;
    }
}
