/*
 * Hosts the home screen: a row of tabs in a RecyclerView and a FrameLayout holding one fragment
 * per tab, of which only the selected one is visible. Tab data comes from the menu JSON cached
 * under MAIN_MENU_INIT or, when that is empty, from a network request. Both paths meet in
 * setupMenu, which also appends a local "我的" tab. Requests go out through requestData with an
 * integer tag and come back to onSuccess under the same tag: 1102 for the menu and 322 for a home
 * ad shown in a dialog. The ad request waits until the privacy dialog has been accepted, and
 * debuggable builds get a floating debug button.
 */
package com.alteria.live;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.ADByMainBean;
import com.alteria.live.bean.MainMenuDataBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.ActivityStack;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.common.UpdateChecker;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.ui.adapter.MainPageAdapter;
import com.alteria.live.ui.adapter.MainViewPageAdapter;
import com.alteria.live.ui.fragment.CommonParentFragment;
import com.alteria.live.ui.fragment.MineFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.DebugConfigDialog;
import com.alteria.live.view.MagnetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.devkit.library.GetAppSign;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class MainActivity extends BaseActivity {


    @BindView(R.id.rv_tab_list)
    RecyclerView mRecyclerView;

    /**
     * Created in initData with an empty list. setupMenu fills it with the tab entries, and its
     * selected position decides which tab is highlighted.
     */
    MainPageAdapter menuAdapter;
    @BindView(R.id.container_frameLayout)
    FrameLayout mFrameLayout;

    /**
     * Assigned only in setupMenu and reused by the tab click listener, so switching tabs expects a
     * menu to have been set up first.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the latest transaction. Each tab switch begins a new one, because a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Rebuilt from scratch on every setupMenu call, in menu order. fragments also gets the
     * trailing MineFragment while titles does not, so fragments ends one entry longer.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private MainViewPageAdapter viewPageAdapter;
    /**
     * Static handle to the live MainActivity, set in initData and cleared in onDestroy.
     */
    private static MainActivity instance = null;

    /**
     * Returns null before initData has run or after this activity is destroyed, so callers must
     * check for null.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    private GridLayoutManager gridLayoutManager;
    private MagnetView debugMagnetView;

    /**
     * Raw menu JSON read in initViews; an empty string means no cached menu.
     */
    private String menuCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void initViews() {
        Logcat.i("-----initData-----------" + System.currentTimeMillis());

        Logcat.w("当前 Activity :" + ActivityStack.getTopActivity().getClass().getSimpleName());
        Logcat.w("isDebug：" + AppInitializer.isDebuggable(this));
        Logcat.w("本App的签名：" + GetAppSign.getSign(this, getPackageName()));
        Logcat.w("getUuid--" + com.aliyun.b.a.c.b.b(this));
        NetworkUtil.fetchOuterIp(this, 5000);

        //本地缓存
        menuCache = (String) SharedPreferencesUtils.getSP(this, "MAIN_MENU_INIT", "");
        // initData reads menuCache, so it must be set before that runs. SplashActivity writes this
        // cache; when it is empty, initData requests the menu from the network instead.
        if (TextUtils.isEmpty(menuCache)) {
            Logcat.i("APP初始化菜单缓存为" + TextUtils.isEmpty(menuCache));
        }
    }

    @Override
    protected View getStateTargetView() {
        return getContentFrame();
    }


    @Override
    protected void initData() {

        // The loading state lasts until setupMenu calls showContent, or until a failed menu
        // response switches to the error state in onSuccess.
        layoutManager.showLoading();
        Logcat.i("-----initView-----------" + System.currentTimeMillis());
        instance = this;
        menuAdapter = new MainPageAdapter(R.layout.item_mian_menu, new ArrayList<MainMenuDataBean.ListBeanX>());

        // Span count starts at 1 and is reset in setupMenu to the number of tabs, so all tabs
        // share one row.
        gridLayoutManager = new GridLayoutManager(MainActivity.this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(menuAdapter);
        // With a cache the tabs are built at once from the stored JSON. Otherwise they are built
        // later, when the 1102 response reaches onSuccess.
        if (!TextUtils.isEmpty(menuCache)) {
            setupMenu(JSON.parseObject(menuCache, MainMenuDataBean.class));
        } else {
            requestData(1102);
        }

        if (AppInitializer.isDebuggable(this)) {
            addDebugButton();
        }

        //App升级
        UpdateChecker.with(this).setForce(false).setInterval(24).check();
        //隐私政策弹窗提示
        Boolean tag = (Boolean) SharedPreferencesUtils.getSP(this, "PrivacyAgreementTips", true);
        if (tag) {
            showPrivacyDialog();
        } else {
            requestData(322);
        }

    }


    /**
     * Shows the privacy notice in a dialog. Its two inline links open AgreementActivity, agreeing
     * stores the choice and requests the ad, and declining ends the process.
     */
    private void showPrivacyDialog() {

        // Each link gets its own ClickableSpan that opens AgreementActivity with a different
        // AGREEMENT value.
        SpannableStringBuilder builder = SpanBuilder.with(this, "")
                .append("请您务必认真阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于为了向您提供即使通讯、操作日志等个人信息。你可以在“登录界面”中再次查看")
                .append("《用户协议》").setForegroundColor(ColorUtil.getColor(R.color.theme_green)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AGREEMENT", "3");
                        openActivityWithBundle(AgreementActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtil.getColor(R.color.theme_green));
                    }
                }).append("和").append("《隐私政策》").setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AGREEMENT", "4");
                        openActivityWithBundle(AgreementActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtil.getColor(R.color.theme_green));
                    }
                })
                .append("了解更详细的信息。如您同意，请点击“同意”开始接受我们的服务。").build();

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_privacy_tips);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // Dialog width is the screen width minus 60 dp. For example, a 1080 px screen where 60 dp
        // converts to 180 px gives 900 px.
        params.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dpToPx(mContext, 60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        // Because setCancelable(false) is applied after setCanceledOnTouchOutside(true), neither
        // the back key nor an outside tap closes the dialog; only its two buttons do.
        dialog.setCancelable(false);
        dialog.show();


        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans in
        // the text.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(builder);
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing false means the next launch skips this dialog and initData sends the ad
                // request directly.
                SharedPreferencesUtils.setSP(mContext, "PrivacyAgreementTips", false);
                requestData(322);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining finishes the activity and then ends the whole process with
                // System.exit.
                dialog.dismiss();
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * Builds one CommonParentFragment per menu entry, appends a "我的" entry with MineFragment, adds
     * all of them to the container, and shows the first. For example, a menu of 3 entries yields 4
     * fragments, span count 4 and tab 0 selected. A null bean skips all of this but still leaves
     * the loading state.
     */
    private void setupMenu(MainMenuDataBean bean) {

        if (bean != null) {

            fragments.clear();
            titles.clear();
            int size = bean.getList().size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    fragments.add(CommonParentFragment.newInstance().setMenuData(bean.getList().get(i)).dispatchUserVisible(true));//为首fragment增加用户可见事件
                } else {
                    fragments.add(CommonParentFragment.newInstance().setMenuData(bean.getList().get(i)));
                }
                titles.add(bean.getList().get(i).getName());
            }

            //加载完毕替换加入碎片中
            if (fragments.size() == size) {
                // Appends to the parsed menu list itself, so the adapters below see the extra tab
                // as the last item.
                bean.getList().add(new MainMenuDataBean.ListBeanX("我的",
                        Integer.valueOf(R.mipmap.home_tab_ic_wo_nor), Integer.valueOf(R.mipmap.home_tab_ic_wo_sel)));
                fragments.add(new MineFragment());
            }

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // All fragments are added in one transaction, and showFragment then hides every one
            // but position 0 and commits that same transaction.
            for (int i = 0; i < fragments.size(); i++) {
                fragmentTransaction.add(R.id.container_frameLayout, fragments.get(i));
            }

            viewPageAdapter = new MainViewPageAdapter(getSupportFragmentManager(), fragments, bean.getList());
            gridLayoutManager.setSpanCount(fragments.size());
            menuAdapter.setNewData(bean.getList());
            menuAdapter.setSelectedPosition(0);
            menuAdapter.notifyDataSetChanged();
            Logcat.e("---" + fragments.get(0).getClass().getSimpleName() + "/1");
            showFragment(fragmentTransaction, 0);
        }

        // Also runs when bean is null, so a failed parse shows an empty tab bar rather than
        // staying in the loading state.
        layoutManager.showContent();

    }

    @Override
    protected void initListeners() {

        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on fragmentManager having been assigned by setupMenu.
                fragmentTransaction = fragmentManager.beginTransaction();
                showFragment(fragmentTransaction, position);
                menuAdapter.setSelectedPosition(position);
                menuAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示fragment
     */
    public void showFragment(FragmentTransaction fragmentTransaction, int position) {
        for (int i = 0; i < fragments.size(); i++) {
            fragmentTransaction.hide(fragments.get(i));
        }
        fragmentTransaction.show(fragments.get(position));
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key sends a HOME intent, so the app goes to the background instead of closing.
        // Returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logcat.w("当前 Activity :" + ActivityStack.getTopActivity().getClass().getSimpleName() + "\n" + ActivityStack.getInstance().getTopActivityName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this object, so an older instance
        // being destroyed does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Tag 322 requests the home ad from mainAdUrl and tag 1102 requests the menu from mainMenuUrl,
     * both with empty params. Any other tag sends nothing here.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<>();
        if (eventTag == 322) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().mainAdUrl, params);

        } else if (eventTag == 1102) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().mainMenuUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);

        Logcat.e("----------eventTag------" + eventTag + "/" + data);
        dismissLoading();
        ResultBean bean = ResultBean.parse(data);
        // A code of "1" marks success. The data field is then parsed as the ad or the menu,
        // depending on the tag.
        if (bean != null && bean.getCode().equals("1")) {
            if (eventTag == 322) {
                ADByMainBean result = JSON.parseObject(bean.getData(), ADByMainBean.class);
                if (result != null) {
                    showAdDialog(result);
                }
            } else if (eventTag == 1102) {
                MainMenuDataBean menuBean = JSON.parseObject(bean.getData(), MainMenuDataBean.class);
                setupMenu(menuBean);
            }
        } else {
            // Shows the server message, or a fallback network-error text when parsing failed. Only
            // a failed menu request switches the page to the error state; a failed ad request
            // leaves the page as it is.
            ToastUtil.show(bean != null ? bean.getMsg() : "网络异常，请重试");
            if (eventTag == 1102) {
                layoutManager.showError();
            }
        }

    }

    /**
     * Logs the base URLs, then replaces any attached debug MagnetView with a new one that opens
     * DebugConfigDialog when tapped. The removal keeps repeated calls from stacking buttons.
     */
    private void addDebugButton() {
        //调试模式-》提示
        Logcat.w("api_base_url:" + SharedPreferencesUtils.getSP(this, "API_BASE_URL_PRODUCTION", "https://api.example") + "/" + ApiUrls.getEndpoints().getBaseUrl() + "/https://api.example");
        if (debugMagnetView != null && ViewCompat.isAttachedToWindow(debugMagnetView) && getContentFrame() != null) {
            getContentFrame().removeView(debugMagnetView);
        }
        debugMagnetView = new MagnetView(this, R.layout.view_app_debug);
        debugMagnetView.setShouldStickToWall(true);
        debugMagnetView.setOnClickListener(new MagnetView.OnMagnetClickListener() {
            @Override
            public void onClick(MagnetView magnetView) {
                DebugConfigDialog.newBuilder(MainActivity.this)
                        .build()
                        .show();
            }
        });
        debugMagnetView.setLayoutParams(createDebugLayoutParams(300));
        getContentFrame().addView(debugMagnetView);
    }

    private FrameLayout.LayoutParams createDebugLayoutParams(int dp) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        // Pins the button to the bottom end corner with a 12 dp end margin and a bottom margin of
        // dp. The left and top margins stay as the fresh params set them.
        lp.setMargins(lp.leftMargin, lp.topMargin, ScreenUtil.dpToPx(this, 12.0F), ScreenUtil.dpToPx(MainActivity.this, (float) dp));
        return lp;
    }

    /**
     * Shows the ad image in a full-width dialog that closes only through its close icon or an
     * image tap. A tap opens a target chosen by type_id: 0 opens the ad url in BaseWebActivity, 1
     * opens VideoDetailsActivity with video_id as course_number, and 2 opens LiveRoomActivity with
     * video_id as live_number. Any other value only dismisses the dialog.
     */
    private void showAdDialog(ADByMainBean ad) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ad);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.setCancelable(false);
        ImageView ad_image = (ImageView) dialog.findViewById(R.id.iv_ad);
        ImageLoader.of(this).loadRounded(ad.getImage_url(), ad_image, 4);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ad_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (ad.getType_id() == 0) {
                    bundle.putString("url", ad.getUrl() + "");
                    openActivityWithBundle(BaseWebActivity.class, bundle);
                } else if (ad.getType_id() == 1) {
                    bundle.putString("series_number", "");
                    bundle.putString("course_number", ad.getVideo_id() + "");
                    openActivityWithBundle(VideoDetailsActivity.class, bundle);
                } else if (ad.getType_id() == 2) {
                    bundle.putString("series_number", "");
                    bundle.putString("live_number", ad.getVideo_id() + "");
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                }
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        if (event.getTag().equals("restart")) {
        }
    }

}
