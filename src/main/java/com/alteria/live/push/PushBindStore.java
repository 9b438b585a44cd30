/*
 * Stores the latest bind result as fastjson text under the SharedPreferences key "PushBindBean"
 * and reads it back; each save overwrites the one before.
 */
package com.alteria.live.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.bean.PushBindBean;

import vip.devkit.library.SharedPreferencesUtils;

public class PushBindStore {
    /**
     * 绑定回调存储
     */
    public static void saveBindBean(Context context, PushBindBean bean){
        SharedPreferencesUtils.setSP(context, "PushBindBean", JSON.toJSONString(bean));
    }

    /**
     * 取出绑定回调，未保存时返回null
     */
    public static PushBindBean loadBindBean(Context context){
        String bind = (String)SharedPreferencesUtils.getSP(context, "PushBindBean", "");
        // An empty stored value means nothing was saved yet, so null is returned instead of
        // parsing.
        if(TextUtils.isEmpty(bind)){
            return null;
        }
        return JSON.parseObject(bind, PushBindBean.class);
    }
}
