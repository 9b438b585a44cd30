/*
 * A tutor's public profile. It has follow count and state, live state with the current live's
 * title and number, share address, description texts, and an optional AboutLiveBean. Top-level
 * keys are camelCase apart from share_url, while the nested bean uses underscores. A JSON name
 * that strays from these spellings leaves the field at its default. aboutLive is null when absent,
 * so it must be checked before use.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TutorCourseFragment,
 * TutorDescribeFeagment, TutorDetailsActivity, TutorGoodsFragment).
 */
public class TutorDetailsBean {

    private String name;
    /**
     * The follower count is an int. A setter here updates only this copy, for example after the
     * viewer follows the tutor.
     */
    private int concernNum;
    /**
     * An int follow state that reads 0 when absent. This class gives no meaning to other values.
     */
    private int isConcern;
    private String headImage;
    /**
     * An int live state. It is separate from isLiveTitle and isLiveNumber, which may be null even
     * when this is set.
     */
    private int isLive;
    private String isLiveTitle;
    private String share_url;
    /**
     * parentNumber, isLiveNumber and number are three distinct String identifiers. Nothing here
     * derives one from another.
     */
    private String parentNumber;
    private String isLiveNumber;
    private String number;
    private String introduction;
    private String aptitude;
    private String course;
    /**
     * Null when the JSON has no aboutLive object.
     */
    private AboutLiveBean aboutLive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getIsLiveTitle() {
        return isLiveTitle;
    }

    public void setIsLiveTitle(String isLiveTitle) {
        this.isLiveTitle = isLiveTitle;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getParentNumber() {
        return parentNumber;
    }

    public void setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
    }

    public String getIsLiveNumber() {
        return isLiveNumber;
    }

    public void setIsLiveNumber(String isLiveNumber) {
        this.isLiveNumber = isLiveNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAptitude() {
        return aptitude;
    }

    public void setAptitude(String aptitude) {
        this.aptitude = aptitude;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public AboutLiveBean getAboutLive() {
        return aboutLive;
    }

    public void setAboutLive(AboutLiveBean aboutLive) {
        this.aboutLive = aboutLive;
    }

    /**
     * One live tied to the tutor, with snake_case keys unlike the outer bean. It carries its own
     * parentNumber and number, separate from the outer ones.
     */
    public static class AboutLiveBean {

        private String title;
        private int is_free;
        private String price;
        private int is_vip_view;
        /**
         * A long, so epoch-style values fit. This class does not fix the unit.
         */
        private long start_time;
        private String image_url;
        /**
         * Distinct from TutorDetailsBean.parentNumber. Each is filled from its own level of the
         * JSON.
         */
        private String parentNumber;
        private String number;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_vip_view() {
            return is_vip_view;
        }

        public void setIs_vip_view(int is_vip_view) {
            this.is_vip_view = is_vip_view;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getParentNumber() {
            return parentNumber;
        }

        public void setParentNumber(String parentNumber) {
            this.parentNumber = parentNumber;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
