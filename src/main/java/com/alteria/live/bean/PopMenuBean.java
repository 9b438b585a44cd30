package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AgreementActivity, PopMenu,
 * PopMenuAdapter).
 */
public class PopMenuBean {

    private String text;
    private int icon;

    public PopMenuBean() {
    }

    public PopMenuBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
