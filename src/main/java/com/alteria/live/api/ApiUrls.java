/*
 * Builds the full set of HTTP endpoint addresses the client calls, each made by appending a fixed
 * path to one base address. The base comes from the JVM system property alteria.api, with a
 * built-in default when the property is not set. ApiUrls only hands out Endpoints objects, and
 * every accessor builds a new one. That object's construction runs all the field initializers,
 * each reading the base through getBaseUrl. The addresses are therefore fixed per instance when it
 * is created: setting the property affects only instances built afterwards.
 */
package com.alteria.live.api;

/**
 * Static entry point with three accessor names that all delegate to getEndpoints, so callers may
 * use whichever name and get the same kind of result.
 */
public class ApiUrls {
    /**
     * Returns a fresh Endpoints on each call with no caching. Each call re-reads the system
     * property, and each call also pays for building every string field again, so repeated calls
     * in a hot path rebuild well over two hundred concatenations.
     */
    public static Endpoints getEndpoints() {
        return new Endpoints();
    }
    /**
     * Despite the name, this is not a singleton: two calls return different objects, so an
     * identity comparison between them is false. Assigning to a public field of one result has no
     * effect on later results.
     */
    public static Endpoints getInstance() { return getEndpoints(); }
    /**
     * Same delegation as getInstance; it adds no behaviour of its own and returns a new object
     * each time.
     */
    public static Endpoints getUrls() { return getEndpoints(); }

    /**
     * Holds one public, non-final String per endpoint. Instance initializers run in declaration
     * order during construction, and each calls getBaseUrl separately. Many fields share an
     * identical path under different names, so changing a server path means updating every field
     * that repeats it.
     */
    public static final class Endpoints {

        public String getBaseUrl() {
            return System.getProperty("alteria.api", "https://api.service.example");
        }

        /**
         * uploadFile, uploadImageUrl and uploadUrl all resolve to the same v3 upload path.
         */
        public String uploadFile = getBaseUrl() + "/v3/Upload/upload";
        public String uploadImageUrl = getBaseUrl() + "/v3/Upload/upload";
        public String uploadUrl = getBaseUrl() + "/v3/Upload/upload";
        /**
         * Login and exit for the live chat message service are separate paths; sayUrl below posts
         * messages on the same service.
         */
        public String loginUrl = getBaseUrl() + "/v1/livechat/liveChatMessageLogin";
        public String exitUrl = getBaseUrl() + "/v1/livechat/liveChatMessageLoginOut";
        public String sayUrl = getBaseUrl() + "/v1/livechat/liveChatMessageSay";
        /**
         * Reading the barrage list and adding to it use two different paths under /v1/live.
         */
        public String commentDanmuListUrl = getBaseUrl() + "/v1/live/getVideoBarrage";
        public String addCommentDanmuUrl = getBaseUrl() + "/v1/live/addVideoBarrage";
        /**
         * The only address under /v2/record; the v1 and v2 prefixes are chosen field by field, not
         * uniformly.
         */
        public String pageDurationUrl = getBaseUrl() + "/v2/record/addVisitorRecord";
        /**
         * sendSmsCodeUrl and sendSmsUrl are identical, while sendSmsCode further down points to a
         * different path under /v1/home.
         */
        public String sendSmsCodeUrl = getBaseUrl() + "/v1/user_login/sendLoginSms";
        public String sendSmsUrl = getBaseUrl() + "/v1/user_login/sendLoginSms";
        public String smsLoginUrl = getBaseUrl() + "/v1/user_login/appSmsLogin";
        public String passwordLoginUrl = getBaseUrl() + "/v1/user_login/appPasswordLogin";
        /**
         * The login variants (SMS, password, WeChat) each have their own path under
         * /v1/user_login.
         */
        public String wechatLoginUrl = getBaseUrl() + "/v1/user_login/weChatAuthLogin";
        public String userInfoUrl = getBaseUrl() + "/v1/live_anchor_user/getLiveUserInfo";
        /**
         * bindMobileUrl further down reuses this same appBindUnionid path.
         */
        public String bindUserUrl = getBaseUrl() + "/v1/live_anchor_user/appBindUnionid";
        public String unbindUserUrl = getBaseUrl() + "/v1/live_anchor_user/appUnbindUnionid";
        public String setPasswordUrl = getBaseUrl() + "/v1/Live_anchor_user/bindUserPassword";
        public String resetPasswordUrl = getBaseUrl() + "/v1/Live_anchor_user/resetPassword";
        /**
         * tutorApplyStatusUrl further down holds the identical checkLiveUser path.
         */
        public String tutorApplyStateUrl = getBaseUrl() + "/v1/index/checkLiveUser";
        /**
         * collectUrl and cancelCollectUrl share one v1 path, and collect and cancelCollectCourse
         * share one v2 path, so the v1 and v2 pairs reach different services.
         */
        public String collectListUrl = getBaseUrl() + "/v1/VideoItems/collectList";
        public String collectUrl = getBaseUrl() + "/v1/VideoItems/saveCollectIsDeleted";
        public String cancelCollectUrl = getBaseUrl() + "/v1/VideoItems/saveCollectIsDeleted";
        public String collect = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String cancelCollectCourse = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String followTutorListUrl = getBaseUrl() + "/v1/VideoItems/concernTutorList";
        /**
         * followTutorUrl, cancelFollowTutor, tutorFollowUrl, followAddUrl, followCancelUrl,
         * unfollowTutorUrl, followTutor and unfollowTutor all resolve to this one
         * saveConcernTutorType path.
         */
        public String followTutorUrl = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String cancelFollowTutor = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String tutorFollowUrl = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String followAddUrl = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String followCancelUrl = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String unfollowTutorUrl = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        /**
         * Five fields from here through playRecordUrl all resolve to the addUserRecord path.
         */
        public String addWatchRecordUrl = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        public String addWatchRecord = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        public String addViewRecord = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        public String addViewRecordUrl = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        public String playRecordUrl = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        /**
         * Deleting one record, clearing all records and listing them use three distinct paths.
         */
        public String watchRecordDeleteUrl = getBaseUrl() + "/v1/VideoItems/delUserRecord";
        public String watchRecordClearUrl = getBaseUrl() + "/v1/VideoItems/delAllUserRecord";
        public String watchRecordListUrl = getBaseUrl() + "/v1/VideoItems/userRecordList";
        /**
         * Like and cancel like share a v1 path; like and cancelLikeCourse share a different v2
         * path. cancelLike and likeCourse in the interactive section reuse the v2 one.
         */
        public String likeUrl = getBaseUrl() + "/v1/VideoItems/saveVideoLike";
        public String cancelLikeUrl = getBaseUrl() + "/v1/VideoItems/saveVideoLike";
        public String like = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String cancelLikeCourse = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String editUserInfoUrl = getBaseUrl() + "/v1/VideoItems/saveUserInfo";
        /**
         * wxPayUrl points to the video goods pay path. The other pay fields target live, live
         * goods, seckill and group buying pay paths; orderPayUrl is the group buying one.
         */
        public String wxPayUrl = getBaseUrl() + "/v1/pay/appWakeVideoGoodsPay";
        public String appWakeLivePay = getBaseUrl() + "/v1/pay/appWakeLivePay";
        public String appWakeLiveGoodsPay = getBaseUrl() + "/v1/pay/appWakeLiveGoodsPay";
        public String appWakeSeckillPay = getBaseUrl() + "/v1/pay/appWakeSeckillPay";
        public String orderPayUrl = getBaseUrl() + "/v1/pay/appWakeGroupBuyingPay";
        /**
         * getPaidRecord uses the v1 anchor user path, while orderListUrl uses a separate v2 buy
         * path with the same final segment.
         */
        public String getPaidRecord = getBaseUrl() + "/v1/live_anchor_user/getPaidRecord";
        public String orderListUrl = getBaseUrl() + "/v2/buy/getPaidRecord";
        public String updatePasswordUrl = getBaseUrl() + "/v1/live_anchor_user/updatePassword";
        /**
         * useInvitationCode and verifyInvitationCodeUrl resolve to the same
         * addInvitationCodeRecord path.
         */
        public String useInvitationCode = getBaseUrl() + "/v1/index/addInvitationCodeRecord";
        public String verifyInvitationCodeUrl = getBaseUrl() + "/v1/index/addInvitationCodeRecord";
        public String bindMobileUrl = getBaseUrl() + "/v1/live_anchor_user/appBindUnionid";
        public String handle_contact = getBaseUrl() + "/v1/live_anchor_user/userFeedback";
        public String logoutUrl = getBaseUrl() + "/v1/user_login/appSignOut";
        public String orderDetailUrl = getBaseUrl() + "/v1/live_anchor_user/getOrderDetailData";
        public String orderConfirmUrl = getBaseUrl() + "/v1/index/getEasyOrderDetail";
        public String tutorCenter = getBaseUrl() + "/v1/live_anchor_user/getLiveAnchorUserInit";
        /**
         * These two use a /live prefix instead of a version prefix, unlike the surrounding fields.
         */
        public String addLiveUserLive = getBaseUrl() + "/live/live/addLiveUser";
        public String getLiveAnchorUser = getBaseUrl() + "/live/live_anchor_user/getLiveAnchorUser";
        public String updateTutorInfoUrl = getBaseUrl() + "/v1/LiveAnchorUser/updateLiveAnchorUser";
        public String followTutor = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String unfollowTutor = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        /**
         * The agent endpoints list bound students, team members and pending applicants, then read,
         * update and audit single agents.
         */
        public String studentListUrl = getBaseUrl() + "/v1/agent/AgentBindingList";
        public String teamLeaguerListUrl = getBaseUrl() + "/v1/agent/tutorAgentList";
        public String teamLeaguerApplyListUrl = getBaseUrl() + "/v1/agent/tutorNotAuditAgentList";
        public String teamLeaguerInfoUrl = getBaseUrl() + "/v1/agent/agentDetail";
        public String teamLeaguerInfoUpdateUrl = getBaseUrl() + "/v1/agent/saveBindingDayOrDivide";
        public String agentAuditUrl = getBaseUrl() + "/v1/agent/saveAgentAudit";
        /**
         * tutorCertifyUrl uses the v1 addLiveUser path. tutorApplyUrl below uses a v2
         * createLiveUser path, and the deprecated field uses a v2 contract path.
         */
        public String tutorCertifyUrl = getBaseUrl() + "/v1/index/addLiveUser";
        /**
         * Marked deprecated, so the compiler warns wherever this field is used; its path differs
         * from tutorApplyUrl's.
         */
        @Deprecated
        public String createLiveUserContract = getBaseUrl() + "/v2/contract/createLiveUser";
        public String tutorApplyUrl = getBaseUrl() + "/v2/tutor/createLiveUser";
        public String tutorApplyUpdateUrl = getBaseUrl() + "/v2/tutor/editTutorInfoBysign";
        public String tutorApplyStatusUrl = getBaseUrl() + "/v1/index/checkLiveUser";
        public String tutorAgreementUrl = getBaseUrl() + "/v1/versionAgreement/getVersionAgreement";
        // The latest app version (UpdateChecker).
        public String appVersionUrl = getBaseUrl() + "/v1/versionAgreement/getAppVersion";
        /**
         * Live goods listing, adding, editing, detail, putaway and order creation each have their
         * own path. goodsOrderUrl goes to the V2 order creation path.
         */
        public String goodsListUrl = getBaseUrl() + "/v1/LiveGoods/liveGoodsList";
        public String addGoodsUrl = getBaseUrl() + "/v1/LiveGoods/addLiveGoods";
        public String editGoodsUrl = getBaseUrl() + "/v1/LiveGoods/saveLiveGoods";
        public String goodsDetailUrl = getBaseUrl() + "/v1/LiveGoodsDetail/getLiveGoodsDetail";
        public String goodsPutawayUrl = getBaseUrl() + "/v1/LiveGoods/savePutaway";
        public String tutorGoodsUrl = getBaseUrl() + "/v1/LiveGoodsDetail/getTuorLiveGoodsList";
        public String goodsInfoEditUrl = getBaseUrl() + "/v1/LiveGoods/saveLiveGoodsDetail";
        public String goodsOrderUrl = getBaseUrl() + "/v1/live_goods/createLiveGoodsOrderV2";
        public String getAnchorGoodsOrderRecord = getBaseUrl() + "/v1/VideoItems/getAnchorGoodsOrderRecord";
        public String famousTutorListUrl = getBaseUrl() + "/v1/VideoItems/tutorList";
        public String tutorDetailsUrl = getBaseUrl() + "/v1/VideoItems/tutorDetail";
        public String tutorCourseListUrl = getBaseUrl() + "/v1/VideoItems/getTutorCourseList";
        public String tutorRecentLiveUrl = getBaseUrl() + "/v1/live_anchor_user/getTutorRecentLive";
        /**
         * seriesListUrl and seriesCourseListUrl resolve to the same v3 course list path.
         */
        public String seriesListUrl = getBaseUrl() + "/v3/course/getTutorAllCourseList";
        public String seriesCourseListUrl = getBaseUrl() + "/v3/course/getTutorAllCourseList";
        /**
         * Holds the bare base with no path appended. Because getProperty is given a non-null
         * default, the empty-string prefix leaves the text unchanged; baseUrlCopy holds the same
         * value.
         */
        public String baseUrl = "" + getBaseUrl();
        public String baseUrlCopy = "" + getBaseUrl();
        /**
         * Series lesson management has v1 seriesLesson paths and v2 course paths side by side,
         * such as addSeriesLesson and addSeriesCourseUrl.
         */
        public String addSeriesLesson = getBaseUrl() + "/v1/seriesLesson/addSeriesLesson";
        public String addSeriesCourseUrl = getBaseUrl() + "/v2/course/addSeriesLesson";
        public String editSeriesCourse = getBaseUrl() + "/v2/course/editSeriesLesson";
        public String selectableCourseListUrl = getBaseUrl() + "/v1/seriesLesson/getNotInSeriesLessonVideo";
        public String addSeriesSingleCourseUrl = getBaseUrl() + "/v1/seriesLesson/pushLiveInSeriesLesson";
        public String addVideoUrl = getBaseUrl() + "/v1/seriesLesson/addVideoToLesson";
        public String addAudioCourseUrl = getBaseUrl() + "/v3/audio/addAudioToLesson";
        public String addLiveToLesson = getBaseUrl() + "/v1/seriesLesson/addLiveToLesson";
        public String addSeriesCourseLiveUrl = getBaseUrl() + "/v2/course/addLiveToLesson";
        public String removeSeriesCourseUrl = getBaseUrl() + "/v1/seriesLesson/delActionFromSeriesLesson";
        public String seriesCourseDetailUrl = getBaseUrl() + "/v1/seriesLesson/pcGetSeriesLessonDetail";
        /**
         * Starting and ending a live course both go through this single startOrEndLiveCourse path.
         */
        public String updateLiveStatus = getBaseUrl() + "/v1/VideoItems/startOrEndLiveCourse";
        public String editSeriesLessonAction = getBaseUrl() + "/v1/series_lesson/editAction";
        public String editVideoCourseUrl = getBaseUrl() + "/v2/course/editAction";
        /**
         * Despite its name, HTTP_AddAudioCourse points to the edit audio path; adding audio uses
         * addAudioCourseUrl above.
         */
        public String HTTP_AddAudioCourse = getBaseUrl() + "/v3/audio/editAudioToLesson";
        /**
         * editLiveCourseUrl and editLiveAlt are identical.
         */
        public String editLiveCourseUrl = getBaseUrl() + "/v1/live/editLive";
        public String editLiveAlt = getBaseUrl() + "/v1/live/editLive";
        public String editSeriesLessonPageData = getBaseUrl() + "/v1/pc/editSeriesLessonPageData";
        public String seriesCourseDetail = getBaseUrl() + "/v2/course/editSeriesLessonPageData";
        public String liveCourseDetailUrl = getBaseUrl() + "/v1/live/editLivePage";
        public String editActionPage = getBaseUrl() + "/v1/series_lesson/editActionPage";
        public String videoCourseDetailUrl = getBaseUrl() + "/v2/course/editActionPageData";
        public String HTTP_GetEditAudioCourse = getBaseUrl() + "/v3/audio/getEditAudioDetail";
        /**
         * Take off sale and put on sale use separate paths. seriesSaleOffUrl and seriesSaleOnUrl
         * in the interactive section repeat them exactly.
         */
        public String lessonTakeOffSale = getBaseUrl() + "/v2/interaction/setDownSale";
        public String lessonPutOnSale = getBaseUrl() + "/v2/interaction/setUpSale";
        public String signContract = getBaseUrl() + "/v2/user_sign_contract/createUserSignContract";
        /**
         * homeRecommend and homeRecommendUrl are identical.
         */
        public String homeRecommend = getBaseUrl() + "/v1/home/recommendData";
        public String homeRecommendUrl = getBaseUrl() + "/v1/home/recommendData";
        /**
         * getSeriesLessonDetail uses a v1 index path, while seriesDetailUrl uses a different v2
         * path for the same resource name.
         */
        public String getSeriesLessonDetail = getBaseUrl() + "/v1/index/getSeriesLessonDetail";
        public String seriesDetailUrl = getBaseUrl() + "/v2/SeriesDetail/getSeriesLessonDetail";
        public String liveRecordDetailUrl = getBaseUrl() + "/v1/index/getSingleCourseDetail";
        public String audioDetailUrl = getBaseUrl() + "/v3/course/getAudioDetail";
        public String seriesCommentList = getBaseUrl() + "/v1/index/getSeriesLessConmment";
        public String seriesCommentListUrl = getBaseUrl() + "/v1/index/getSeriesLessConmment";
        /**
         * createSeriesOrder and seriesOrderUrl share the original order path; createSeriesOrderUrl
         * below targets the V2 variant instead.
         */
        public String createSeriesOrder = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrder";
        public String seriesOrderUrl = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrder";
        /**
         * Top-level comment lists come from one path and child comments from getParentCommentList.
         * Adding a comment or a child comment posts to the same addVideoComment path.
         */
        public String commentListUrl = getBaseUrl() + "/v1/index/getSingleCourseConmment";
        public String videoCommentListUrl = getBaseUrl() + "/v1/index/getSingleCourseConmment";
        public String childCommentListUrl = getBaseUrl() + "/v1/index/getParentCommentList";
        public String addCommentUrl = getBaseUrl() + "/v1/index/addVideoComment";
        public String addChildCommentUrl = getBaseUrl() + "/v1/index/addVideoComment";
        public String createSeriesOrderUrl = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrderV2";
        /**
         * Each pair here (seckill, group buying, live order) resolves to one path under two names.
         */
        public String createSeckillOrder = getBaseUrl() + "/v1/seckill_activity/createSeckillOrderV2";
        public String createSeriesSeckillOrderUrl = getBaseUrl() + "/v1/seckill_activity/createSeckillOrderV2";
        public String createGroupBuyingOrder = getBaseUrl() + "/v1/group_buying_activity/createGroupBuyingOrder";
        public String createSeriesGroupOrderUrl = getBaseUrl() + "/v1/group_buying_activity/createGroupBuyingOrder";
        public String createVideoOrderUrl = getBaseUrl() + "/v1/video_goods/createSectionGoodsOrder";
        public String audioOrderUrl = getBaseUrl() + "/v3/order/createAudioGoodsOrder";
        public String createLiveOrderUrl = getBaseUrl() + "/v1/live/createLiveGoodsOrderV2";
        public String createLiveOrder = getBaseUrl() + "/v1/live/createLiveGoodsOrderV2";
        public String liveCourseDetail = getBaseUrl() + "/v1/index/getLiveCoursePullDetail";
        /**
         * childClassifyUrl and classSubListUrl share the second-level classify path.
         * classCourseListUrl and courseListUrl share the v2 course list path.
         */
        public String homeTabUrl = getBaseUrl() + "/v1/index/getVclassify";
        public String childClassifyUrl = getBaseUrl() + "/v1/index/getTwoVclassify";
        public String classSubListUrl = getBaseUrl() + "/v1/index/getTwoVclassify";
        public String classifyCourseListUrl = getBaseUrl() + "/v1/index/getVideoByVclassifyId";
        public String classCourseListUrl = getBaseUrl() + "/v2/course/getVideoListByVclassify";
        public String courseListUrl = getBaseUrl() + "/v2/course/getVideoListByVclassify";
        public String courseClassifyUrl = getBaseUrl() + "/v2/course/getVclassfyList";
        public String liveListUrl = getBaseUrl() + "/v1/index/getLiveList";
        public String tutorCourseList = getBaseUrl() + "/v1/index/getTutorCourseList";
        public String mainAdUrl = getBaseUrl() + "/v1/VideoItems/getRecommendAdverti";
        public String liveCourseListUrl = getBaseUrl() + "/v1/index/getLiveCourseAllList";
        /**
         * Four fields, from commentLikeUrl through likeCommentUrl, resolve to the single
         * likeComment path.
         */
        public String commentLikeUrl = getBaseUrl() + "/v1/index/likeComment";
        public String cancelCommentLikeUrl = getBaseUrl() + "/v1/index/likeComment";
        public String unlikeCommentUrl = getBaseUrl() + "/v1/index/likeComment";
        public String likeCommentUrl = getBaseUrl() + "/v1/index/likeComment";
        public String plateCourseListUrl = getBaseUrl() + "/v1/PlateVideo/getPlateVideoList";
        public String plateCourseList = getBaseUrl() + "/v1/PlateVideo/getPlateVideoList";
        /**
         * Training listing, detail and enrollment are separate paths; liveWxPayUrl points to the
         * training pay path.
         */
        public String trainingListUrl = getBaseUrl() + "/v1/home/getTrainingList";
        public String enrollDetailUrl = getBaseUrl() + "/v1/training/getTrainingDetail";
        public String trainingEnroll = getBaseUrl() + "/v1/training/createTrainingOrderV2";
        public String liveWxPayUrl = getBaseUrl() + "/v1/pay/appWakeTrainingPay";
        /**
         * Differs from sendSmsCodeUrl and sendSmsUrl, which use the user_login path.
         */
        public String sendSmsCode = getBaseUrl() + "/v1/home/sendSmsCode";
        public String walletBillUrl = getBaseUrl() + "/v1/live_anchor_user/getTutorBillData";
        public String incomeStatisticsUrl = getBaseUrl() + "/v1/live_anchor_user/getTutorFinanceData";
        /**
         * VIP cards are listed, ordered and paid through three separate paths.
         */
        public String vipList = getBaseUrl() + "/v1/vip_card/getVipCard";
        public String addOrder = getBaseUrl() + "/v1/vip_card/createVipCardOrder";
        public String payWx = getBaseUrl() + "/v1/pay/appWakeVipPay";
        /**
         * Group buying detail is fetched by main code through one path and by order number through
         * another.
         */
        public String getGroupBuyingOrderDetailByMainCode = getBaseUrl() + "/v1/group_buying_activity/getGroupBuyingOrderDetailByMainCode";
        public String groupBuyDetailUrl = getBaseUrl() + "/v1/group_buying_activity/getGroupBuyingOrderDetailByOrderNumber";
        /**
         * storeCoursePoster, coursePoster and packageCoursePoster share one v1 poster path, and
         * courseDetailsPoster uses a v2 path.
         */
        public String storeCoursePoster = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String coursePoster = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String courseDetailsPoster = getBaseUrl() + "/v2/poster/createCoursePoster";
        public String packageCoursePoster = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String makeMoneyPoster = getBaseUrl() + "/v1/CreatePoster/createGroupPoster";
        /**
         * invitationPoster, allSharePoster and createInvitationPosterAlt2 are identical. The two
         * fields after them share the v3 generatePoster path.
         */
        public String invitationPoster = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String allSharePoster = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String createInvitationPosterAlt2 = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String liveCoursePoster = getBaseUrl() + "/v3/SeriesChildClass/generatePoster";
        public String replayPoster = getBaseUrl() + "/v3/SeriesChildClass/generatePoster";
        public String mainMenuUrl = getBaseUrl() + "/v1/nav/getNavList";
        /**
         * The first two use v1 series paths; seriesDetail uses the v3 course preview detail path.
         */
        public String getSeriesLessonDetailSeries = getBaseUrl() + "/v1/series/getSeriesLessonDetail";
        public String getSeriesLessonByPreviewDetail = getBaseUrl() + "/v1/series/getSeriesLessonByPreviewDetail";
        public String seriesDetail = getBaseUrl() + "/v3/course/getSeriesLessonByPreviewDetail";
        public String tutorApplyInfoUrl = getBaseUrl() + "/v2/LiveUser/getCreateLiveUserDetail";
        public String videoDetailUrl = getBaseUrl() + "/v1/VideoDetail/getSingleCourseDetail";
        /**
         * Contract detail uses the v2 tutor path, alongside tutorApplyUrl and tutorApplyUpdateUrl.
         */
        public String contract = getBaseUrl() + "/v2/tutor/lookContractDetail";

        //互动课相关接口
        public String interactLiveAdd = getBaseUrl() + "/v2/interaction/addInteractionLiveToLesson";
        /**
         * The v2 interaction endpoints begin with interactLiveAdd just above this field, which
         * edits rather than adds despite its name.
         */
        public String URL_SERIES_ADD_INTERACT_LIVE = getBaseUrl() + "/v2/interaction/editInteractionLiveToLesson";
        public String interactionLiveInfoUrl = getBaseUrl() + "/v2/InteractionDetail/getInteractionLiveDetail";
        public String interactionLiveRoomUserUrl = getBaseUrl() + "/v2/interaction/userStartInteractionLive";
        public String interactLivePlay = getBaseUrl() + "/v2/interaction/startInteractionLive";
        public String seriesManageInfo = getBaseUrl() + "/v3/course/getSeriesDetailByActionList";
        /**
         * Differs from interactionLiveInfoUrl: that one uses the InteractionDetail path and this
         * one the interaction path.
         */
        public String URL_INTERACT_LIVE_INFO = getBaseUrl() + "/v2/interaction/getInteractionLiveDetail";
        public String seriesActionRemove = getBaseUrl() + "/v2/interaction/delVideoGroupAction";
        public String seriesSaleOffUrl = getBaseUrl() + "/v2/interaction/setDownSale";
        public String seriesSaleOnUrl = getBaseUrl() + "/v2/interaction/setUpSale";
        /**
         * These four repeat the v2 like and collect paths defined earlier under other names.
         */
        public String cancelLike = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String likeCourse = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String cancelCollect = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String collectCourse = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String interactionLiveCreateOrderUrl = getBaseUrl() + "/v2/order/createInteractionGoodsOrder";
        public String getInteractionLiveTime = getBaseUrl() + "/v2/interaction/getInteractionLiveTime";
        public String getInteractionLiveOnlineNumber = getBaseUrl() + "/v2/interaction/getInteractionLiveOnlineNumber";
        public String interactionLiveAppointmentUrl = getBaseUrl() + "/v2/interaction/addUserAppointment";
        public String tabClassListUrl = getBaseUrl() + "/v2/course/getVclassfyList";
        /**
         * The search endpoints read history and keywords, run a search and clear history under
         * /v3/SearchRecord.
         */
        public String searchKeywordUrl = getBaseUrl() + "/v3/SearchRecord/getSearchRecordAndKeyWord";
        public String searchUrl = getBaseUrl() + "/v3/SearchRecord/searchByKeyWord";
        public String clearSearchHistoryUrl = getBaseUrl() + "/v3/SearchRecord/deteleUserKeyWord";


        //新版互动课相关接口
        public String interactTypeListUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionTypeList";
        /**
         * The v3 InteractiveCourse section starts with interactTypeListUrl just above; it and the
         * next three fields share one type list path.
         */
        public String interactLiveTypeUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionTypeList";
        public String interactTypeList = getBaseUrl() + "/v3/InteractiveCourse/getInteractionTypeList";
        public String URL_INTERACT_TYPE_LIST = getBaseUrl() + "/v3/InteractiveCourse/getInteractionTypeList";
        public String addInteractCourseUrl = getBaseUrl() + "/v3/InteractiveCourse/addInteractionType";
        public String editInteractCourseUrl = getBaseUrl() + "/v3/InteractiveCourse/editInteractionType";
        public String interactCourseList = getBaseUrl() + "/v3/InteractiveCourse/getInteractiveCourseList";
        public String seriesClassDetailUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionDetailStudent";
        /**
         * seriesClassSaleUrl and interactSaleState share one path for both up and down sale.
         */
        public String seriesClassSaleUrl = getBaseUrl() + "/v3/InteractiveCourse/interactionUpAndDown";
        public String interactSaleState = getBaseUrl() + "/v3/InteractiveCourse/interactionUpAndDown";
        public String seriesClassManageUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionManage";
        public String interactCourseManageUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionManage";
        public String interactCourseInfoUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionDetail";
        public String childCourseDetailUrl = getBaseUrl() + "/v3/InteractiveCourse/getInteractionDetail";
        /**
         * Child classes are added, edited, read, deleted and toggled for sale through separate
         * SeriesChildClass paths.
         */
        public String addChildCourseUrl = getBaseUrl() + "/v3/SeriesChildClass/addSeriesChildClass";
        public String interactChildCourseEdit = getBaseUrl() + "/v3/SeriesChildClass/editSeriesChildClass";
        public String interactChildCourseInfo = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildInfo";
        public String seriesChildClassDelUrl = getBaseUrl() + "/v3/SeriesChildClass/deleteSeriesChildClass";
        public String seriesChildClassSaleUrl = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassUpAndDown";
        /**
         * Schedule list, add, edit and delete each have a path; scheduleTimeCheckUrl below checks
         * scheduling separately.
         */
        public String seriesScheduleListUrl = getBaseUrl() + "/v3/SeriesChildClass/schedulingList";
        public String seriesScheduleAddUrl = getBaseUrl() + "/v3/SeriesChildClass/addScheduling";
        public String paidMemberListUrl = getBaseUrl() + "/v3/InteractiveCourse/getPurchaseList";
        public String seriesScheduleEditUrl = getBaseUrl() + "/v3/SeriesChildClass/editScheduling";
        public String seriesScheduleDeleteUrl = getBaseUrl() + "/v3/SeriesChildClass/deleteScheduling";
        /**
         * appointmentUrl, seriesSchedulingAppointmentUrl and appointSchedulingUrl resolve to the
         * same addAppointment path.
         */
        public String appointmentUrl = getBaseUrl() + "/v3/SeriesChildClass/addAppointment";
        public String seriesSchedulingAppointmentUrl = getBaseUrl() + "/v3/SeriesChildClass/addAppointment";
        public String appointSchedulingUrl = getBaseUrl() + "/v3/SeriesChildClass/addAppointment";
        public String seriesSchedulingListUrl = getBaseUrl() + "/v3/SeriesChildClass/getAppointmentList";
        public String seriesChildClassDetailTutorUrl = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildClassDetail";
        /**
         * incrOrDecrOnlineNumberAlt below holds this same path, which serves both increment and
         * decrement.
         */
        public String liveNumsUrl = getBaseUrl() + "/v3/SeriesChildClass/incrOrDecrOnlineNumber";
        public String createOrderUrl = getBaseUrl() + "/v3/InteractiveCourse/createInteractionOrder";
        public String createOrder = getBaseUrl() + "/v3/InteractiveCourse/createInteractionOrder";
        public String scheduleTimeCheckUrl = getBaseUrl() + "/v3/SeriesChildClass/checkScheduling";
        /**
         * Each like or collect add and cancel pair here, for courses and child classes alike,
         * shares one path.
         */
        public String likeAddUrl = getBaseUrl() + "/v3/InteractiveCourse/interactionLike";
        public String likeCancelUrl = getBaseUrl() + "/v3/InteractiveCourse/interactionLike";
        public String collectAddUrl = getBaseUrl() + "/v3/InteractiveCourse/interactionCollection";
        public String collectCancelUrl = getBaseUrl() + "/v3/InteractiveCourse/interactionCollection";
        public String interactChildClassDetail = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildClassDetailStudent";
        public String interactChildClassLike = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassLike";
        public String interactChildClassCancelLike = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassLike";
        public String interactChildClassCollect = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassCollection";
        public String interactChildClassCancelCollect = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassCollection";
        public String presetMemberUrl = getBaseUrl() + "/v3/SeriesChildClass/appointmentStudent";
        /**
         * mineAllCourseUrl, paidCourseListUrl and mineInteractCourseUrl resolve to the same
         * myCourse path.
         */
        public String mineAllCourseUrl = getBaseUrl() + "/v3/SeriesChildClass/myCourse";
        public String paidCourseListUrl = getBaseUrl() + "/v3/SeriesChildClass/myCourse";
        public String mineInteractCourseUrl = getBaseUrl() + "/v3/SeriesChildClass/myCourse";
        public String appointmentMembersUrl = getBaseUrl() + "/v3/SeriesChildClass/appointmentList";
        /**
         * Four fields, from seriesChildClassRoomInfoUrl through liveRoomConfigUrl, share the
         * getRoomInfo path.
         */
        public String seriesChildClassRoomInfoUrl = getBaseUrl() + "/v3/SeriesChildClass/getRoomInfo";
        public String joinInteractRoom = getBaseUrl() + "/v3/SeriesChildClass/getRoomInfo";
        public String joinPaidCourseUrl = getBaseUrl() + "/v3/SeriesChildClass/getRoomInfo";
        public String liveRoomConfigUrl = getBaseUrl() + "/v3/SeriesChildClass/getRoomInfo";
        /**
         * freeCountUrl, freeLiveCount and freeLiveCountUrl are identical.
         */
        public String freeCountUrl = getBaseUrl() + "/v3/SeriesChildClass/getTutorFreeNums";
        public String freeLiveCount = getBaseUrl() + "/v3/SeriesChildClass/getTutorFreeNums";
        public String freeLiveCountUrl = getBaseUrl() + "/v3/SeriesChildClass/getTutorFreeNums";
        public String liveStatusUrl = getBaseUrl() + "/v3/SeriesChildClass/editSchedulingStatus";
        public String incrOrDecrOnlineNumberAlt = getBaseUrl() + "/v3/SeriesChildClass/incrOrDecrOnlineNumber";



        //积分商城接口
        public String otherOrderDetailUrl = getBaseUrl() + "/v3/order/IntegralGoodsOrderDetail";
        /**
         * Points mall order detail and pay endpoints live under /v3/order, next to the audio order
         * path used by audioOrderUrl.
         */
        public String otherOrderPayUrl = getBaseUrl() + "/v3/order/appWakeIntegralGoodsPay";
    }
}
