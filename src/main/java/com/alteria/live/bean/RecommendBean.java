/*
 * Models the recommend page reply: a list of banners and a list of sections, each section carrying
 * one optional advert and its own list of videos. Parsing walks three levels deep, from
 * RecommendBean to ClassifyVideoBean to VideoBean or AdvertiBean. Every nested type is a static
 * class, so fastjson can build it without an outer instance. Any list or object whose key is
 * missing stays null, so code walking the tree needs a null check at each level before calling
 * size() or a getter.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (RecommendFragment).
 */
public class RecommendBean {

    /**
     * Order follows the JSON array; nothing here sorts, filters or removes duplicate banners.
     */
    private List<BannerBean> banner;
    private List<ClassifyVideoBean> classify_video;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ClassifyVideoBean> getClassify_video() {
        return classify_video;
    }

    public void setClassify_video(List<ClassifyVideoBean> classify_video) {
        this.classify_video = classify_video;
    }

    /**
     * BannerBean and AdvertiBean share image_url, series_number, number and url. The int, however,
     * is named type here and video_type there, so code handling both must read different getters.
     */
    public static class BannerBean {

        private String image_url;
        /**
         * 0 when the key is absent, which reads the same as an explicit 0.
         */
        private int type;
        private String series_number;
        private String number;
        /**
         * url, number and series_number are separate fields, each filled only from its own key;
         * nothing here chooses between them.
         */
        private String url;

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

        public String getSeries_number() {
            return series_number;
        }

        public void setSeries_number(String series_number) {
            this.series_number = series_number;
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

    /**
     * One section of the page. name and id are text, and zone_type is an int that defaults to 0.
     */
    public static class ClassifyVideoBean {

        /**
         * A single object, not a list; a section whose JSON omits adverti leaves this null.
         */
        private AdvertiBean adverti;
        /**
         * Held per section, so a video listed under two sections is parsed into two separate
         * objects.
         */
        private List<VideoBean> video;
        private String name;
        private int zone_type;
        private String id;

        public AdvertiBean getAdverti() {
            return adverti;
        }

        public void setAdverti(AdvertiBean adverti) {
            this.adverti = adverti;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getZone_type() {
            return zone_type;
        }

        public void setZone_type(int zone_type) {
            this.zone_type = zone_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Nested inside ClassifyVideoBean, so code outside names it
         * RecommendBean.ClassifyVideoBean.AdvertiBean.
         */
        public static class AdvertiBean {

            private String image_url;
            private int video_type;
            private String series_number;
            private String number;
            private String url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getVideo_type() {
                return video_type;
            }

            public void setVideo_type(int video_type) {
                this.video_type = video_type;
            }

            public String getSeries_number() {
                return series_number;
            }

            public void setSeries_number(String series_number) {
                this.series_number = series_number;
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

        /**
         * Has every field of PlateCourseListBean plus type, number and series_number. It is still
         * a separate class, so a VideoBean can't be passed where a PlateCourseListBean is
         * expected.
         */
        public static class VideoBean {

            /**
             * The only int of VideoBean, 0 when missing; the other eight fields are Strings and
             * default to null.
             */
            private int type;
            /**
             * price and section_count stay text, so counting or summing them needs a parse that
             * copes with null.
             */
            private String price;
            private String section_count;
            private String title;
            private String tutor_name;
            private String image_url;
            /**
             * goods_number, number and series_number are three distinct keys; each setter fills
             * only its own field.
             */
            private String goods_number;
            private String number;
            private String series_number;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSection_count() {
                return section_count;
            }

            public void setSection_count(String section_count) {
                this.section_count = section_count;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getSeries_number() {
                return series_number;
            }

            public void setSeries_number(String series_number) {
                this.series_number = series_number;
            }
        }
    }
}
