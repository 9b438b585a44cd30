/*
 * Loads the on-screen comment list for one video and posts new comments through a Launcher. The
 * Launcher answers each request asynchronously through this class's onSuccess and onFailure, keyed
 * by request code 5 (load) or 6 (send). Callers set the goods number and video type first, because
 * both go into every request, and then call loadBarrages or sendBarrage. Parsed results and errors
 * go to the single BarrageListener.
 */
package com.alteria.live.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.presenter.Launcher;
import com.alteria.live.presenter.impl.LauncherImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class BarrageManager implements ResultListener {
    /**
     * Optional; every callback checks it for null, so replies that arrive with no listener set are
     * dropped.
     */
    BarrageListener listener;
    public Launcher requester;
    private Activity activity;
    private int videoType;
    private String goodsNumber;

    private BarrageEntity sendingEntity;

    public BarrageManager(Activity activity) {
        this.activity = activity;
        // The launcher gets this object as its ResultListener, which is how replies reach
        // onSuccess and onFailure.
        requester = new LauncherImpl(this.activity, this);
    }

    /**
     * The type is fixed at 1 and the author is the saved user's name (游客 for a guest).
     * sendingEntity is replaced on each call and read again in onSuccess.
     */
    public void sendBarrage(String barrageText, Long displayTime) {
        sendingEntity = new BarrageEntity();
        sendingEntity.setType(1);
        sendingEntity.setShowTime(displayTime);
        sendingEntity.setContent(barrageText);
        sendingEntity.setName(UserUtils.getUser(activity) != null ? UserUtils.getUser(activity).getUsername() : "游客");

        if (sendingEntity != null) {
            request(6);
        }
    }

    public void loadBarrages(){
        request(5);
    }

    // 请求码 5：获取弹幕列表，6：发送弹幕
    public void request(int requestCode) {

        Map<String, String> params = new HashMap<>();
        // String concatenation turns an unset goodsNumber into the text "null" and an unset
        // videoType into "0".
        params.put("goods_number", "" + goodsNumber);
        params.put("video_type", "" + videoType);
        if (requestCode == 5) {
            requester.launch(requestCode, activity, ApiUrls.getEndpoints().commentDanmuListUrl, params);
        } else if (requestCode == 6) {
            // Code 6 reads sendingEntity, so it needs sendBarrage to have run first; a code other
            // than 5 or 6 builds the params and sends nothing.
            params.put("danmu_time", "" + sendingEntity.getShowTime());
            params.put("danmu_type", "1");
            params.put("danmu_color", "" + sendingEntity.getTextColor());
            params.put("danmu_author", "" + sendingEntity.getName());
            params.put("danmu_text", "" + sendingEntity.getContent());
            requester.launch(requestCode, activity, ApiUrls.getEndpoints().addCommentDanmuUrl, params);

        }
    }

    @Override
    public void onSuccess(int requestId, String result) {
        Logcat.i("---------------" + requestId + "/" + result);
        ResultBean dataBean = JSON.parseObject(result, ResultBean.class);

        // Only a reply whose code is the string "1" counts as success; anything else, including
        // JSON that parses to null, shows a toast instead.
        if (dataBean != null && dataBean.getCode().equals("1")) {

            if (requestId == 5) {
                List<BarrageBean> barrageBeanList = JSON.parseArray(dataBean.getData(), BarrageBean.class);

                if (listener != null) {
                    listener.onBarragesLoaded(barrageBeanList);
                }

            } else if (requestId == 6) {

                // The echoed entity carries only the sent text, type 1 and a show time of 0, not
                // the display time the caller passed to sendBarrage.
                BarrageEntity barrageEntity = new BarrageEntity();
                barrageEntity.setContent(sendingEntity.getContent());
                barrageEntity.setType(1);
                barrageEntity.setShowTime(0L);
                if (listener != null) {
                    listener.onEntityLoaded(barrageEntity);
                }
            }


        } else {
            ToastUtil.show(dataBean != null ? dataBean.getMsg() : "加载错误，请重试");
        }

    }

    @Override
    public void onFailure(int requestId, String exception) {
        if (listener != null) {
            // The same tag is used whether the load or the send failed.
            listener.onBarrageError("getBarrageBeans:", exception);
        }
    }


    public BarrageManager setListener(BarrageListener listener) {
        this.listener = listener;
        return this;
    }

    public BarrageManager setVideoType(int videoType) {
        this.videoType = videoType;
        return this;
    }

    public BarrageManager setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
        return this;
    }

    public interface BarrageListener {
        void onEntityLoaded(BarrageEntity barrageEntity);

        void onBarrageError(String tag, String message);

        void onBarragesLoaded(List<BarrageBean> barrageBeanList);
    }


}
