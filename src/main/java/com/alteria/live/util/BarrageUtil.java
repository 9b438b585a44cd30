/*
 * Wraps the barrage HTTP calls and the input sheet for writing a barrage. getBarrageBeans posts
 * the user and video ids. On a response with code "1", it parses the data into BarrageBean objects
 * and hands them to the optional BarrageLoader. The eight-argument addBarrage posts one new
 * barrage. The three dialog overloads of addBarrage show a bottom input sheet. On send, they show
 * the text locally and then post it through the eight-argument call. The loader receives results
 * from both network calls, and failures are tagged with the name of the call.
 */
package com.alteria.live.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.common.view.LViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.player.VideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.Logcat;

public class BarrageUtil {

    Context mContext;
    /**
     * Reset to an empty list on every getBarrageBeans call.
     */
    List<BarrageBean> beans;

    /**
     * Receives results of the network calls. It is optional, since each call site null-checks it.
     * The first argument of onBarrageError names the failing call and the second is the exception
     * text.
     */
    public interface BarrageLoader{
        void setBarragesCache(List<BarrageBean> beans);
        void onBarrageError(String params, String s);
    }

    BarrageUtil.BarrageLoader mBarrageLoader;

    /**
     * Returns this, so it can be chained after with().
     */
    public BarrageUtil setBarrageLoader(BarrageUtil.BarrageLoader barrageLoader){
        mBarrageLoader = barrageLoader;
        return this;
    }

    public static BarrageUtil with(Context context){
        return new BarrageUtil(context);
    }

    public BarrageUtil(Context context){
         mContext = context;
    }

    /**
     * 弹幕业务-查询视频弹幕列表
     */
    public void getBarrageBeans(String userId,String videoId,String videoType) {
        beans = new ArrayList<>();
        if(TextUtils.isEmpty(userId)){
            Logcat.e("getBarrageBeans  userId param is empty");
        }else {
            Map<String, String> map = new HashMap<>();
            // Prefixing with "" turns a null argument into the text "null" rather than a null
            // parameter value.
            map.put("userId", "" + userId);
            map.put("videoId", "" + videoId);
            map.put("videoType", "" + videoType);
            OkHttpUtils.post().url("https://api.example/mall/Live_video/getVideoBarrage").params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Logcat.e(" onBarrageError Exception：" + e);
                    if(mBarrageLoader!=null){
                        mBarrageLoader.onBarrageError("getBarrageBeans:",e.toString());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    Logcat.e(" onResponse：" + response);
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                    // A response reaches the loader only when it parses to a bean whose code
                    // equals "1". Its data string is then parsed as a BarrageBean array; any other
                    // code triggers no callback.
                    if (bean != null && bean.getCode().equals("1")) {
                        List<BarrageBean> beanList = JSON.parseArray(bean.getData(), BarrageBean.class);
                        if(mBarrageLoader!=null){
                            mBarrageLoader.setBarragesCache(beanList);
                        }
                    }
                }
            });
        }
    }

    /**
     * 弹幕业务-添加弹幕属性
    */
    public void addBarrage(String userId,String videoId,String videoType,int danmuTime,
                           String danmuColor,String danmuAuthor,String danmuText,String danmuType) {

        if(TextUtils.isEmpty(userId)){
            Logcat.e("getBarrageBeans  userId param is empty");
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", "" + userId);
            map.put("videoId", "" + videoId);
            map.put("videoType", "" + videoType);
            map.put("danmuTime", "" + danmuTime);
            map.put("danmuColor", "" + danmuColor);
            map.put("danmuAuthor", "" + danmuAuthor);
            map.put("danmuText", "" + danmuText);
            map.put("danmuType", "" + danmuType);
            Logcat.i("add barrage:" + map.toString());
            OkHttpUtils.post().url("https://api.example/mall/Live_video/addVideoBarrage").params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Logcat.e(" onBarrageError Exception：" + e);
                    if(mBarrageLoader!=null){
                        mBarrageLoader.onBarrageError("addBarrage:",e.toString());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    Logcat.e(" onResponse ：" + response);
                    ResultBean bean = JSON.parseObject(response, ResultBean.class);
                }
            });
        }
    }


    public void show() {
    }

    /**
     * 输入弹幕
     * @param openKeyboard 是否打开输入法
     */
    public void addBarrage(String userId, String videoId, String videoType, VideoPlayer player, boolean openKeyboard) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_barrage);
        View view = View.inflate(mContext, R.layout.dialog_barrage_input, null);
        dialog.setContentView(view);

        LViewHolder viewHolder = new LViewHolder(mContext, view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
        EditText editText = (EditText) viewHolder.getView(R.id.et_content);

        // This overload is the only one that lets the caller skip opening the soft keyboard.
        if(openKeyboard){
            KeyboardUtil.openKeyboard(editText, mContext);
        }
        dialog.show();
        viewHolder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) viewHolder.getView(R.id.et_content);
                String content = editText.getText().toString();
                // Empty text only shows a toast and leaves the sheet open for another try.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("请输入弹幕");
                }else{

                    BarrageEntity barrageEntity = new BarrageEntity();
                    barrageEntity.setContent(content);
                    // The local entity uses type 0, while the server copy is sent with type "1"
                    // and the fixed color #336699.
                    barrageEntity.setType(0);
                    barrageEntity.setShowTime( player.getCurrentPosition());
                    // If any step here throws, the error is logged and dismiss() is skipped, so
                    // the sheet stays open. Steps that already ran, such as adding the barrage to
                    // the player, are not undone.
                    try {
                        player.addBarrage(barrageEntity);
                        // The author sent to the server is the username of the login user stored
                        // for this context.
                        addBarrage(userId,videoId, videoType, player.getCurrentPosition(),"#336699"
                                ,LoginUserUtil.getLoginUserBean(mContext).getUsername(),""+content,"1");
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                        Logcat.e("e"+e);
                    }

                }
            }
        });

    }

    /**
     *  输入弹幕
     */
    public void addBarrage(String userId, String videoId, String videoType, VideoPlayer player) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_barrage);
        View view = View.inflate(mContext, R.layout.dialog_barrage_input, null);
        dialog.setContentView(view);

        LViewHolder viewHolder = new LViewHolder(mContext, view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
        EditText editText = (EditText) viewHolder.getView(R.id.et_content);

        dialog.show();
        viewHolder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) viewHolder.getView(R.id.et_content);
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("请输入弹幕");
                }else{

                    BarrageEntity barrageEntity = new BarrageEntity();
                    barrageEntity.setContent(content);
                    barrageEntity.setType(0);
                    barrageEntity.setShowTime( player.getCurrentPosition());
                    try {
                        player.addBarrage(barrageEntity);
                        addBarrage(userId,videoId, videoType, player.getCurrentPosition(),"#336699"
                                ,LoginUserUtil.getLoginUserBean(mContext).getUsername(),""+content,"1");
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                        Logcat.e("e"+e);
                    }

                }
            }
        });

    }


    /**
     *  输入弹幕，显示到弹幕容器
     */
    public void addBarrage(String userId, String videoId, String videoType, int currentPosition,BarrageContainerView mBarrageContainerView) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_barrage);
        View view = View.inflate(mContext, R.layout.dialog_barrage_input, null);
        dialog.setContentView(view);

        LViewHolder viewHolder = new LViewHolder(mContext, view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Gives the sheet a fully transparent window background; only this input overload sets
        // one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        EditText editText = (EditText) viewHolder.getView(R.id.et_content);
         // The keyboard is always requested here, before show().
         KeyboardUtil.openKeyboard(editText, mContext);

        dialog.show();

        viewHolder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the outer editText directly, whereas the other overloads look the view up
                // again on each click.
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("请输入弹幕");
                }else{

                    BarrageEntity barrageEntity = new BarrageEntity();
                    barrageEntity.setContent(content);
                    barrageEntity.setType(0);
                    barrageEntity.setShowTime( currentPosition);
                    try {
                        mBarrageContainerView.addBarrage(barrageEntity);
                        addBarrage(userId,videoId, ""+videoType, currentPosition,"#336699"
                                ,LoginUserUtil.getLoginUserBean(mContext).getUsername(),""+content,"1");
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                        Logcat.e("e"+e);
                    }

                }
            }
        });

    }


}
