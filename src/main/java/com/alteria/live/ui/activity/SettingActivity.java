/*
 * Runs the settings screen. It shows the app version and the formatted size of the app cache
 * directory. It also offers cache cleaning, an update check behind a storage-permission request,
 * an about page and logout. Cleaning and logout each use a CountDownTimer only as a fixed delay,
 * with empty ticks, and do their work in onFinish. Logout clears the stored login, hides the exit
 * row and posts a "loginOut" event for other screens.
 */
package com.alteria.live.ui.activity;

import android.Manifest;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.common.ActivityStack;
import com.alteria.live.common.UpdateChecker;
import com.alteria.live.util.LoginUserUtil;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import vip.devkit.library.AppUtils;
import vip.devkit.library.CleanUtil;
import vip.devkit.library.Logcat;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.ll_exit)
    LinearLayout mLlExit;
    @BindView(R.id.rl_version)
    RelativeLayout mRlVersion;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCake;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;

    @Override
    protected void initData() {

        ActivityStack.getInstance();
        // Only logs the simple class name of the activity on top of ActivityStack; nothing on
        // screen depends on it.
        Logcat.w("当前 Activity :" + ActivityStack.getTopActivity().getClass().getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("设置");
        // The version name is looked up for this app's own package and shown with a "v " prefix.
        mTvVersionCode.setText("v " + AppUtils.getAppVersionName(this, this.getPackageName()));
        //文件夹即getCacheDir()
        File getCache = getApplication().getCacheDir();
        // The size of the cache directory is measured and shown in formatted form. Any exception
        // is printed and leaves the size text unchanged.
        try {
            long cache = CleanUtil.getFolderSize(getCache);
            mTvCacheSize.setText(CleanUtil.getFormatSize(cache));
            Logcat.i("缓存文件大小：" + cache + " 格式化之后：" + CleanUtil.getFormatSize(cache));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_title_back, R.id.rl_clean_cache, R.id.ll_exit, R.id.rl_about, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_cache:
                cleanCache();
                break;
            case R.id.rl_version:
                // The row is disabled to block repeated taps while the permission check and update
                // run. It is enabled again when the permission dialog closes or finishes.
                mRlVersion.setEnabled(false);
                final List<PermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取内存卡", R.drawable.icon_logo));
                permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载文件", R.drawable.icon_logo));
                // Both storage permissions are requested together. onClose shows a toast asking
                // for them, and onFinish runs the update check. onDeny and onGuarantee only log
                // each permission.
                HiPermission.create(SettingActivity.this)
                        .permissions(permissionItems)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                                ToastUtil.show("请开启内存卡读写权限");
                                mRlVersion.setEnabled(true);
                            }

                            @Override
                            public void onFinish() {
                                UpdateChecker.with(SettingActivity.this)
                                        .setManual(true)
                                        .check();
                                // The row is enabled again as soon as check() returns, not when
                                // the update flow ends.
                                mRlVersion.setEnabled(true);
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                                Logcat.e("onDeny" + permisson);
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {
                                Logcat.e("onGuarantee" + permisson);
                            }
                        });
                break;
            case R.id.rl_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.ll_exit:
                exitLogin();
                break;
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    /**
     * 清理缓存
     */
    private void cleanCache() {
        ToastUtil.show("缓存清理中...");
        // The timer runs for 1500 ms with 500 ms ticks that do nothing. It serves only as a delay,
        // so the "cleaning" toast appears before any files are deleted.
        new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                File getCache = getApplication().getCacheDir();
                // Files are deleted recursively, and then the cache size is measured again and
                // shown through ThreadUtil.runOnUiThread.
                cleanFile(getCache);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtil.show("缓存清理完成");
                        File getCache = getApplication().getCacheDir();
                        try {
                            long cache = CleanUtil.getFolderSize(getCache);
                            mTvCacheSize.setText(CleanUtil.getFormatSize(cache));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        showLoadingDialog("退出登录中...");
        // This is a 3000 ms delay with empty 100 ms ticks, so the loading dialog stays up for
        // about three seconds before logout happens.
        new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismissLoading();
                // Order: the dialog is dismissed, the stored login is cleared, the exit row is
                // hidden, and "loginOut" is posted last. Subscribers such as
                // UserCourseOrderActivity.onEvent therefore see the login already cleared. This
                // screen itself stays open.
                LoginUserUtil.exitLogin(SettingActivity.this);
                mLlExit.setVisibility(View.GONE);
                EventBus.getDefault().post(new PostResult("loginOut", "exit"));
            }
        }.start();
    }

    //清理缓存 该函数需要一个文件夹
    public void cleanFile(File dir) {
        try {
            // Deletes files at every depth but keeps the directories, including dir itself, and
            // ignores each delete result. A null from listFiles throws inside the try, so nothing
            // is deleted. An exception partway through skips the remaining entries at that level.
            File[] files = dir.listFiles(); //列出文件
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete(); //文件则删除
                }
                if (files[i].isDirectory()) {
                    cleanFile(files[i]);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
