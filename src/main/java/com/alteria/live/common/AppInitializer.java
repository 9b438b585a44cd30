/*
 * Runs one-time, app-wide setup. The constructor or create stores the context and records the
 * object in a static field. setDebug can then change the debug flag, and init runs the setup steps
 * in a fixed order: logging, HTTP client, share, image picker, push, crash handler, player, and an
 * SDK version log. The HTTP step reads the stored user id and token once, when it runs. The static
 * picker methods reconfigure the shared ImagePicker singleton, so whichever of them runs last
 * decides its settings.
 */
package com.alteria.live.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.baidu.android.pushservice.PushManager;
import com.alteria.common.util.ClientInfo;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.UserUtils;
import com.tencent.rtmp.TXLiveBase;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.share.ShareConfig;
import vip.devkit.common.share.ShareManager;
import vip.devkit.imagepicker.ImagePicker;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class AppInitializer {

    /**
     * Defaults to true. Only a setDebug call before init changes the value passed to Logcat and
     * the other steps.
     */
    private boolean debug = true;
    private Context appContext;
    private boolean statsEnabled = true;
    private static AppInitializer instance;

    /**
     * The handler that was the default before installCrashHandler ran. The handler below forwards
     * every exception to it.
     */
    private Thread.UncaughtExceptionHandler previousExceptionHandler;

    /**
     * Logs the exception under the "Live_Log" tag, then forwards it to the earlier handler. If
     * there was no earlier handler, logging is the only thing done here.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e("Live_Log", "Uncaught exception in thread " + t.getName(), e);
            if (previousExceptionHandler != null) {
                previousExceptionHandler.uncaughtException(t, e);
            }
        }
    };

    public AppInitializer(Context context) {
        // Each new object overwrites the static instance, so the latest one created wins.
        instance = this;
        this.appContext = context;
    }

    /**
     * @param context context
     * @return AppInitializer
     */
    public static AppInitializer create(Context context) {
        // Equivalent to the constructor. It exists so a chain such as
        // create(ctx).setDebug(false).init() reads as one expression.
        return new AppInitializer(context);
    }

    public AppInitializer setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * init business component
     */
    public void init() {
        Logcat.i("app context init----start");
        // The tag "Live_Log" is the same one the crash handler writes to.
        Logcat.init(debug, "Live_Log");
        initCache();
        initHttp();
		initCrashReport();
        initShare();
        // Applies the multi-select picker defaults. A later configureCrop call overwrites them.
        configurePicker(AppContext.imageSelectLimit);
        initPush(debug);
        // enabled is hard-wired to true here, so the crash handler is installed on every init.
        installCrashHandler(debug, true);
        initStats(debug, statsEnabled);
		initAnalytics();
        initShare();
        initPlayer();
        initBugly();
        logSdkVersion();
        // Produces the same file name Android's default shared preferences use: the package name
        // followed by "_preferences".
        NewbieGuide.SP_NAME = appContext.getPackageName() + "_preferences";
        Logcat.i("app context init----end");
    }

    private void logSdkVersion() {
        Logcat.i("----------" + TXLiveBase.getSDKVersionStr());
    }

    private void initPlayer() {
        VcPlayerLog.enableLog();
        // Player logging is turned on before the player is initialised.
        AliVcMediaPlayer.init(appContext);
    }

    private void initShare() {
        ShareManager.init(ShareConfig.instance()
                .qqId("YOUR_QQ_APP_ID")
                .wxId("YOUR_WX_APP_ID")
                .wxSecret("YOUR_WX_APP_SECRET"));
    }

    /**
     * 初始化全局请求参数
     */
    public void initHttp() {


        // 添加所有接口公公参数
        Map headers = ClientInfo.create(AppContext.getContext()).getHeaders();
        headers.put("net_ip", SharedPreferencesUtils.getSP(AppContext.getContext(),"netIP","0.0.0.0"));

        Map params = ClientInfo.create(AppContext.getContext()).getHeaders();

        // String concatenation turns a null token into the text "null".
        params.put("user_id", UserUtils.getUserId(AppContext.getContext())+"");
        // The id and token are read once, here. Later changes to the stored user don't reach these
        // maps unless this method runs again.
        params.put("user_token", UserUtils.getUserToken(AppContext.getContext())+"");
        headers.put("user_id", UserUtils.getUserId(AppContext.getContext())+"");
        headers.put("user_token", UserUtils.getUserToken(AppContext.getContext())+"");

        // The same params map is supplied as both form and query parameters.
        CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor.Builder()
                .addHeaders(headers)
                .addFormParams(params)
                .addQueryParams(params)
                .build();


        // 登录拦截
        Map<String, String> tips = new HashMap<>();
        // Two result codes, stored as strings, each map to a localized message. They are given to
        // the login interceptor together with LoginActivity.
        tips.put("10000", ColorUtil.getString(R.string.common_login_invalid)); // token失效
        tips.put("10001", ColorUtil.getString(R.string.common_login_not));
        LoginInterceptor loginInterceptor = new LoginInterceptor.Builder(appContext)
                .setResultKey("code")
                .setLoginTips(tips)
                .setLoginRequirement(true, LoginActivity.class)
                .build();


        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor therefore sees requests that already carry the common headers and
        // parameters. Connect and read time out after 15000 ms (15 s) each, and the write timeout
        // stays at OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(commonParamsInterceptor)
                .addInterceptor(loginInterceptor)
                .addInterceptor(new LogInterceptor("Live_Log_OkHttp", false))
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.getInstance();
        OkHttpUtils.initClient(client);

    }


    /**
     * 配置图片选择器
     *
     * @param limit 选中数量限制
     */
    public static void configurePicker(int limit) {

        // ImagePicker is a shared singleton, so these settings stay in force until another
        // configure call changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImagePickerLoader());    //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        // Cropping is disabled in this multi-select mode. configureCrop is the call that turns it
        // on.
        imagePicker.setCrop(false);           //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(limit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // These are fixed pixel sizes, unlike configureCrop, which converts dp values through
        // ScreenUtil.
        imagePicker.setFocusWidth(700);       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(430);      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    /**
     * 图片裁剪模式
     *
     * @param cropRectangle 裁剪框的形状
     */
    public static void configureCrop(CropImageView.Style cropRectangle) {

        // Switches the shared picker to single-image selection with cropping, sized according to
        // the requested shape.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImagePickerLoader());    //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);           //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);


        imagePicker.setStyle(cropRectangle);  //裁剪框的形状
        imagePicker.setMultiMode(false);


        // A rectangle gets a 280×172 dp crop frame and a 700×480 dp output. Any other shape gets a
        // 280×280 dp frame and no output size of its own. For example, after configurePicker the
        // output stays at 1000×1000 pixels.
        if (cropRectangle == CropImageView.Style.RECTANGLE) {
            imagePicker.setOutPutX(ScreenUtil.dpToPx(AppContext.getContext(), 700.0F));//保存文件的宽度。单位像素
            imagePicker.setOutPutY(ScreenUtil.dpToPx(AppContext.getContext(), 480.0F));//保存文件的高度。单位像素

            imagePicker.setFocusWidth(ScreenUtil.dpToPx(AppContext.getContext(), 280.0F));//裁剪框的宽度。单位像素
            imagePicker.setFocusHeight(ScreenUtil.dpToPx(AppContext.getContext(), 172.0F));//裁剪框的高度。单位像素
        } else {
            imagePicker.setFocusWidth(ScreenUtil.dpToPx(AppContext.getContext(), 280.0F));//裁剪框的宽度。单位像素
            imagePicker.setFocusHeight(ScreenUtil.dpToPx(AppContext.getContext(), 280.0F));//裁剪框的高度。单位像素
        }

    }



    private void initPush(boolean debug) {
        //百度推送
        PushManager.startWork(appContext,
                0,
               "YOUR_BAIDU_PUSH_API_KEY");
    }

    private void installCrashHandler(boolean debug, boolean enabled) {
        if (enabled) {
            // The current handler is only recorded when it isn't already this one. A second
            // install therefore can't make the handler forward to itself and loop forever.
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            if (current != defaultExceptionHandler) {
                previousExceptionHandler = current;
            }
            Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
        }
    }


    /**
     * 判断应用是否为可调试构建
     */
    public static boolean isDebuggable(Context context) {
        try {
            // Returns true only when the FLAG_DEBUGGABLE bit is set in the application flags. Any
            // exception, such as one from a null context, results in false.
            ApplicationInfo info = context.getApplicationInfo();
            int flags = info.flags;
            if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void initStats(boolean debug, boolean statsEnabled) {

    }


    private void initBugly() {

    }


    private void initCache() {

    }


    private void initAnalytics() {

    }

    private void initCrashReport() {

    }


}
