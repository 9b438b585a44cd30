package com.alteria.live.api;

/**
 * Holds the service's request URLs. There is no shared instance: each getEndpoints call builds a
 * fresh Endpoints, so every URL string is rebuilt on every call.
 */
public class ApiUrls {
    /**
     * Returns a new object each time. The fields are public and not final, so a value assigned on
     * one returned object is not seen through any other. Callers that keep one instance share only
     * that instance's edits.
     */
    public static Endpoints getEndpoints() {
        return new Endpoints();
    }

    /**
     * Every field below is set by an instance initializer that calls getBaseUrl. This works
     * because getBaseUrl reads no field, so reordering the fields or moving the method changes
     * nothing. If getBaseUrl ever read a String field of this class, the initializers above that
     * field would see null.
     */
    public static final class Endpoints {

        public String getBaseUrl() {
            return "https://api.service.example";
        }

        /**
         * Path segments are sent exactly as written, including case and spelling. URL paths are
         * case sensitive, so "/v1/live_anchor_user" and "/v1/Live_anchor_user" further down are
         * distinct paths to the client.
         */
        public String uploadFile = getBaseUrl() + "/v3/Upload/upload";
        public String liveChatLogin = getBaseUrl() + "/v1/livechat/liveChatMessageLogin";
        public String liveChatLogout = getBaseUrl() + "/v1/livechat/liveChatMessageLoginOut";
        public String liveChatSend = getBaseUrl() + "/v1/livechat/liveChatMessageSay";
        public String videoBarrageList = getBaseUrl() + "/v1/live/getVideoBarrage";
        public String addVideoBarrage = getBaseUrl() + "/v1/live/addVideoBarrage";
        public String addVisitorRecord = getBaseUrl() + "/v2/record/addVisitorRecord";
        public String sendLoginSms = getBaseUrl() + "/v1/user_login/sendLoginSms";
        public String appSmsLogin = getBaseUrl() + "/v1/user_login/appSmsLogin";
        public String appPasswordLogin = getBaseUrl() + "/v1/user_login/appPasswordLogin";
        public String weChatAuthLogin = getBaseUrl() + "/v1/user_login/weChatAuthLogin";
        public String getLiveUserInfo = getBaseUrl() + "/v1/live_anchor_user/getLiveUserInfo";
        public String appBindUnionid = getBaseUrl() + "/v1/live_anchor_user/appBindUnionid";
        /**
         * This path capitalizes "Live_anchor_user" while most neighbours use lower case. The
         * client sends it as written, so keep it as written.
         */
        public String bindUserPassword = getBaseUrl() + "/v1/Live_anchor_user/bindUserPassword";
        public String resetPassword = getBaseUrl() + "/v1/Live_anchor_user/resetPassword";
        public String checkLiveUser = getBaseUrl() + "/v1/index/checkLiveUser";
        public String collectList = getBaseUrl() + "/v1/VideoItems/collectList";
        public String saveCollectIsDeleted = getBaseUrl() + "/v1/VideoItems/saveCollectIsDeleted";
        /**
         * Same URL as saveCollectIsDeleted. The two fields are separate strings, so a path change
         * must be made in both; otherwise callers of the untouched one keep the old path.
         */
        public String saveCollectIsDeletedAlt = getBaseUrl() + "/v1/VideoItems/saveCollectIsDeleted";
        public String saveCollectCourse = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String concernTutorList = getBaseUrl() + "/v1/VideoItems/concernTutorList";
        public String saveConcernTutorType = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        /**
         * Same URL as saveConcernTutorType. saveConcernTutorTypeAlt2 and saveConcernTutorTypeAlt3
         * further down repeat it again, so all four must change together.
         */
        public String saveConcernTutorTypeAlt = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String addUserRecord = getBaseUrl() + "/v1/VideoItems/addUserRecord";
        public String delUserRecord = getBaseUrl() + "/v1/VideoItems/delUserRecord";
        public String delAllUserRecord = getBaseUrl() + "/v1/VideoItems/delAllUserRecord";
        public String userRecordList = getBaseUrl() + "/v1/VideoItems/userRecordList";
        public String saveVideoLike = getBaseUrl() + "/v1/VideoItems/saveVideoLike";
        public String saveVideoLikeAlt = getBaseUrl() + "/v1/VideoItems/saveVideoLike";
        public String saveLikeCourse = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String saveUserInfo = getBaseUrl() + "/v1/VideoItems/saveUserInfo";
        public String appWakeVideoGoodsPay = getBaseUrl() + "/v1/pay/appWakeVideoGoodsPay";
        public String appWakeLivePay = getBaseUrl() + "/v1/pay/appWakeLivePay";
        public String appWakeLiveGoodsPay = getBaseUrl() + "/v1/pay/appWakeLiveGoodsPay";
        public String appWakeSeckillPay = getBaseUrl() + "/v1/pay/appWakeSeckillPay";
        public String appWakeGroupBuyingPay = getBaseUrl() + "/v1/pay/appWakeGroupBuyingPay";
        public String getPaidRecord = getBaseUrl() + "/v1/live_anchor_user/getPaidRecord";
        public String getPaidRecordV2 = getBaseUrl() + "/v2/buy/getPaidRecord";
        public String updatePassword = getBaseUrl() + "/v1/live_anchor_user/updatePassword";
        public String addInvitationCodeRecord = getBaseUrl() + "/v1/index/addInvitationCodeRecord";
        public String appBindUnionidAlt = getBaseUrl() + "/v1/live_anchor_user/appBindUnionid";
        public String userFeedback = getBaseUrl() + "/v1/live_anchor_user/userFeedback";
        public String appSignOut = getBaseUrl() + "/v1/user_login/appSignOut";
        public String getOrderDetailData = getBaseUrl() + "/v1/live_anchor_user/getOrderDetailData";
        public String getEasyOrderDetail = getBaseUrl() + "/v1/index/getEasyOrderDetail";
        public String getLiveAnchorUserInit = getBaseUrl() + "/v1/live_anchor_user/getLiveAnchorUserInit";
        /**
         * Unlike most entries, this path starts with "/live" instead of a version segment.
         * addLiveUserIndex below uses "/v1/index/addLiveUser", which is a different path despite
         * the same last segment.
         */
        public String addLiveUserLive = getBaseUrl() + "/live/live/addLiveUser";
        public String getLiveAnchorUser = getBaseUrl() + "/live/live_anchor_user/getLiveAnchorUser";
        public String updateLiveAnchorUser = getBaseUrl() + "/v1/LiveAnchorUser/updateLiveAnchorUser";
        public String saveConcernTutorTypeAlt2 = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String saveConcernTutorTypeAlt3 = getBaseUrl() + "/v1/VideoItems/saveConcernTutorType";
        public String agentBindingList = getBaseUrl() + "/v1/agent/AgentBindingList";
        public String tutorAgentList = getBaseUrl() + "/v1/agent/tutorAgentList";
        public String tutorNotAuditAgentList = getBaseUrl() + "/v1/agent/tutorNotAuditAgentList";
        public String agentDetail = getBaseUrl() + "/v1/agent/agentDetail";
        public String saveBindingDayOrDivide = getBaseUrl() + "/v1/agent/saveBindingDayOrDivide";
        public String saveAgentAudit = getBaseUrl() + "/v1/agent/saveAgentAudit";
        public String addLiveUserIndex = getBaseUrl() + "/v1/index/addLiveUser";
        /**
         * Marked deprecated, so any use raises a compiler warning. It is still initialized like
         * every other field. createTutorLiveUser below targets "/v2/tutor/createLiveUser".
         */
        @Deprecated
        public String createLiveUserContract = getBaseUrl() + "/v2/contract/createLiveUser";
        public String createTutorLiveUser = getBaseUrl() + "/v2/tutor/createLiveUser";
        public String editTutorInfoBySign = getBaseUrl() + "/v2/tutor/editTutorInfoBysign";
        public String checkLiveUserAlt = getBaseUrl() + "/v1/index/checkLiveUser";
        public String getVersionAgreement = getBaseUrl() + "/v1/versionAgreement/getVersionAgreement";
        public String liveGoodsList = getBaseUrl() + "/v1/LiveGoods/liveGoodsList";
        public String addLiveGoods = getBaseUrl() + "/v1/LiveGoods/addLiveGoods";
        public String saveLiveGoods = getBaseUrl() + "/v1/LiveGoods/saveLiveGoods";
        public String getLiveGoodsDetail = getBaseUrl() + "/v1/LiveGoodsDetail/getLiveGoodsDetail";
        public String savePutaway = getBaseUrl() + "/v1/LiveGoods/savePutaway";
        /**
         * The path reads "getTuorLiveGoodsList", spelled differently from the field name. The
         * server receives the path, not the field name.
         */
        public String getTutorLiveGoodsList = getBaseUrl() + "/v1/LiveGoodsDetail/getTuorLiveGoodsList";
        public String saveLiveGoodsDetail = getBaseUrl() + "/v1/LiveGoods/saveLiveGoodsDetail";
        public String createLiveGoodsOrderV2 = getBaseUrl() + "/v1/live_goods/createLiveGoodsOrderV2";
        public String getAnchorGoodsOrderRecord = getBaseUrl() + "/v1/VideoItems/getAnchorGoodsOrderRecord";
        public String tutorList = getBaseUrl() + "/v1/VideoItems/tutorList";
        public String tutorDetail = getBaseUrl() + "/v1/VideoItems/tutorDetail";
        public String getTutorCourseList = getBaseUrl() + "/v1/VideoItems/getTutorCourseList";
        public String getTutorRecentLive = getBaseUrl() + "/v1/live_anchor_user/getTutorRecentLive";
        public String getTutorAllCourseList = getBaseUrl() + "/v3/course/getTutorAllCourseList";
        /**
         * The bare base with no path, for callers that append their own. baseUrlCopy holds the
         * same text. Assigning either one does not move any other URL here, because the other
         * fields call getBaseUrl directly.
         */
        public String baseUrl = "" + getBaseUrl();
        public String baseUrlCopy = "" + getBaseUrl();
        public String addSeriesLesson = getBaseUrl() + "/v1/seriesLesson/addSeriesLesson";
        public String addSeriesLessonV2 = getBaseUrl() + "/v2/course/addSeriesLesson";
        public String editSeriesLesson = getBaseUrl() + "/v2/course/editSeriesLesson";
        public String getNotInSeriesLessonVideo = getBaseUrl() + "/v1/seriesLesson/getNotInSeriesLessonVideo";
        public String pushLiveInSeriesLesson = getBaseUrl() + "/v1/seriesLesson/pushLiveInSeriesLesson";
        public String addVideoToLesson = getBaseUrl() + "/v1/seriesLesson/addVideoToLesson";
        public String addAudioToLesson = getBaseUrl() + "/v3/audio/addAudioToLesson";
        public String addLiveToLesson = getBaseUrl() + "/v1/seriesLesson/addLiveToLesson";
        public String addLiveToLessonV2 = getBaseUrl() + "/v2/course/addLiveToLesson";
        public String delActionFromSeriesLesson = getBaseUrl() + "/v1/seriesLesson/delActionFromSeriesLesson";
        public String pcGetSeriesLessonDetail = getBaseUrl() + "/v1/seriesLesson/pcGetSeriesLessonDetail";
        public String startOrEndLiveCourse = getBaseUrl() + "/v1/VideoItems/startOrEndLiveCourse";
        public String editSeriesLessonAction = getBaseUrl() + "/v1/series_lesson/editAction";
        public String editCourseAction = getBaseUrl() + "/v2/course/editAction";
        public String editAudioToLesson = getBaseUrl() + "/v3/audio/editAudioToLesson";
        public String editLive = getBaseUrl() + "/v1/live/editLive";
        public String editLiveAlt = getBaseUrl() + "/v1/live/editLive";
        public String editSeriesLessonPageData = getBaseUrl() + "/v1/pc/editSeriesLessonPageData";
        public String editSeriesLessonPageDataV2 = getBaseUrl() + "/v2/course/editSeriesLessonPageData";
        public String editLivePage = getBaseUrl() + "/v1/live/editLivePage";
        public String editActionPage = getBaseUrl() + "/v1/series_lesson/editActionPage";
        public String editActionPageData = getBaseUrl() + "/v2/course/editActionPageData";
        public String getEditAudioDetail = getBaseUrl() + "/v3/audio/getEditAudioDetail";
        public String setDownSale = getBaseUrl() + "/v2/interaction/setDownSale";
        public String setUpSale = getBaseUrl() + "/v2/interaction/setUpSale";
        public String createUserSignContract = getBaseUrl() + "/v2/user_sign_contract/createUserSignContract";
        public String recommendData = getBaseUrl() + "/v1/home/recommendData";
        public String getSeriesLessonDetail = getBaseUrl() + "/v1/index/getSeriesLessonDetail";
        public String getSeriesLessonDetailV2 = getBaseUrl() + "/v2/SeriesDetail/getSeriesLessonDetail";
        public String getSingleCourseDetail = getBaseUrl() + "/v1/index/getSingleCourseDetail";
        public String getAudioDetail = getBaseUrl() + "/v3/course/getAudioDetail";
        /**
         * The path spells "Conmment", as does getSingleCourseComment below. The field names use
         * the usual spelling, but the path must stay as written.
         */
        public String getSeriesLessComment = getBaseUrl() + "/v1/index/getSeriesLessConmment";
        public String createVideoGoodsOrder = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrder";
        public String createVideoGoodsOrderAlt = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrder";
        public String getSingleCourseComment = getBaseUrl() + "/v1/index/getSingleCourseConmment";
        public String getParentCommentList = getBaseUrl() + "/v1/index/getParentCommentList";
        public String addVideoComment = getBaseUrl() + "/v1/index/addVideoComment";
        public String addVideoCommentAlt = getBaseUrl() + "/v1/index/addVideoComment";
        public String createVideoGoodsOrderV2 = getBaseUrl() + "/v1/video_goods/createVideoGoodsOrderV2";
        public String createSeckillOrderV2 = getBaseUrl() + "/v1/seckill_activity/createSeckillOrderV2";
        public String createGroupBuyingOrder = getBaseUrl() + "/v1/group_buying_activity/createGroupBuyingOrder";
        public String createSectionGoodsOrder = getBaseUrl() + "/v1/video_goods/createSectionGoodsOrder";
        public String createAudioGoodsOrder = getBaseUrl() + "/v3/order/createAudioGoodsOrder";
        /**
         * This is a different path from createLiveGoodsOrderV2 above: "/v1/live/" here against
         * "/v1/live_goods/" there.
         */
        public String createLiveGoodsOrderV2Alt = getBaseUrl() + "/v1/live/createLiveGoodsOrderV2";
        public String getLiveCoursePullDetail = getBaseUrl() + "/v1/index/getLiveCoursePullDetail";
        public String getVclassify = getBaseUrl() + "/v1/index/getVclassify";
        public String getTwoVclassify = getBaseUrl() + "/v1/index/getTwoVclassify";
        public String getVideoByVclassifyId = getBaseUrl() + "/v1/index/getVideoByVclassifyId";
        public String getVideoListByVclassify = getBaseUrl() + "/v2/course/getVideoListByVclassify";
        public String getVclassfyList = getBaseUrl() + "/v2/course/getVclassfyList";
        public String getLiveList = getBaseUrl() + "/v1/index/getLiveList";
        public String getTutorCourseListIndex = getBaseUrl() + "/v1/index/getTutorCourseList";
        public String getRecommendAdverti = getBaseUrl() + "/v1/VideoItems/getRecommendAdverti";
        public String getLiveCourseAllList = getBaseUrl() + "/v1/index/getLiveCourseAllList";
        public String likeComment = getBaseUrl() + "/v1/index/likeComment";
        public String likeCommentAlt = getBaseUrl() + "/v1/index/likeComment";
        public String getPlateVideoList = getBaseUrl() + "/v1/PlateVideo/getPlateVideoList";
        public String getTrainingList = getBaseUrl() + "/v1/home/getTrainingList";
        public String getTrainingDetail = getBaseUrl() + "/v1/training/getTrainingDetail";
        public String createTrainingOrderV2 = getBaseUrl() + "/v1/training/createTrainingOrderV2";
        public String appWakeTrainingPay = getBaseUrl() + "/v1/pay/appWakeTrainingPay";
        public String sendSmsCode = getBaseUrl() + "/v1/home/sendSmsCode";
        public String getTutorBillData = getBaseUrl() + "/v1/live_anchor_user/getTutorBillData";
        public String getTutorFinanceData = getBaseUrl() + "/v1/live_anchor_user/getTutorFinanceData";
        public String getVipCard = getBaseUrl() + "/v1/vip_card/getVipCard";
        public String createVipCardOrder = getBaseUrl() + "/v1/vip_card/createVipCardOrder";
        public String appWakeVipPay = getBaseUrl() + "/v1/pay/appWakeVipPay";
        public String getGroupBuyingOrderDetailByMainCode = getBaseUrl() + "/v1/group_buying_activity/getGroupBuyingOrderDetailByMainCode";
        public String getGroupBuyingOrderDetailByOrderNumber = getBaseUrl() + "/v1/group_buying_activity/getGroupBuyingOrderDetailByOrderNumber";
        public String createCoursePoster = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String createCoursePosterAlt = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String createCoursePosterV2 = getBaseUrl() + "/v2/poster/createCoursePoster";
        /**
         * createCoursePoster, createCoursePosterAlt and this field hold the same URL; only
         * createCoursePosterV2 differs. The three createInvitationPoster fields below also share
         * one URL, as do generatePoster and generatePosterAlt.
         */
        public String createCoursePosterAlt2 = getBaseUrl() + "/v1/CreatePoster/createCoursePoster";
        public String createGroupPoster = getBaseUrl() + "/v1/CreatePoster/createGroupPoster";
        public String createInvitationPoster = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String createInvitationPosterAlt = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String createInvitationPosterAlt2 = getBaseUrl() + "/v1/CreatePoster/createInvitationPoster";
        public String generatePoster = getBaseUrl() + "/v3/SeriesChildClass/generatePoster";
        public String generatePosterAlt = getBaseUrl() + "/v3/SeriesChildClass/generatePoster";
        public String getNavList = getBaseUrl() + "/v1/nav/getNavList";
        public String getSeriesLessonDetailSeries = getBaseUrl() + "/v1/series/getSeriesLessonDetail";
        public String getSeriesLessonByPreviewDetail = getBaseUrl() + "/v1/series/getSeriesLessonByPreviewDetail";
        public String getSeriesLessonByPreviewDetailCourse = getBaseUrl() + "/v3/course/getSeriesLessonByPreviewDetail";
        public String getCreateLiveUserDetail = getBaseUrl() + "/v2/LiveUser/getCreateLiveUserDetail";
        public String getSingleCourseDetailVideo = getBaseUrl() + "/v1/VideoDetail/getSingleCourseDetail";
        public String lookContractDetail = getBaseUrl() + "/v2/tutor/lookContractDetail";

        //互动课相关接口
        public String addInteractionLiveToLesson = getBaseUrl() + "/v2/interaction/addInteractionLiveToLesson";
        public String editInteractionLiveToLesson = getBaseUrl() + "/v2/interaction/editInteractionLiveToLesson";
        public String getInteractionLiveDetail = getBaseUrl() + "/v2/InteractionDetail/getInteractionLiveDetail";
        public String userStartInteractionLive = getBaseUrl() + "/v2/interaction/userStartInteractionLive";
        public String startInteractionLive = getBaseUrl() + "/v2/interaction/startInteractionLive";
        public String getSeriesDetailByActionList = getBaseUrl() + "/v3/course/getSeriesDetailByActionList";
        /**
         * Differs from getInteractionLiveDetail above only in its controller segment:
         * "interaction" here against "InteractionDetail" there.
         */
        public String getInteractionLiveDetailAlt = getBaseUrl() + "/v2/interaction/getInteractionLiveDetail";
        public String delVideoGroupAction = getBaseUrl() + "/v2/interaction/delVideoGroupAction";
        /**
         * setDownSaleAlt and setUpSaleAlt repeat setDownSale and setUpSale. The like and collect
         * Alt fields below repeat saveLikeCourse and saveCollectCourse, so a path change there
         * must reach every copy.
         */
        public String setDownSaleAlt = getBaseUrl() + "/v2/interaction/setDownSale";
        public String setUpSaleAlt = getBaseUrl() + "/v2/interaction/setUpSale";
        public String saveLikeCourseAlt = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String saveLikeCourseAlt2 = getBaseUrl() + "/v2/like/saveLikeCourse";
        public String saveCollectCourseAlt = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String saveCollectCourseAlt2 = getBaseUrl() + "/v2/collect/saveCollectCourse";
        public String createInteractionGoodsOrder = getBaseUrl() + "/v2/order/createInteractionGoodsOrder";
        public String getInteractionLiveTime = getBaseUrl() + "/v2/interaction/getInteractionLiveTime";
        public String getInteractionLiveOnlineNumber = getBaseUrl() + "/v2/interaction/getInteractionLiveOnlineNumber";
        public String addUserAppointment = getBaseUrl() + "/v2/interaction/addUserAppointment";
        public String getVclassfyListAlt = getBaseUrl() + "/v2/course/getVclassfyList";
        public String getSearchRecordAndKeyWord = getBaseUrl() + "/v3/SearchRecord/getSearchRecordAndKeyWord";
        public String searchByKeyWord = getBaseUrl() + "/v3/SearchRecord/searchByKeyWord";
        /**
         * The path reads "deteleUserKeyWord", which does not match the field name's spelling. Keep
         * the path as written.
         */
        public String deleteUserKeyWord = getBaseUrl() + "/v3/SearchRecord/deteleUserKeyWord";


        //新版互动课相关接口
        public String getInteractionTypeList = getBaseUrl() + "/v3/InteractiveCourse/getInteractionTypeList";
        public String addInteractionType = getBaseUrl() + "/v3/InteractiveCourse/addInteractionType";
        public String editInteractionType = getBaseUrl() + "/v3/InteractiveCourse/editInteractionType";
        public String getInteractiveCourseList = getBaseUrl() + "/v3/InteractiveCourse/getInteractiveCourseList";
        public String getInteractionDetailStudent = getBaseUrl() + "/v3/InteractiveCourse/getInteractionDetailStudent";
        public String interactionUpAndDown = getBaseUrl() + "/v3/InteractiveCourse/interactionUpAndDown";
        public String getInteractionManage = getBaseUrl() + "/v3/InteractiveCourse/getInteractionManage";
        public String getInteractionDetail = getBaseUrl() + "/v3/InteractiveCourse/getInteractionDetail";
        public String addSeriesChildClass = getBaseUrl() + "/v3/SeriesChildClass/addSeriesChildClass";
        public String editSeriesChildClass = getBaseUrl() + "/v3/SeriesChildClass/editSeriesChildClass";
        public String getSeriesChildInfo = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildInfo";
        public String deleteSeriesChildClass = getBaseUrl() + "/v3/SeriesChildClass/deleteSeriesChildClass";
        public String seriesChildClassUpAndDown = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassUpAndDown";
        public String schedulingList = getBaseUrl() + "/v3/SeriesChildClass/schedulingList";
        public String addScheduling = getBaseUrl() + "/v3/SeriesChildClass/addScheduling";
        public String getPurchaseList = getBaseUrl() + "/v3/InteractiveCourse/getPurchaseList";
        public String editScheduling = getBaseUrl() + "/v3/SeriesChildClass/editScheduling";
        public String deleteScheduling = getBaseUrl() + "/v3/SeriesChildClass/deleteScheduling";
        public String addAppointment = getBaseUrl() + "/v3/SeriesChildClass/addAppointment";
        public String getAppointmentList = getBaseUrl() + "/v3/SeriesChildClass/getAppointmentList";
        public String getSeriesChildClassDetail = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildClassDetail";
        public String incrOrDecrOnlineNumber = getBaseUrl() + "/v3/SeriesChildClass/incrOrDecrOnlineNumber";
        public String createInteractionOrder = getBaseUrl() + "/v3/InteractiveCourse/createInteractionOrder";
        public String checkScheduling = getBaseUrl() + "/v3/SeriesChildClass/checkScheduling";
        public String interactionLike = getBaseUrl() + "/v3/InteractiveCourse/interactionLike";
        /**
         * Same URL as interactionLike. The interactionCollection, seriesChildClassLike and
         * seriesChildClassCollection pairs below are duplicated the same way.
         */
        public String interactionLikeAlt = getBaseUrl() + "/v3/InteractiveCourse/interactionLike";
        public String interactionCollection = getBaseUrl() + "/v3/InteractiveCourse/interactionCollection";
        public String interactionCollectionAlt = getBaseUrl() + "/v3/InteractiveCourse/interactionCollection";
        public String getSeriesChildClassDetailStudent = getBaseUrl() + "/v3/SeriesChildClass/getSeriesChildClassDetailStudent";
        public String seriesChildClassLike = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassLike";
        public String seriesChildClassLikeAlt = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassLike";
        public String seriesChildClassCollection = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassCollection";
        public String seriesChildClassCollectionAlt = getBaseUrl() + "/v3/SeriesChildClass/seriesChildClassCollection";
        public String appointmentStudent = getBaseUrl() + "/v3/SeriesChildClass/appointmentStudent";
        public String myCourse = getBaseUrl() + "/v3/SeriesChildClass/myCourse";
        public String appointmentList = getBaseUrl() + "/v3/SeriesChildClass/appointmentList";
        public String getRoomInfo = getBaseUrl() + "/v3/SeriesChildClass/getRoomInfo";
        public String getTutorFreeNums = getBaseUrl() + "/v3/SeriesChildClass/getTutorFreeNums";
        public String editSchedulingStatus = getBaseUrl() + "/v3/SeriesChildClass/editSchedulingStatus";
        /**
         * Same URL as incrOrDecrOnlineNumber above. Both must change together.
         */
        public String incrOrDecrOnlineNumberAlt = getBaseUrl() + "/v3/SeriesChildClass/incrOrDecrOnlineNumber";



        //积分商城接口
        public String getIntegralGoodsOrderDetail = getBaseUrl() + "/v3/order/IntegralGoodsOrderDetail";
        /**
         * Uses the "/v3/order" prefix, as createAudioGoodsOrder does, rather than the "/v1/pay"
         * prefix used by the other appWake payment URLs.
         */
        public String appWakeIntegralGoodsPay = getBaseUrl() + "/v3/order/appWakeIntegralGoodsPay";
    }
}
