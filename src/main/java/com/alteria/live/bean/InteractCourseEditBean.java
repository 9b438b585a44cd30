/*
 * Maps the payload for editing a course onto a bean. It holds the course's text and images, price
 * settings and three category levels. Each level is a list of its own nested id class, and only
 * the third level also carries a name. Lists are null when absent, and numeric flags default to 0.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseChildAddActivity,
 * InteractCourseEditActivity).
 */
public class InteractCourseEditBean {

    private String image_url;
    private String course_image_url;
    private String title;
    private String description;
    /**
     * Each category level has its own element type, so the lists cannot be swapped even though the
     * first two classes hold only an id.
     */
    private List<VclassifyIdBean> vclassify_id;
    private List<TwoVclassifyIdBean> two_vclassify_id;
    private List<ThreeVclassifyIdBean> three_vclassify_id;
    /**
     * Primitive int, so an absent key reads as 0.
     */
    private int interaction_type_id;
    private String price;
    /**
     * int here, while the detail beans keep plan_count as a String.
     */
    private int plan_count;
    private int is_free;
    /**
     * int here but a String in InteractCourseChildDetailBean's SeriesClassInfoBean, so the same
     * key is read with different types.
     */
    private int is_promote;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCourse_image_url() {
        return course_image_url;
    }

    public void setCourse_image_url(String course_image_url) {
        this.course_image_url = course_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<VclassifyIdBean> getVclassify_id() {
        return vclassify_id;
    }

    public void setVclassify_id(List<VclassifyIdBean> vclassify_id) {
        this.vclassify_id = vclassify_id;
    }

    public List<TwoVclassifyIdBean> getTwo_vclassify_id() {
        return two_vclassify_id;
    }

    public void setTwo_vclassify_id(List<TwoVclassifyIdBean> two_vclassify_id) {
        this.two_vclassify_id = two_vclassify_id;
    }

    public List<ThreeVclassifyIdBean> getThree_vclassify_id() {
        return three_vclassify_id;
    }

    public void setThree_vclassify_id(List<ThreeVclassifyIdBean> three_vclassify_id) {
        this.three_vclassify_id = three_vclassify_id;
    }

    public int getInteraction_type_id() {
        return interaction_type_id;
    }

    public void setInteraction_type_id(int interaction_type_id) {
        this.interaction_type_id = interaction_type_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPlan_count() {
        return plan_count;
    }

    public void setPlan_count(int plan_count) {
        this.plan_count = plan_count;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(int is_promote) {
        this.is_promote = is_promote;
    }

    /**
     * Single-field element of vclassify_id; static nested so it can be instantiated without an
     * outer object.
     */
    public static class VclassifyIdBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class TwoVclassifyIdBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Unlike the two other levels, entries here also carry a name, so the third level can be
     * labeled without a separate lookup.
     */
    public static class ThreeVclassifyIdBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
