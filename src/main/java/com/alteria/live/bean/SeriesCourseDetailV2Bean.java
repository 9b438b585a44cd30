/*
 * Carries the detail data of one series course: display fields, per-viewer int flags, tutor data,
 * optional group-buying and seckill promotions, a list of contained actions and a list of
 * recommended items. Each nested static type is a standalone bean reached through a field of the
 * outer one, and every accessor simply stores or returns its field with no validation. Promotion
 * objects and both lists stay null when not supplied. Callers must therefore test
 * groupBuyingActivity and seckillActivity for null before reading their times or prices, and check
 * both lists before iterating.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (CourseCatalogAdapter,
 * CourseCatalogFragment, SeriesCommentFragment, SeriesCourseDetailRecommendAdapter, …).
 */
public class SeriesCourseDetailV2Bean {

    /**
     * is_view_tutor and the other is_* flags are ints whose allowed values this class does not
     * define; an omitted flag reads as 0.
     */
    private int is_view_tutor;
    private String url;
    private String title;
    private String image_url;
    private int is_collect;
    private int is_like;
    private int is_pay;
    private int is_free;
    /**
     * Unlike most properties here, these two and recommendVideo are camelCase. When renaming, keep
     * the accessor names in step with the field spelling, since the property name comes from the
     * accessors.
     */
    private GroupBuyingActivityBean groupBuyingActivity;
    private SeckillActivityBean seckillActivity;
    /**
     * tutor_number is a string identifier kept apart from tutor_username and tutor_image_url, and
     * nothing here links them.
     */
    private String tutor_number;
    /**
     * collect_number and like_number are ints, whereas section_count and view_number below are
     * strings, so only the first two support arithmetic without parsing.
     */
    private int collect_number;
    private int like_number;
    private String section_count;
    private String view_number;
    private String tutor_username;
    /**
     * The course price is text. Promotional prices sit in the nested activity beans as separate
     * strings, and nothing here chooses which price is shown.
     */
    private String price;
    private String tutor_image_url;
    private int is_vip_view;
    /**
     * invitation_code and buy_operation are stored verbatim; the bean attaches no meaning or
     * format to either.
     */
    private String invitation_code;
    private String buy_operation;
    /**
     * goods_number is a string identifier that also appears on each ActionBean and
     * RecommendVideoBean. Each entry therefore carries its own key rather than pointing back to
     * this course.
     */
    private String goods_number;
    /**
     * List of contained actions, left null rather than empty when not supplied.
     */
    private List<ActionBean> action;
    private String content_url;
    /**
     * Recommended items, each a RecommendVideoBean, following the same null rule as action.
     */
    private List<RecommendVideoBean> recommendVideo;

    public int getIs_view_tutor() {
        return is_view_tutor;
    }

    public void setIs_view_tutor(int is_view_tutor) {
        this.is_view_tutor = is_view_tutor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public GroupBuyingActivityBean getGroupBuyingActivity() {
        return groupBuyingActivity;
    }

    public void setGroupBuyingActivity(GroupBuyingActivityBean groupBuyingActivity) {
        this.groupBuyingActivity = groupBuyingActivity;
    }

    public SeckillActivityBean getSeckillActivity() {
        return seckillActivity;
    }

    public void setSeckillActivity(SeckillActivityBean seckillActivity) {
        this.seckillActivity = seckillActivity;
    }

    public String getTutor_number() {
        return tutor_number;
    }

    public void setTutor_number(String tutor_number) {
        this.tutor_number = tutor_number;
    }

    public int getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(int collect_number) {
        this.collect_number = collect_number;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public String getSection_count() {
        return section_count;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
    }

    public String getView_number() {
        return view_number;
    }

    public void setView_number(String view_number) {
        this.view_number = view_number;
    }

    public String getTutor_username() {
        return tutor_username;
    }

    public void setTutor_username(String tutor_username) {
        this.tutor_username = tutor_username;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTutor_image_url() {
        return tutor_image_url;
    }

    public void setTutor_image_url(String tutor_image_url) {
        this.tutor_image_url = tutor_image_url;
    }

    public int getIs_vip_view() {
        return is_vip_view;
    }

    public void setIs_vip_view(int is_vip_view) {
        this.is_vip_view = is_vip_view;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getBuy_operation() {
        return buy_operation;
    }

    public void setBuy_operation(String buy_operation) {
        this.buy_operation = buy_operation;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Returns the live list, not a copy, so sorting or filtering it in place changes what every
     * other holder of this bean sees.
     */
    public List<ActionBean> getAction() {
        return action;
    }

    public void setAction(List<ActionBean> action) {
        this.action = action;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public List<RecommendVideoBean> getRecommendVideo() {
        return recommendVideo;
    }

    public void setRecommendVideo(List<RecommendVideoBean> recommendVideo) {
        this.recommendVideo = recommendVideo;
    }

    /**
     * Group-buying offer. goods_price and group_price are both strings, so a difference between
     * them must be computed by parsing. group_of_people_number is also a string, so comparing it
     * with a count needs conversion.
     */
    public static class GroupBuyingActivityBean {

        private String activity_code;
        private String goods_price;
        private String group_price;
        private String group_of_people_number;
        /**
         * start_time and end_time are longs. If the object exists but a time was not supplied,
         * that time reads 0, and this bean never checks that end_time follows start_time.
         */
        private long start_time;
        private long end_time;

        public String getActivity_code() {
            return activity_code;
        }

        public void setActivity_code(String activity_code) {
            this.activity_code = activity_code;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getGroup_of_people_number() {
            return group_of_people_number;
        }

        public void setGroup_of_people_number(String group_of_people_number) {
            this.group_of_people_number = group_of_people_number;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * Seckill offer. seckill_number and sale_order_count are ints, so their difference can be
     * taken without parsing, for example 50 and 12 give 38. This class never checks that the
     * second value stays within the first.
     */
    public static class SeckillActivityBean {

        private String activity_code;
        private int seckill_number;
        private int sale_order_count;
        /**
         * seckill_price is a string, unlike the two counts above, so it needs parsing before any
         * comparison with the course price.
         */
        private String seckill_price;
        private long start_time;
        private long end_time;

        public String getActivity_code() {
            return activity_code;
        }

        public void setActivity_code(String activity_code) {
            this.activity_code = activity_code;
        }

        public int getSeckill_number() {
            return seckill_number;
        }

        public void setSeckill_number(int seckill_number) {
            this.seckill_number = seckill_number;
        }

        public int getSale_order_count() {
            return sale_order_count;
        }

        public void setSale_order_count(int sale_order_count) {
            this.sale_order_count = sale_order_count;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * One action in the course. live_play_status is an int here, while the same-named field in
     * SeriesAudioDetailBean.ActionListBean is a String, so code that reads it from both types must
     * convert.
     */
    public static class ActionBean {

        private int type;
        private String goods_number;
        private int live_play_status;
        /**
         * live_start_time is a long and time is a separate string. Neither is derived from the
         * other, and an omitted live_start_time reads 0.
         */
        private long live_start_time;
        private String time;
        private String title;
        private int is_vip_view;
        private String image_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public int getLive_play_status() {
            return live_play_status;
        }

        public void setLive_play_status(int live_play_status) {
            this.live_play_status = live_play_status;
        }

        public long getLive_start_time() {
            return live_start_time;
        }

        public void setLive_start_time(long live_start_time) {
            this.live_start_time = live_start_time;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_vip_view() {
            return is_vip_view;
        }

        public void setIs_vip_view(int is_vip_view) {
            this.is_vip_view = is_vip_view;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * One recommended item. price and section_count are strings and is_vip_view is an int,
     * matching the types of the same-named outer fields, so values can be copied between them
     * without conversion.
     */
    public static class RecommendVideoBean {

        private String price;
        private int is_vip_view;
        private String section_count;
        private String title;
        /**
         * This field is tutor_name, while the outer bean uses tutor_username; they are separate
         * properties, not aliases.
         */
        private String tutor_name;
        private String image_url;
        private String goods_number;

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
    }
}
