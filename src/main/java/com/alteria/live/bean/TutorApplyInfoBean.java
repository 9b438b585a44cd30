/*
 * A tutor application form: applicant name, identity card number, address and image address. All
 * are Strings with plain getters and setters.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TutorApplyActivity).
 */
public class TutorApplyInfoBean {

    private String name;
    /**
     * The identity number is kept as given. This bean performs no format check.
     */
    private String id_card;
    private String address;
    private String image_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
