/*
 * Holds the full detail of one live course: flat display fields, a list of recommended goods, and
 * three nested objects for the tutor, the series and the playback. A caller reaching a nested
 * value, such as getPlay_back_detail().getPlay_url(), must null-check the outer object first,
 * because an absent key leaves it null. Each int flag and counter defaults to 0 and start_time to
 * 0 when missing. The nested classes share simple names with those in InteractLiveCourseDetailBean
 * but are separate types with different fields.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LiveChildChatFragment,
 * LiveChildCourseFragment, LiveChildTutorFragment, LiveDetailV2Activity, …).
 */
public class LiveCourseDetailBean {

    private String image_url;
    private String number;
    private String title;
    private String share_url;
    private int is_free;
    /**
     * A List of GoodsRecommendBean that is null, not empty, when the key is absent, so check
     * before iterating; LivePusherConfigBean stores a field of the same name as a String instead.
     */
    private List<GoodsRecommendBean> live_goods;
    /**
     * camelCase property, so its bound key is liveUserDetail rather than a snake_case form.
     */
    private LiveUserDetailBean liveUserDetail;
    private String tutor_number;
    private int live_status;
    private int is_play_back;
    private String introduce;
    /**
     * view_number is text while collect_number and like_number are ints, so only the latter can be
     * changed arithmetically without parsing.
     */
    private String view_number;
    private int is_user_collect;
    private int collect_number;
    private int is_user_like;
    private int like_number;
    /**
     * A long, so values beyond the int range fit.
     */
    private long start_time;
    private int is_pay;
    /**
     * Course price as text; SeriesDetailsBean carries its own separate price string, and neither
     * is derived from the other.
     */
    private String price;
    private SeriesDetailsBean series_details;
    private int is_vip_view;
    /**
     * pull_url, share_url and introduce_url are plain strings stored as given, with no format
     * check here.
     */
    private String pull_url;
    private int direction_type;
    /**
     * Null when absent; the playback address sits one level down in PlayBackDetailBean.play_url.
     */
    private PlayBackDetailBean play_back_detail;
    /**
     * A section count kept on the outer bean, separate from SeriesDetailsBean, which has no count
     * field of its own.
     */
    private int series_lesson_section_count;
    private String introduce_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public List<GoodsRecommendBean> getLive_goods() {
        return live_goods;
    }

    public void setLive_goods(List<GoodsRecommendBean> live_goods) {
        this.live_goods = live_goods;
    }

    public LiveUserDetailBean getLiveUserDetail() {
        return liveUserDetail;
    }

    public void setLiveUserDetail(LiveUserDetailBean liveUserDetail) {
        this.liveUserDetail = liveUserDetail;
    }

    public String getTutor_number() {
        return tutor_number;
    }

    public void setTutor_number(String tutor_number) {
        this.tutor_number = tutor_number;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getIs_play_back() {
        return is_play_back;
    }

    public void setIs_play_back(int is_play_back) {
        this.is_play_back = is_play_back;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getView_number() {
        return view_number;
    }

    public void setView_number(String view_number) {
        this.view_number = view_number;
    }

    public int getIs_user_collect() {
        return is_user_collect;
    }

    public void setIs_user_collect(int is_user_collect) {
        this.is_user_collect = is_user_collect;
    }

    public int getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(int collect_number) {
        this.collect_number = collect_number;
    }

    public int getIs_user_like() {
        return is_user_like;
    }

    public void setIs_user_like(int is_user_like) {
        this.is_user_like = is_user_like;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public SeriesDetailsBean getSeries_details() {
        return series_details;
    }

    public void setSeries_details(SeriesDetailsBean series_details) {
        this.series_details = series_details;
    }

    public int getIs_vip_view() {
        return is_vip_view;
    }

    public void setIs_vip_view(int is_vip_view) {
        this.is_vip_view = is_vip_view;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public int getDirection_type() {
        return direction_type;
    }

    public void setDirection_type(int direction_type) {
        this.direction_type = direction_type;
    }

    public PlayBackDetailBean getPlay_back_detail() {
        return play_back_detail;
    }

    public void setPlay_back_detail(PlayBackDetailBean play_back_detail) {
        this.play_back_detail = play_back_detail;
    }

    public int getSeries_lesson_section_count() {
        return series_lesson_section_count;
    }

    public void setSeries_lesson_section_count(int series_lesson_section_count) {
        this.series_lesson_section_count = series_lesson_section_count;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    /**
     * Same four fields as InteractLiveCourseDetailBean.LiveUserDetailBean but a different class,
     * so converting between them means copying field by field.
     */
    public static class LiveUserDetailBean {

        private String headimgurl;
        private String username;
        private String introduction;
        private int is_concern_user;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIs_concern_user() {
            return is_concern_user;
        }

        public void setIs_concern_user(int is_concern_user) {
            this.is_concern_user = is_concern_user;
        }
    }

    /**
     * Unlike the interact variant, this series type carries a price and a series_is_free flag but
     * no section_count.
     */
    public static class SeriesDetailsBean {

        private String price;
        /**
         * Series-level free flag kept apart from the outer is_free; neither is computed from the
         * other here.
         */
        private int series_is_free;
        private String goods_number;
        private String title;
        private String image_url;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSeries_is_free() {
            return series_is_free;
        }

        public void setSeries_is_free(int series_is_free) {
            this.series_is_free = series_is_free;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * Wraps a single play_url string, so the source must nest that value inside an object for it
     * to bind.
     */
    public static class PlayBackDetailBean {

        private String play_url;

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
