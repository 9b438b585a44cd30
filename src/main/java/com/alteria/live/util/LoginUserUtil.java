/*
 * Keeps the logged-in user as one JSON string under the shared-preferences key "loginUser".
 * setLoginUserBean writes it, and getLoginUserBean parses it back on every call. getToken,
 * getUserId and isLogin each read through getLoginUserBean, and exitLogin removes the key, after
 * which isLogin returns false.
 */
package com.alteria.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.bean.UserBean;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class LoginUserUtil {

    /**
     * 设置登录用户信息
     * @param loginUserBean 用户信息
     */
    public static void setLoginUserBean(Context context,UserBean loginUserBean){
        if(loginUserBean==null){
            Logcat.e("set login bean is empty");
        }
        SharedPreferencesUtils.setSP(context, "loginUser", JSON.toJSONString(loginUserBean));
    }

    /**
     * 获取登录用户信息
     * @return 用户信息
     */
    public static UserBean getLoginUserBean(Context context){
        // An absent key yields the empty default, so with no stored user the method returns null
        // instead of trying to parse anything.
        String loginUserString= (String) SharedPreferencesUtils.getSP(context, "loginUser","");
        if(!TextUtils.isEmpty(loginUserString)){
            return JSON.parseObject(loginUserString,UserBean.class);
        }else{
            return null;
        }
    }

    public static String getToken(Context mContext){
        UserBean loginUserBean=getLoginUserBean(mContext);
        String token;
        if(loginUserBean==null){
            // No stored user gives an empty string, while a stored user with an empty token gives
            // null, so callers can see two different results.
            token="";
        }else{
            token=loginUserBean.getToken();
            if(TextUtils.isEmpty(token)){
                token=null;
            }
        }
        return token;
    }

    public static String getUserId(Context mContext){
        UserBean loginUserBean=getLoginUserBean(mContext);
        String userId;
        if(loginUserBean==null){
            userId=null;
        }else{
            userId=""+loginUserBean.getId();
            if(TextUtils.isEmpty(userId)){
                userId=null;
            }
        }
        return userId;
    }

    public static boolean isLogin(Context mContext){
        UserBean loginUserBean=getLoginUserBean(mContext);
        // True whenever the stored JSON parses to a bean; the token and id are not checked.
        return (loginUserBean!=null);
    }

    public static void exitLogin(Context mContext) {
        SharedPreferencesUtils.removeSP(mContext, "loginUser");
    }
}
