/*
 * Holds the editable settings of a series course as fastjson parses them, one setter per JSON key.
 * Text values, including prices and counts, stay as strings. Each flag is a primitive int that
 * defaults to 0. The classification is carried as three separate id fields plus one name. Nothing
 * here checks that the fields agree with each other. For example, a non-zero free flag alongside a
 * non-empty price is stored as given.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EditSeriesCourseActivity).
 */
public class EditSeriesCourseBean {

    private String title;
    /**
     * The plan count is text, not a number, so a caller must parse it before doing arithmetic and
     * handle a null or non-numeric value.
     */
    private String plan_count;
    private String price;
    private String description;
    private String invitation_code;
    /**
     * These four flags are primitive ints. Each reads as 0 when its key is missing, and this bean
     * puts no range on the values.
     */
    private int is_promote;
    private int is_free;
    private int is_drumbeating;
    private int is_pack;
    /**
     * These three strings sit next to the flags above but are stored independently. A value may be
     * present while its flag is 0, or the reverse.
     */
    private String drumbeating_account;
    private String drumbeating_price;
    private String pack_price;
    /**
     * Unlike the long start times in other beans, this is an int, so it only holds values up to
     * 2147483647.
     */
    private int invitation_code_expire_time;
    private String image_url;
    /**
     * The ids for the one, two and three levels each arrive as text. Only the third level also
     * carries a name, in three_vclassify_name.
     */
    private String one_vclassify_id;
    private String two_vclassify_id;
    private String three_vclassify_id;
    private String three_vclassify_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlan_count() {
        return plan_count;
    }

    public void setPlan_count(String plan_count) {
        this.plan_count = plan_count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(int is_promote) {
        this.is_promote = is_promote;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_drumbeating() {
        return is_drumbeating;
    }

    public void setIs_drumbeating(int is_drumbeating) {
        this.is_drumbeating = is_drumbeating;
    }

    public int getIs_pack() {
        return is_pack;
    }

    public void setIs_pack(int is_pack) {
        this.is_pack = is_pack;
    }

    public String getDrumbeating_account() {
        return drumbeating_account;
    }

    public void setDrumbeating_account(String drumbeating_account) {
        this.drumbeating_account = drumbeating_account;
    }

    public String getDrumbeating_price() {
        return drumbeating_price;
    }

    public void setDrumbeating_price(String drumbeating_price) {
        this.drumbeating_price = drumbeating_price;
    }

    public String getPack_price() {
        return pack_price;
    }

    public void setPack_price(String pack_price) {
        this.pack_price = pack_price;
    }

    public int getInvitation_code_expire_time() {
        return invitation_code_expire_time;
    }

    public void setInvitation_code_expire_time(int invitation_code_expire_time) {
        this.invitation_code_expire_time = invitation_code_expire_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getOne_vclassify_id() {
        return one_vclassify_id;
    }

    public void setOne_vclassify_id(String one_vclassify_id) {
        this.one_vclassify_id = one_vclassify_id;
    }

    public String getTwo_vclassify_id() {
        return two_vclassify_id;
    }

    public void setTwo_vclassify_id(String two_vclassify_id) {
        this.two_vclassify_id = two_vclassify_id;
    }

    public String getThree_vclassify_id() {
        return three_vclassify_id;
    }

    public void setThree_vclassify_id(String three_vclassify_id) {
        this.three_vclassify_id = three_vclassify_id;
    }

    public String getThree_vclassify_name() {
        return three_vclassify_name;
    }

    public void setThree_vclassify_name(String three_vclassify_name) {
        this.three_vclassify_name = three_vclassify_name;
    }
}
