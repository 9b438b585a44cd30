/*
 * Holds one tutor entry parsed by fastjson. Its keys are camelCase, such as isConcern and
 * headImage, unlike the underscore keys of most sibling beans, so the setter names must keep that
 * casing to match the JSON.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (FamousTutorActivity,
 * FamousTutorAdapter).
 */
public class FamousTutorBean {

    /**
     * The number is an identifier kept as text and is never parsed as a numeric value.
     */
    private String number;
    /**
     * The two state fields are primitive ints, so each reads as 0 when absent. This class gives no
     * meaning to other values.
     */
    private int isConcern;
    private int isLive;
    private String name;
    private String describe;
    private String headImage;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
