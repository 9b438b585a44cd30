/*
 * Drives the settings screen: it shows the app version, the cache folder size and a logout entry
 * that is visible only while a user is logged in, and routes every row click through
 * onViewClicked. Cache cleaning waits on a short CountDownTimer, deletes the files under the cache
 * directory and then re-measures it for the label. The version row asks for storage permissions
 * through HiPermission before starting a manual UpdateChecker run. Logout posts to the logout
 * endpoint, and onSuccess clears the stored user, broadcasts a loginOut PostResult over EventBus
 * and closes the screen.
 */
package com.alteria.live.ui.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.ActivityStack;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.common.UpdateChecker;
import com.alteria.live.ui.activity.mine.BindAccountActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import vip.devkit.library.AppUtils;
import vip.devkit.library.CleanUtil;
import vip.devkit.library.Logcat;

/**
 * The view fields below are filled by SettingActivity_ViewBinding; they are null before binding
 * and are set to null again by its unbind.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_mobile)
    ImageView mIvMobile;
    @BindView(R.id.iv_bind_wx)
    ImageView mIvBindWx;
    @BindView(R.id.iv_security)
    ImageView mIvSecurity;
    @BindView(R.id.rl_security)
    RelativeLayout mRlSecurity;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.iv_b)
    ImageView mIvB;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.iv_a)
    ImageView mIvA;
    @BindView(R.id.rl_version)
    RelativeLayout mRlVersion;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void initViews() {
        //当前activity
        Logcat.w("当前 Activity :" + ActivityStack.getTopActivity().getClass().getSimpleName());

    }

    @Override
    protected void initData() {
        mTvTitle.setText("设置");
        // The label is "v " plus the versionName read for this package, e.g. v 1.2.0.
        mTvVersionCode.setText("v " + AppUtils.getAppVersionName(this, getPackageName()));
        // The exit button is shown only when UserUtils reports a logged-in user; onEvent and
        // onActivityResult repeat this same check so the button follows later login changes.
        if (UserUtils.isLoggedIn(this)) {
            mTvExit.setVisibility(View.VISIBLE);
        } else {
            mTvExit.setVisibility(View.GONE);
        }

        // Only the application's internal cache directory is measured, the same one cleanCache
        // empties; if sizing fails, the label is left unchanged and the stack trace is printed.
        File path = getApplication().getCacheDir();
        try {
            long cacheSize = CleanUtil.getFolderSize(path);
            mTvCacheSize.setText(CleanUtil.getFormatSize(cacheSize));
            Logcat.i("缓存文件大小：" + cacheSize + " 格式化之后：" + CleanUtil.getFormatSize(cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_title_back, R.id.rl_about, R.id.rl_security, R.id.rl_clean_cache, R.id.rl_version, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.rl_about:
                openActivity(AboutActivity.class);
                break;
           case R.id.rl_security:
               // Without a login, the user is sent to LoginActivity with request code 0 instead of
               // the account-binding screen, and onActivityResult re-reads the login state on
               // return.
               if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                }else {
                   openActivity(BindAccountActivity.class);
                }
               break;
            case R.id.rl_clean_cache:
                cleanCache();
                break;
            case R.id.rl_version:
                final List<PermissionItem> data = new ArrayList<>();
                data.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取内存卡", R.drawable.icon_logo));
                data.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载文件", R.drawable.icon_logo));
                HiPermission.create(this)
                        .permissions(data)
                        .checkMutiPermission(new PermissionCallback() {
                                       @Override
                                       public void onClose() {
                                           ToastUtil.show("请开启内存卡读写权限");
                                       }

                                       @Override
                                       public void onFinish() {
                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                               getPackageManager().canRequestPackageInstalls();
                                               UpdateChecker.with(SettingActivity.this)
                                                       .setManual(true)
                                                       .check();
                                           }else {
                                               UpdateChecker.with(SettingActivity.this)
                                                       .setManual(true)
                                                       .check();
                                           }
                                       }

                                       // The per-permission callbacks only log the permission
                                       // name, and the position argument is not used.
                                       @Override
                                       public void onDeny(String permission, int position) {
                                           Logcat.e("onDeny" + permission);
                                       }

                                       @Override
                                       public void onGuarantee(String permission, int position) {
                                           Logcat.e("onGuarantee" + permission);

                                       }
                                   }
                        );

                // This runs right after the permission request is issued, not from any callback,
                // so the row is enabled again whatever the user chooses.
                mRlVersion.setEnabled(true);
                break;

            case R.id.tv_exit:
                // The loading dialog is dismissed in onSuccess; tag 130 goes through requestData
                // and returns there as the requestId.
                showLoadingDialog("退出登录中...");
                requestData(130);
                break;
        }
    }

    /**
     * Nothing is deleted until the 1500 ms timer runs out, because all the work is in onFinish;
     * the ticks every 500 ms do nothing.
     */
    private void cleanCache() {
        ToastUtil.show("缓存清理中...");
        //第一个参数表示总时间，第二个参数表示间隔时间
        new CountDownTimer(1500, 500) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                File path = getApplication().getCacheDir();
                //删除缓存目录下的所有文件
                deleteRecursively(path);
                // The toast and the re-measured size are posted through ThreadUtil.runOnUiThread
                // because they touch views; after a clean, the label counts whatever directories
                // and undeleted files remain.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("缓存清理完成");
                        File path = getApplication().getCacheDir();
                        try {
                            long cacheSize = CleanUtil.getFolderSize(path);
                            mTvCacheSize.setText(CleanUtil.getFormatSize(cacheSize));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }.start();
    }

    /**
     * Deletes every regular file beneath path and descends into subdirectories, but it keeps the
     * directories themselves, so path and its folder tree survive. Each recursive call catches its
     * own exceptions, so a failure inside one subdirectory ends only that level's loop, and the
     * caller moves on to its next entry.
     */
    public void deleteRecursively(File path) {
        try {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (UserUtils.isLoggedIn(this)) {
            mTvExit.setVisibility(View.VISIBLE);
        } else {
            mTvExit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are not checked; the exit button is set only from the
        // current login state, e.g. after returning from LoginActivity.
        super.onActivityResult(requestCode, resultCode, data);
        if (UserUtils.isLoggedIn(this)) {
            mTvExit.setVisibility(View.VISIBLE);
        } else {
            mTvExit.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.post(eventTag, this, ApiUrls.getEndpoints().logoutUrl, params);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        Logcat.i("提交的内容：" + result);
        dismissLoading();
        mTvTitleRight.setEnabled(true);
        ResultBean cashList = JSON.parseObject(result, ResultBean.class);
        if (cashList.getCode().equals("1")) {
            dismissLoading();
            UserUtils.clearUser(this);
            AppInitializer.create(this).initHttp();
            mTvExit.setVisibility(View.GONE);
            EventBus.getDefault().post(new PostResult("loginOut", "exit"));
            finish();
        } else {
            dismissLoading();
            UserUtils.clearUser(this);
            mTvExit.setVisibility(View.GONE);
            EventBus.getDefault().post(new PostResult("loginOut", "exit"));
            finish();
        }
    }

}
