/*
 * A RelativeLayout that applies a default PlayerTheme to its Themeable direct children when it is
 * constructed and then runs an empty setupDefaults hook. It also holds fields for screen mode,
 * auto and loop play, a current index and a set of IAliyunVodPlayer listeners.
 */
package com.alteria.live.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class DPlayerView extends RelativeLayout implements
        Themeable{

    private static final String TAG = "DPlayerView";

    private IAliyunVodPlayer.LockPortraitListener lockPortraitListener = null;

    private boolean fullScreen = false;

    private ScreenMode screenMode = ScreenMode.Small;

    private boolean autoPlay = false;

    private boolean loopPlay = false;

    private int currentIndex = 0;

    private IAliyunVodPlayer.OnInfoListener infoListener = null;
    private IAliyunVodPlayer.OnErrorListener errorListener = null;
    private IAliyunVodPlayer.OnRePlayListener rePlayListener = null;
    private IAliyunVodPlayer.OnPcmDataListener pcmDataListener = null;
    private IAliyunVodPlayer.OnAutoPlayListener autoPlayListener = null;
    private IAliyunVodPlayer.OnPreparedListener preparedListener = null;
    private IAliyunVodPlayer.OnCompletionListener completionListener = null;
    private IAliyunVodPlayer.OnSeekCompleteListener seekCompleteListener = null;
    private IAliyunVodPlayer.OnChangeQualityListener changeQualityListener = null;
    private IAliyunVodPlayer.OnFirstFrameStartListener firstFrameStartListener = null;
    private IAliyunVodPlayer.OnTimeExpiredErrorListener timeExpiredErrorListener = null;

    /**
     * 初始化
     */
    public DPlayerView(Context context) {
        super(context);

        initView();
    }

    /**
     * 初始化
     */
    public DPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * 初始化
     */
    public DPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * 初始化信息
     */
    private void initView() {
        // Runs from each constructor, before any children are added, so this first setTheme call
        // meets zero children; calling setTheme later is what reaches them.
        setTheme(new PlayerTheme());
        setupDefaults();
    }

    /**
     * Applies the specified theme to every themeable child view
     *
     * @param theme The theme to use
     */
    @Override
    public void setTheme(PlayerTheme theme) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof Themeable) {
                ((Themeable) v).setTheme(theme);
            }
        }
    }

    private void setupDefaults() {

    }
}
