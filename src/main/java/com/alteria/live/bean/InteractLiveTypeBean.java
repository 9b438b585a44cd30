/*
 * Describes one selectable type with id, price, number, name and remark fields, plus a select
 * boolean that starts false and changes only through setSelect.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseAddActivity,
 * InteractCourseEditActivity, InteractLiveAddActivity, InteractLiveEditActivity).
 */
public class InteractLiveTypeBean {

    /**
     * Nothing in this class toggles it, so any selection state lives entirely in whichever caller
     * calls setSelect.
     */
    private boolean select;
    private int id;
    private String price;
    private String number;
    private String name;
    private String remark;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The text the type picker shows for this type. */
    @Override
    public String toString() {
        // Returns null when name was never set; string concatenation then prints "null" rather
        // than throwing.
        return name;
    }
}
