/*
 * Models a page payload in two parts: a banner block wrapping a list of banner entries, and a list
 * of sections. Each section has a name, a style_type, its own item list and an optional advert.
 * fastjson builds the nested objects from the field types of the lists, so the generic element
 * types here decide which class each JSON object becomes. Every nested class is static, so it can
 * be created without an enclosing instance. A missing block leaves its reference null, which
 * callers must check before walking the banner or section lists.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (CommonFragment,
 * PageAdvertAdapter, PageItem1Adapter, PageItem2Adapter, …).
 */
public class FragmentPageDataBean {

    /**
     * This is null when the payload has no banner key. An empty banner_list inside a present
     * banner is a separate case.
     */
    private BannerBean banner;
    /**
     * Each element is a section. Its order is the JSON array order, since nothing here sorts.
     */
    private List<ListBeanX> list;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Describes one section. Its own list field shares the name "list" with the outer field but
     * holds item beans, not sections.
     */
    public static class ListBeanX {

        private String name;
        /**
         * style_type is text, so any comparison against it must be a string comparison, not a
         * numeric one.
         */
        private String style_type;
        private List<ListBean> list;
        /**
         * The advert object is independent of the item list, so a section may carry either one,
         * both or neither.
         */
        private AdvertiBean adverti;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStyle_type() {
            return style_type;
        }

        public void setStyle_type(String style_type) {
            this.style_type = style_type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public AdvertiBean getAdverti() {
            return adverti;
        }

        public void setAdverti(AdvertiBean adverti) {
            this.adverti = adverti;
        }

        /**
         * A single flat item class serves every section. Any field the server leaves out stays
         * null (strings) or 0 (ints), so readers should expect partly filled items.
         */
        public static class ListBean {

            private String title;
            /**
             * type is a primitive int read straight from JSON. It is 0 when absent, and this class
             * assigns no meaning to any value.
             */
            private int type;
            private String number;
            private String url;
            private String name;
            private String icon_image_url;
            private String price;
            /**
             * This is an int flag defaulting to 0; no range is enforced here.
             */
            private int is_vip_view;
            /**
             * The section count is text, not a number.
             */
            private String section_count;
            private String tutor_name;
            private String image_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon_image_url() {
                return icon_image_url;
            }

            public void setIcon_image_url(String icon_image_url) {
                this.icon_image_url = icon_image_url;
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

            public String getSection_count() {
                return section_count;
            }

            public void setSection_count(String section_count) {
                this.section_count = section_count;
            }

            public String getTutor_name() {
                return tutor_name;
            }

            public void setTutor_name(String tutor_name) {
                this.tutor_name = tutor_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * Holds the advert attached to a section. Only the pc_ prefixed URL and image fields exist
         * here; there are no other platform variants.
         */
        public static class AdvertiBean {

            /**
             * video_type is a primitive int and is 0 when the key is missing.
             */
            private int video_type;
            private String number;
            private String pc_url;
            private String pc_image_url;

            public int getVideo_type() {
                return video_type;
            }

            public void setVideo_type(int video_type) {
                this.video_type = video_type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPc_url() {
                return pc_url;
            }

            public void setPc_url(String pc_url) {
                this.pc_url = pc_url;
            }

            public String getPc_image_url() {
                return pc_image_url;
            }

            public void setPc_image_url(String pc_image_url) {
                this.pc_image_url = pc_image_url;
            }
        }
    }

    /**
     * Wraps the banner entries in one more object, matching a JSON shape of banner → banner_list →
     * entries.
     */
    public static class BannerBean {

        private List<BannerListBean> banner_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * Holds one banner entry with an image, a type, a number and a URL. The getters are
         * ordered differently from the fields, but fastjson maps by name, so order does not
         * matter.
         */
        public static class BannerListBean {

            /**
             * type defaults to 0, and number and url stay null when the JSON omits them.
             */
            private int type;
            private String number;
            private String url;
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
