/*
 * Persists a PushBindBean in shared preferences as fastjson text under the key "PushBindBean" and
 * reads it back, so the binding survives restarts and both methods rely on that one key.
 */
package com.alteria.live.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.bean.PushBindBean;

import vip.devkit.library.SharedPreferencesUtils;

/**
 * 推送需要相互处理的回调处理类
 */
public class PushUtil {

    /**
     * 保存推送绑定的数据
     * @param context
     * @param pushBindBean
     */
    public static void setPushBindBean(Context context ,PushBindBean pushBindBean){

        SharedPreferencesUtils.setSP(context,"PushBindBean",JSON.toJSONString(pushBindBean));
    }

    public static PushBindBean getPushBindBean(Context context){

        String json = (String) SharedPreferencesUtils.getSP(context,"PushBindBean","");

        // A missing entry reads as the "" default and yields null, so callers must handle the case
        // where no binding was saved.
        if (TextUtils.isEmpty(json)){

            return null;
        } else {
            PushBindBean pushBindBean = JSON.parseObject(json, PushBindBean.class);

            return pushBindBean;
        }
    }
}
