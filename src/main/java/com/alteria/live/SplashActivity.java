/*
 * Shows the splash layout for two seconds, then opens MainActivity and finishes. Meanwhile it
 * requests the menu and stores the JSON under MAIN_MENU_INIT for MainActivity to read. A response
 * that arrives after the jump is cancelled in onDestroy and not stored.
 */
package com.alteria.live;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class SplashActivity extends BaseActivity {

    private Handler handler=new Handler();
    /**
     * Kept in a field so onDestroy can remove it if the activity dies before the delay ends.
     */
    private Runnable jumpTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }


    @Override
    protected void initViews() {
        requestData(1102);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initData() {
        // Both preferences default so that a fresh install reads as a first start with zero shows.
        final boolean isFirstStart= (boolean) SharedPreferencesUtils.getSP(this,"isFirstStart",true);

        int showCounts= (int) SharedPreferencesUtils.getSP(SplashActivity.this,"startPageShowCounts",0);
        Logcat.i("第一次启动？："+isFirstStart+"/"+showCounts);

        handler.postDelayed(jumpTask=new Runnable() {
            @Override
            public void run() {
                if (isFirstStart) {

                    // On a first start the show count is set to 1 and the first-start flag is
                    // cleared.
                    SharedPreferencesUtils.setSP(mContext,"startPageShowCounts",1);
                    SharedPreferencesUtils.setSP(mContext,"isFirstStart",false);
                }
                openActivity(MainActivity.class);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<>();
         // Only tag 1102 sends a request here.
         if (eventTag == 1102) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().mainMenuUrl, params);
        }
    }

    /**
     * Skips empty data, so an existing cache is never overwritten with an empty string.
     */
    private void cacheMenuData(String menuData) {

        if (!TextUtils.isEmpty(menuData)) {
            SharedPreferencesUtils.setSP(SplashActivity.this, "MAIN_MENU_INIT", menuData);
        }
    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);

        Logcat.e("----------eventTag------" + eventTag + "/" + data);
        dismissLoading();
        ResultBean bean = JSON.parseObject(data, ResultBean.class);
        if (bean != null && bean.getCode().equals("1")) {
            
            if (eventTag == 1102) {
                cacheMenuData(bean.getData());
            }

        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "网络异常，请重试");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending jump and cancels HTTP requests tagged with this activity, so neither
        // runs after it is gone.
        handler.removeCallbacks(jumpTask);
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }
}
