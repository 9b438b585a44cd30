/*
 * Caches the home page tab list as a JSON array under the preferences key "TabClassBean" and
 * parses it back into TabClassBean objects on each read.
 */
package com.alteria.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.bean.TabClassBean;

import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class SpUtil {

    /**
     * 保存首页分类标签
     * @param loginUserBean 首页分类标签列表
     */
    public static void setHomeTab(Context context,List<TabClassBean> loginUserBean){
        // A null or empty list is only logged, so the previously saved tabs stay in place.
        if(ListUtil.isEmpty(loginUserBean)){
            Logcat.e("set login bean is empty");
        }else {
            SharedPreferencesUtils.setSP(context, "TabClassBean", JSON.toJSONString(loginUserBean));
        }
    }
    /**
     * 获取首页分类标签
     * @return 首页分类标签列表
     */
    public static List<TabClassBean> getHomeTab(Context context){
        String loginUserString= (String) SharedPreferencesUtils.getSP(context, "TabClassBean","");
        // When nothing is saved the method returns null rather than an empty list, so callers must
        // check for null.
        if(!TextUtils.isEmpty(loginUserString)){
            return JSON.parseArray(loginUserString,TabClassBean.class);
        }else{
            return null;
        }
    }

}
