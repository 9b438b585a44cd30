package com.alteria.live.bean;

import com.alibaba.fastjson.JSON;

import vip.devkit.library.Logcat;

/**
 * Reply envelope of every API call: {"code":"1","msg":"…","data":…,"time":<server seconds>}.
 * data stays JSON text; callers parse it into the bean they expect.
 */
public class ResultBean {

    private String code;
    private String data;
    private String msg;
    private String time;

    /**
     * The reply body as a ResultBean, or null when it is empty or no JSON at all, such as an HTML
     * error page.
     */
    public static ResultBean parse(String body) {
        try {
            return JSON.parseObject(body, ResultBean.class);
        } catch (RuntimeException e) {
            Logcat.e("----------parse error------" + e.getMessage());
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
