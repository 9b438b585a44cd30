/*
 * Shows one audio lesson from a series: it loads the lesson's details, then either plays the audio
 * or shows buy or VIP prompts, and lists intro, catalog and comments in three tabs. Every server
 * call goes through requestData with a numeric event tag, and onSuccess or onFailure routes the
 * reply back by that same tag. Tag 304 loads the detail; bindDetail then stores it in audioDetail,
 * picks the paywall state, calls playAudio and rebuilds the tabs. The like, collect, share and buy
 * handlers all read audioDetail. A BarrageManager loads danmaku for the current audio number and
 * hands them to the player through onBarragesLoaded.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesAudioDetailBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.player.AudioPlayer;
import com.alteria.live.player.PlayerCallback;
import com.alteria.live.service.PageDurationReporter;
import com.alteria.live.service.UmsAgent;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.audio.AudioCatalogFragment;
import com.alteria.live.ui.fragment.interact.CourseChildCommentFragment;
import com.alteria.live.ui.fragment.interact.InteractDetailFragment;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommentInputDialog;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.RandomUtils;
import vip.devkit.view.common.dtextview.DrawableTextView;

/** 系列听课详情 */
public class AudioDetailsActivity extends BaseActivity
		implements AudioCatalogFragment.OnAudioCatalogListener, BarrageManager.BarrageListener {
	@BindView(R.id.iv_img) ImageView mIvImg;
	@BindView(R.id.iv_back) ImageView mIvBack;
	@BindView(R.id.layout_top) RelativeLayout mLayoutTop;
	@BindView(R.id.tv_course_name) TextView mTvCourseName;
	@BindView(R.id.tab_view) SlidingTabLayout mTabView;
	@BindView(R.id.vp_view) ScrollViewPager mVpView;
	@BindView(R.id.iv_tips_share) ImageView mIvTipsShare;
	@BindView(R.id.iv_tips_back) ImageView mIvTipsBack;
	@BindView(R.id.iv_series_img) ImageView mIvSeriesImg;
	@BindView(R.id.tv_series_name) TextView mTvSeriesName;
	@BindView(R.id.tv_series_count) TextView mTvSeriesCount;
	@BindView(R.id.tv_single_buy) TextView mTvSingleBuy;
	@BindView(R.id.tv_series_buy) TextView mTvSeriesBuy;
	@BindView(R.id.ll_bottom_layout) LinearLayout mLlBottomLayout;
	@BindView(R.id.tv_like) DrawableTextView mTvLike;
	@BindView(R.id.tv_collect) DrawableTextView mTvCollect;
	@BindView(R.id.tv_share) TextView mTvShare;
	@BindView(R.id.rl_buy_layout) RelativeLayout mRlBuyLayout;
	@BindView(R.id.rl_title_layout) RelativeLayout mRlTitleLayout;
	@BindView(R.id.rl_series_layout) RelativeLayout mRlSeriesLayout;
	@BindView(R.id.tv_watch_number) DrawableTextView mTvWatchNumber;
	@BindView(R.id.tv_child) DrawableTextView mTvChild;
	@BindView(R.id.player_view) AudioPlayer mPlayerView;
	@BindView(R.id.tv_player_error) TextView mTvPlayerError;
	@BindView(R.id.ll_back) LinearLayout mLlBack;
	@BindView(R.id.ll_content_layout) LinearLayout mLlContentLayout;
	private View topView;
	private TextView titleView;
	private RelativeLayout topChildLayout;
	private ImageView collectIcon;
	private ImageView likeIcon;

	private int retryCount = 0;
	private String audioNumber = "";
	private String seriesNumber = "";
	private String playUrl = "";
	private boolean autoPlayEnabled = true;

	/**
	 * Last detail bound by bindDetail. It stays null until the first 304 reply succeeds. The like,
	 * collect and share paths change its counts and flags in place after each successful toggle.
	 */
	private SeriesAudioDetailBean audioDetail;

	/**
	 * Danmaku loader created in initPlayerView. It is re-pointed at a new audio number by
	 * onGoodsSelected and used to send new barrages from the comment dialog.
	 */
	private BarrageManager audioUrlLoader;

	/**
	 * Turns server barrages into player entities and adds them all in one call. An empty or null
	 * list adds nothing.
	 */
	@Override
	public void onBarragesLoaded(List<BarrageBean> barrages) {
		Logcat.w("--------------:弹幕缓存" +barrages.size());
		if(!ListUtil.isEmpty(barrages)){
			List<BarrageEntity> barrageEntities=new ArrayList<>();

			for (int i = 0,length=barrages.size(); i <length ; i++) {
				BarrageEntity barrageEntity=new BarrageEntity();
				barrageEntity.setType(0);
				barrageEntity.setName(barrages.get(i).getDanmu_author());
				barrageEntity.setContent(barrages.get(i).getDanmu_text());
				String time = barrages.get(i).getDanmu_time();

				// Only the whole seconds before the dot are kept: "12.75" becomes 12. An empty
				// time, or one without a dot (even a plain "12"), gets a value from
				// RandomUtils.getRandom(1, 10000) instead.
				if (!TextUtils.isEmpty(time)&&time.contains(".")){
					time = time.substring(0, time.indexOf("."));
					barrageEntity.setShowTime(Long.valueOf(time));
				}else{
					barrageEntity.setShowTime(RandomUtils.getRandom(1,10000));
				}

				Logcat.i("-------barrageEntity-------:" + time+"/"+barrages.get(i).getDanmu_time());
				barrageEntities.add(barrageEntity);
			}

			// The player view is checked because the barrage load is asynchronous and may answer
			// after the views are gone.
			if(mPlayerView != null) {
				Logcat.i("-----barrageEntity---------:" + barrageEntities.size());
				mPlayerView.addBarrages(barrageEntities);
			}
		}
	}

	@Override
	public void onEntityLoaded(BarrageEntity barrageEntity) {}

	/**
	 * Runs when the catalog tab picks another lesson. Both numbers are replaced before any
	 * request, because requestData reads them from these fields. Barrages are then reloaded for
	 * the new audio, and 304 refetches the detail, which rebuilds the whole page through
	 * bindDetail.
	 */
	@Override
	public void onGoodsSelected(String currentSelectCourseID, String currentSelectSeriesCourseID) {
		showLoading();
		seriesNumber = currentSelectSeriesCourseID;
		audioNumber = currentSelectCourseID;
		audioUrlLoader.setGoodsNumber(audioNumber).loadBarrages();
		requestData(304);
	}


	/**
	 * Callbacks from the player, wired in by initPlayerView. They keep the top overlay
	 * (topChildLayout) and the share button in step with the player's full-screen and controller
	 * state. They also route overlay clicks to the same like, collect and share actions as the
	 * bottom bar.
	 */
	PlayerCallback playerListener =
			new PlayerCallback() {
				@Override
				public void onLoginRequired() {
					super.onLoginRequired();
					ToastUtil.show("请先登录");
					openActivityForResult(LoginActivity.class, 0);
				}

				// The overlay is hidden and the share button comes back when leaving full screen;
				// entering full screen hides share.
				@Override
				public void onExitFullScreen() {
					super.onExitFullScreen();
					if (topChildLayout != null) topChildLayout.setVisibility(View.GONE);
					if (mTvShare != null) mTvShare.setVisibility(View.VISIBLE);
				}

				@Override
				public void onEnterFullScreen() {
					super.onEnterFullScreen();
					if (mTvShare != null) mTvShare.setVisibility(View.GONE);
				}

				// The overlay follows the controller: it is visible only while the player's
				// controls are shown.
				@Override
				public void onControllerVisibilityChanged(boolean show) {
					super.onControllerVisibilityChanged(show);
					Logcat.i("show player ui");
					if (topChildLayout != null) {
						if (show) {
							topChildLayout.setVisibility(View.VISIBLE);
						} else {
							topChildLayout.setVisibility(View.GONE);
						}
					}
				}

				// When playback completes the overlay is hidden; a false value leaves it as it is.
				@Override
				public void onCompletionChanged(boolean completed) {
					super.onCompletionChanged(completed);
					if(completed){
						if (topChildLayout != null) topChildLayout.setVisibility(View.GONE);
					}
				}

				// The overlay's like and collect icons send the add tag (122 or 112) when the flag
				// is 0 and the remove tag (123 or 113) otherwise. The bottom-bar button is
				// disabled until onSuccess or onFailure re-enables it. If audioDetail is still
				// null, no request is sent but the button is disabled anyway.
				@Override
				public void onTopViewClick(View v) {
					super.onTopViewClick(v);
					switch (v.getId()) {
						case R.id.iv_like:
							if (!UserUtils.isLoggedIn(AudioDetailsActivity.this)) {
								ToastUtil.show("请先去登录");
								return;
							}
							if (audioDetail != null) {
								if (audioDetail.getIs_user_like() == 0) {
									requestData(122);
								} else {
									requestData(123);
								}
							}
							mTvLike.setEnabled(false);
							break;
						case R.id.iv_collect:
							if (!UserUtils.isLoggedIn(AudioDetailsActivity.this)) {
								ToastUtil.show("请先去登录");
								return;
							}
							if (audioDetail != null) {
								if (audioDetail.getIs_user_collect() == 0) {
									requestData(112);
								} else {
									requestData(113);
								}
							}
							mTvCollect.setEnabled(false);
							break;

						case R.id.iv_share:
							share();
							break;

						// When OrientationUtil reports 0 the activity finishes; any other value
						// makes the player toggle its orientation instead.
						case R.id.iv_back:
							if (OrientationUtil.getOrientation(AudioDetailsActivity.this) == 0) {
								finish();
							} else {
								mPlayerView.toggleOrientation();
							}
							break;
					}
				}

				// Sending a barrage needs a logged-in user. The dialog's text is sent through the
				// barrage manager, stamped with the player's current position as a long.
				@Override
				public void onSendBarrageClick() {
					super.onSendBarrageClick();

					if (!UserUtils.isLoggedIn(AudioDetailsActivity.this)) {
						ToastUtil.show("请先去登录");
						return;
					}

					CommentInputDialog commentInputDialog = new CommentInputDialog(AudioDetailsActivity.this);
					commentInputDialog
							.setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
								@Override
								public void onSubmit(String content) {
									audioUrlLoader.sendBarrage(content, Long.valueOf(mPlayerView.getCurrentPosition()));
								}
							})
							.build()
							.show();
				}
			};

	/**
	 * Chooses between the two adapter branches at the end of bindDetail.
	 */
	private boolean pageAdapterBound;

	/**
	 * Reads the series and audio numbers from the launch extras, then starts the 304 detail
	 * request. Without extras nothing is requested, and the page stays on the loading state shown
	 * by initData.
	 */
	@Override
	protected void initViews() {

		Bundle b = getIntent().getExtras();
		if (b != null) {

			seriesNumber = b.getString("series_number");
			audioNumber = b.getString("audio_number");
			requestData(304);
		}
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		immersionBar.keyboardEnable(false).init();
	}

	@Override
	protected View getStateTargetView() {
		return mLlContentLayout;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_series_details_audio;
	}

	/**
	 * Shows the loading state and lets the window resize for the soft keyboard, so the barrage
	 * input dialog is not covered. Then builds the player.
	 */
	@Override
	protected void initData() {
		layoutManager.showLoading();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		initPlayerView();
	}

	/**
	 * Inflates the player's top overlay and keeps references to its title and icons, so that
	 * bindDetail and the callbacks can reach them. The overlay starts hidden, and only controller
	 * visibility shows it.
	 */
	private void initPlayerView() {
		topView = View.inflate(this, R.layout.player_layout_top, null);

		topChildLayout = (RelativeLayout) topView.findViewById(R.id.rl_top_child);
		collectIcon = (ImageView) topView.findViewById(R.id.iv_collect);
		likeIcon = (ImageView) topView.findViewById(R.id.iv_like);
		titleView = (TextView) topView.findViewById(R.id.tv_title);

		topChildLayout.setVisibility(View.GONE);

		// onGoodsSelected passes a newly chosen audio number on to the manager.
		audioUrlLoader = new BarrageManager(this)
				.setVideoType(2)
				.setGoodsNumber(audioNumber) //音频编号
				.setListener(this) //回调
		;

		// The first barrage load uses whatever audioNumber holds at this point.
		audioUrlLoader.loadBarrages();
		mPlayerView.setTopView(topView);
		mPlayerView.setIPlayerImpl(playerListener);

		mPlayerView.setXAdapter(new BarrageAdapter(this));

		mPlayerView.setVisibility(View.VISIBLE);
		// Marks the callback as needing login when no user is signed in; playAudio refreshes this
		// flag for each lesson it binds.
		playerListener.setLoginRequired(!UserUtils.isLoggedIn(mContext));
	}

	@Override
	protected void initListeners() {
		mVpView.addOnPageChangeListener(
				new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

					// Keeps ScrollViewPager's own position in step with the selected page, and
					// redraws the tab strip.
					@Override
					public void onPageSelected(int position) {
						mVpView.setCurrentPosition(position);
						mTabView.postInvalidate();
					}

					@Override
					public void onPageScrollStateChanged(int state) {}
				});
	}

	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<String> tabTitles = new ArrayList<String>();

	/**
	 * Sets the collect button's icon at 24 dp square and its label to the count. For example,
	 * isCollected true with a count of 8 shows the selected icon and "收藏8".
	 */
	public void updateCollectState(boolean isCollected, int collect_count) {
		int px = ScreenUtil.dpToPx(mContext, 24F);
		Drawable drawableMap;
		if (isCollected) {
			drawableMap = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
			drawableMap.setBounds(0, 0, px, px);
		} else {
			drawableMap = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
			drawableMap.setBounds(0, 0, px, px);
		}

		mTvCollect.setCompoundDrawables(drawableMap, null, null, null);
		mTvCollect.setText("收藏" + collect_count);
	}

	/**
	 * Same as updateCollectState but for likes: a true flag with a count of 3 shows the selected
	 * icon and "点赞3".
	 */
	public void updateLikeState(boolean isLike, int like_count) {
		int px = ScreenUtil.dpToPx(mContext, 24F);
		Drawable drawableMap;
		if (isLike) {
			drawableMap = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
			drawableMap.setBounds(0, 0, px, px);
		} else {
			drawableMap = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
			drawableMap.setBounds(0, 0, px, px);
		}

		mTvLike.setCompoundDrawables(drawableMap, null, null, null);
		mTvLike.setText("点赞" + like_count);
	}

	// bind detail from server
	private void bindDetail(SeriesAudioDetailBean audioDetail) {
		// A null detail (for example, data that could not be parsed) switches the page to its
		// error state, and no field is touched.
		if (audioDetail == null) {
			layoutManager.showError();
			return;
		}
		this.audioDetail = audioDetail;
		mTvPlayerError.setVisibility(View.GONE);

		if (titleView != null) titleView.setText(audioDetail.getTitle());
		ImageLoader.of(this).load(audioDetail.getImage_url(), mIvImg);
		mTvCourseName.setText(audioDetail.getTitle());
		mTvWatchNumber.setText(audioDetail.getView_number() + "次观看");
		// Series details may be missing, so the section count is shown only when they are present.
		if (audioDetail.getSeries_details() != null) mTvChild.setText(
				"共" + audioDetail.getSeries_details().getSection_count() + "节");

		updateCollectState(audioDetail.getIs_user_collect() ==
				1, audioDetail.getCollect_count());

		updateLikeState(audioDetail.getIs_user_like() == 1, audioDetail.getLike_count());

		// Three outcomes are possible. Not free and not paid shows both buy buttons with the
		// player hidden. Free with VIP viewing plays only for a logged-in VIP; anyone else gets a
		// single "购买VIP观看" button. Every other case, such as paid, or free without VIP viewing,
		// plays at once.
		if (audioDetail.getIs_free() != 1 && audioDetail.getIs_pay() != 1) {
			// 未支付
			mPlayerView.setVisibility(View.GONE);
			mRlBuyLayout.setVisibility(View.VISIBLE);
			mLlBottomLayout.setVisibility(View.VISIBLE);

			//单课购买金额
			String courseBuyPrice = audioDetail.getPrice();

			// Only the exact strings "0", "0.0" and "0.00" hide single purchase; "0.000" or "0.5"
			// still show the button with the price.
			if (!TextUtils.isEmpty(courseBuyPrice) && (courseBuyPrice.equals("0")
					|| courseBuyPrice.equals("0.0") ||
					courseBuyPrice.equals("0.00"))) {
				mTvSingleBuy.setVisibility(View.GONE);
			} else {
				mTvSingleBuy.setVisibility(View.VISIBLE);
				mTvSingleBuy.setText(ColorUtil.getString(R.string.price_unit, audioDetail.getPrice()) + "单课购买");

			}
			mTvSeriesBuy.setVisibility(View.VISIBLE);

			// The series price is used when series details carry one; otherwise the button falls
			// back to the lesson's own price.
			if (audioDetail.getSeries_details() != null && !TextUtils.isEmpty(
					audioDetail.getSeries_details().getPrice())) {
				mTvSeriesBuy.setText(ColorUtil.getString(R.string.price_unit, audioDetail.getSeries_details().getPrice()) + "系列购买");

			} else {
				mTvSeriesBuy.setText(ColorUtil.getString(R.string.price_unit, audioDetail.getPrice()) + "系列购买");
			}
		} else {

			//会员
			if (audioDetail.getIs_vip_view() == 1 && audioDetail.getIs_free() == 1) {
				//支持vip会员观看
				if (UserUtils.isLoggedIn(this) && UserUtils.isVip(this)) {
					//已经是会员
					mRlBuyLayout.setVisibility(View.GONE);
					mLlBottomLayout.setVisibility(View.GONE);

					mPlayerView.setVisibility(View.VISIBLE);
					Logcat.i("------123123---------1");
					playAudio(audioDetail);
				} else {
					//未登录，或者未绑定会员
					mRlBuyLayout.setVisibility(View.VISIBLE);
					mTvSingleBuy.setVisibility(View.GONE);
					mPlayerView.setVisibility(View.GONE);
					mTvSeriesBuy.setText("购买VIP观看");
					mLlBottomLayout.setVisibility(View.VISIBLE);
				}
			} else {
				//免费或已购买
				mPlayerView.setVisibility(View.VISIBLE);
				mRlBuyLayout.setVisibility(View.GONE);
				playAudio(audioDetail);
				mLlBottomLayout.setVisibility(View.GONE);
			}
		}

		// The tab lists are cleared and refilled on every bind, so choosing another lesson gives
		// new intro, catalog and comment fragments for the new detail. The catalog is told which
		// audio is selected so it can mark it.
		mRlTitleLayout.setVisibility(View.GONE);
		tabTitles.clear();
		fragments.clear();
		tabTitles.add("简介");
		tabTitles.add("目录");
		tabTitles.add("评论");
		AudioCatalogFragment audioCatalogFragment = new AudioCatalogFragment();
		audioCatalogFragment.setData(mVpView, 1, audioDetail);
		audioCatalogFragment.setOnAudioCatalogListener(this);
		audioCatalogFragment.setSelectedNumber(audioDetail.getAudio_number());
		fragments.add(InteractDetailFragment.newInstance(audioDetail.getContent_url()).setArguments(mVpView, 0, audioDetail.getContent_url()));
		fragments.add(audioCatalogFragment);
		// Comments are keyed by the series goods number when series details exist; otherwise the
		// seriesNumber field is used.
		fragments.add(
				CourseChildCommentFragment.newInstance().setup(mVpView, 2, audioDetail.getSeries_details() == null ? seriesNumber : audioDetail.getSeries_details().getGoods_number(), audioDetail.getAudio_number()));
		HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
		// With the flag set, the tab strip is invalidated and the new adapter is notified, and the
		// flag is cleared. Otherwise the adapter is bound to the pager, the strip is attached, and
		// tab 1 (目录, the catalog) is selected in both views.
		if (pageAdapterBound) {
			mTabView.postInvalidate();
			pageAdapterBound = false;
			homePageAdapter.notifyDataSetChanged();
		} else {
			mVpView.setAdapter(homePageAdapter);
			mTabView.setViewPager(mVpView);
			mTabView.setCurrentTab(1);
			mVpView.setCurrentPosition(1);
			mTabView.setIndicatorMargin(0, 15, 0, 0);
		}

		layoutManager.showContent();
		// Tag 308 matches none of the branches in requestData, so only the base-class requestData
		// runs for it.
		requestData(308);
	}

	/**
	 * 播放音频
	 *
	 * @param audioDetail
	 */
	private void playAudio(SeriesAudioDetailBean audioDetail) {
		// Refreshes the player's login flag, in case the user signed in since the last bind.
		if (playerListener != null) {
			playerListener.setLoginRequired(!UserUtils.isLoggedIn(mContext));
		}

		// A missing play URL means the audio is not ready yet. The player is hidden and a
		// "音频转码..." notice is shown, and playUrl is reset so that the block below does not run.
		if (!TextUtils.isEmpty(audioDetail.getPlay_url())) {
			playUrl = "" + audioDetail.getPlay_url();
			mRlBuyLayout.setVisibility(View.GONE);
			mTvPlayerError.setVisibility(View.GONE);
			mPlayerView.setVisibility(View.VISIBLE);
			Logcat.i("---------------1");
		} else {
			//欲播放的音频转码还没有完成，无法播放
			Logcat.i("-----------333333----2");
			playUrl = "";
			mRlBuyLayout.setVisibility(View.VISIBLE);
			mPlayerView.setVisibility(View.GONE);
			mTvPlayerError.setText("音频转码...");
			mTvPlayerError.setVisibility(View.VISIBLE);
		}

		// playUrl is kept in a field and cleared when the detail has no play URL. For a
		// logged-in user a play record (117) is also sent here.
		if (mPlayerView != null && !TextUtils.isEmpty(playUrl)) {
			mPlayerView.setUrl(playUrl);
			ImageLoader.of(this).load(audioDetail.getImage_url(), mPlayerView.coverView);

			if (audioDetail != null && UserUtils.isLoggedIn(this)) {
				requestData(117);

				if (audioDetail.getIs_free() == 1 || audioDetail.getIs_pay() == 1) {
					Logcat.i("设置自动播放");
				}
			}
		}
	}

	/**
	 * Builds one request per event tag. Every tag starts from the same map, where seriesNumber
	 * goes out under series_number, parentNumber and goods_number, and audioNumber under
	 * course_number. Values are prefixed with "" so they are always strings. Tags 117, 112/113 and
	 * 122/123 add number set to the audio number and type "11". Each add/remove pair uses the same
	 * URL, with only the tag differing.
	 */
	@Override
	public void requestData(int eventTag) {
		super.requestData(eventTag);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("course_number", "" + audioNumber);
		hashMap.put("series_number", "" + seriesNumber);
		hashMap.put("parentNumber", "" + seriesNumber);
		hashMap.put("goods_number", "" + seriesNumber);
		// Tag 315 overwrites goods_number with the lesson's audio number, so a single-lesson order
		// names the audio while tag 312 keeps the series number. Both order tags add the user's
		// name, mobile and agent id from UserUtils, pay_type "0" and order_source "3".
		if (eventTag == 304) {
			//音频详情
			hashMap.put("audio_number", "" + audioNumber);

			presenter.request(eventTag, this, ApiUrls.getEndpoints().audioDetailUrl, hashMap);
		} else if (eventTag == 117) {
			hashMap.put("number", "" + audioNumber);
			hashMap.put("type", "11");
			Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(hashMap));
			presenter.request(eventTag, this, ApiUrls.getEndpoints().playRecordUrl, hashMap);
		} else if (eventTag == 112) {
			//添加收藏
			hashMap.put("number", "" + audioNumber);
			hashMap.put("type", "11");
			presenter.request(eventTag, this, ApiUrls.getEndpoints().collectUrl, hashMap);
		} else if (eventTag == 113) {
			//取消添加收藏
			hashMap.put("number", "" + audioNumber);
			hashMap.put("type", "11");
			presenter.request(eventTag, this, ApiUrls.getEndpoints().collectUrl, hashMap);
		} else if (eventTag == 122) {
			//添加点赞
			hashMap.put("number", "" + audioNumber);
			hashMap.put("type", "11");
			presenter.request(eventTag, this, ApiUrls.getEndpoints().likeUrl, hashMap);
		} else if (eventTag == 123) {
			//取消添加点赞
			hashMap.put("number", "" + audioNumber);
			hashMap.put("type", "11");
			presenter.request(eventTag, this, ApiUrls.getEndpoints().likeUrl, hashMap);
		} else if (eventTag == 315) {
			//单个音频订单

			hashMap.put("goods_number", "" + audioDetail.getAudio_number());
			hashMap.put("user_name", UserUtils.getUser(this).getUsername());
			hashMap.put("user_mobile", UserUtils.getUser(this).getMobile());
			hashMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
			hashMap.put("pay_type", "0");
			hashMap.put("order_source", "3");

			Logcat.i("创建单视频订单:" + eventTag + "/" + JSON.toJSONString(hashMap));
			presenter.request(eventTag, this, ApiUrls.getEndpoints().audioOrderUrl, hashMap);
		} else if (eventTag == 312) {
			//系列订单

			hashMap.put("user_name", UserUtils.getUser(this).getUsername());
			hashMap.put("user_mobile", UserUtils.getUser(this).getMobile());
			hashMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
			hashMap.put("pay_type", "0");
			hashMap.put("order_source", "3");

			Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(hashMap));
			presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesOrderUrl, hashMap);
		}
	}

	/**
	 * Runs for every tag's reply, so like and collect are re-enabled and the loading dialog is
	 * closed no matter which request answered. Only code "1" counts as success; any other code, or
	 * an unparsable reply, shows the server message or a generic network error.
	 */
	@Override
	public void onSuccess(int eventTag, String msg) {
		super.onSuccess(eventTag, msg);
		Logcat.i("eventTag:" + eventTag + "/" + msg);
		dismissLoading();
		mTvLike.setEnabled(true);
		mTvCollect.setEnabled(true);
		ResultBean resultBean = JSON.parseObject(msg, ResultBean.class);
		if (resultBean != null && resultBean.getCode().equals("1")) {
			if (eventTag == 304) {
				//音频详情
				bindDetail(JSON.parseObject(resultBean.getData(), SeriesAudioDetailBean.class));
			} else if (eventTag == 117) {
				Logcat.i("添加观看记录：" + eventTag);
			} else if (eventTag == 112) {
				//添加收藏
				ToastUtil.show(resultBean.getMsg() == null ? "收藏成功" : resultBean.getMsg());
				// Counts are adjusted locally by one rather than refetched: a collect count of 8
				// becomes 9 here and 8 again after a 113 reply.
				audioDetail.setIs_user_collect(1);
				audioDetail.setCollect_count(audioDetail.getCollect_count() + 1);
				updateCollectState(true, audioDetail.getCollect_count());
			} else if (eventTag == 113) {
				//取消添加收藏
				ToastUtil.show(resultBean.getMsg() == null ? "取消收藏成功" : resultBean.getMsg());
				audioDetail.setIs_user_collect(0);
				audioDetail.setCollect_count(audioDetail.getCollect_count() - 1);
				updateCollectState(false, audioDetail.getCollect_count());
			} else if (eventTag == 122) {
				//点赞
				ToastUtil.show(resultBean.getMsg() == null ? "点赞" : resultBean.getMsg());
				audioDetail.setIs_user_like(1);
				audioDetail.setLike_count(audioDetail.getLike_count() + 1);
				updateLikeState(true, audioDetail.getLike_count());
			} else if (eventTag == 123) {
				//取消添加点赞
				ToastUtil.show(resultBean.getMsg() == null ? "取消点赞成功" : resultBean.getMsg());
				audioDetail.setIs_user_like(0);
				audioDetail.setLike_count(audioDetail.getLike_count() - 1);
				updateLikeState(false, audioDetail.getLike_count());

			} else if (eventTag == 315) {
				Logcat.i("创建系列订单:" + msg);
				// Both order replies go to OrderConfirmActivity as JSON under "orderBean". The
				// type is set to 11 for a single lesson and 0 for a series. Its result comes back
				// through onActivityResult, which reloads the detail.
				OrderBean o = JSON.parseObject(resultBean.getData(), OrderBean.class);
				o.setType(11);//单个购买

				Bundle b = new Bundle();
				b.putString("orderBean", JSON.toJSONString(o));
				openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);
			} else if (eventTag == 312) {
				Logcat.i("创建系列订单:" + msg);

				OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
				orderBean.setType(0);//系列购买

				Bundle bundle = new Bundle();
				bundle.putString("orderBean", JSON.toJSONString(orderBean));
				openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
			}
		} else {
			mTvLike.setEnabled(true);
			mTvCollect.setEnabled(true);
			ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
		}
	}

	/**
	 * Any failed request re-enables the like and collect buttons and shows a network error. Only a
	 * failed detail load (304) switches the page to the error state.
	 */
	@Override
	public void onFailure(int eventTag, String msg) {
		super.onFailure(eventTag, msg);
		dismissLoading();
		ToastUtil.show("网络错误，请重试");
		mTvLike.setEnabled(true);
		mTvCollect.setEnabled(true);
		if (layoutManager != null && eventTag == 304) {
			layoutManager.showError();
		}
	}

	/**
	 * Portrait layouts fit the system windows and landscape ones do not, so the immersion bar is
	 * set up again after each rotation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			immersionBar.fitsSystemWindows(true).init();
		} else {
			immersionBar.fitsSystemWindows(false).init();
		}
	}

	/**
	 * The player resumes and pauses with the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mPlayerView != null) mPlayerView.resume();
	}

	/**
	 * Reports on the way out. If at least one whole second has played (2500 ms gives 2), the
	 * seconds are reported with type 12 and a value of 1 with type 14; under 1000 ms gives 0 and
	 * both are skipped. UmsAgent.duration is always reported with type 13. All reports come before
	 * super.onPause and before the player is paused.
	 */
	@Override
	protected void onPause() {

		if(mPlayerView.getCurrentPosition()/1000 > 0){
			PageDurationReporter.submitPageDuration(this, seriesNumber, audioNumber, mPlayerView.getCurrentPosition()/1000,UmsAgent.startTime,12);
			PageDurationReporter.submitPageDuration(this, seriesNumber, audioNumber, 1,UmsAgent.startTime,14);
		}

		PageDurationReporter.submitPageDuration(this, seriesNumber, audioNumber, UmsAgent.duration,UmsAgent.startTime,13);

		super.onPause();
		if (mPlayerView != null) mPlayerView.pause();
	}

	/**
	 * The player is stopped and released before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		if (mPlayerView != null) {
			mPlayerView.stop();
			mPlayerView.release();
		}
		super.onDestroy();
	}

	/**
	 * Events with no tag are ignored; tagged ones are only passed to the base class.
	 */
	@Override
	public void onEvent(PostResult postResult) {
		super.onEvent(postResult);
		if (postResult.getTag() == null) return;
	}

	/** 分享 */
	private void share() {
		// Without a loaded detail nothing is shared. A logged-in user goes to the poster screen
		// with share type 1202, the audio number and the content URL as the QR target. Anyone else
		// gets a plain URL share built from the title, description, link and cover.
		Logcat.i("分享");
		if (audioDetail == null) return;

		if(UserUtils.isLoggedIn(this)){
			Bundle b = new Bundle();
			b.putInt("shareType",1202);
			b.putString("main_code","");
			b.putString("number",""+this.audioDetail.getAudio_number());
			b.putString("qr_url",""+this.audioDetail.getContent_url());
			openActivityWithBundle(SharePosterActivity.class, b);
		}else {
			ShareHelper
					.builder(this)
					.setShareType(ShareHelper.ShareType.URL)
					.setTitle("" + this.audioDetail.getTitle())
					.setContent("" + audioDetail.getDescription())
					.setUrl(this.audioDetail.getUrl())
					.setImagePath(this.audioDetail.getImage_url())
					.build()
					.share();
		}
	}

	/**
	 * Runs for every result, whatever the request or result code, and reloads the detail. That way
	 * a login, VIP purchase or order finished elsewhere is reflected in the paywall and the like
	 * and collect flags.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		showLoading();
		requestData(304);
	}

	/**
	 * Barrage load errors are ignored; playback carries on without danmaku.
	 */
	@Override
	public void onBarrageError(String s, String s1) {


	}

	/**
	 * Bottom-bar and tip buttons. Like, collect and both buy buttons send a signed-out user to
	 * LoginActivity; the top overlay's handlers only show a toast.
	 */
	@OnClick({R.id.ll_back, R.id.iv_tips_back, R.id.player_view, R.id.tv_share, R.id.iv_tips_share, R.id.tv_single_buy, R.id.tv_series_buy, R.id.tv_like,
			R.id.tv_collect, R.id.rl_series_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_tips_share:
			case R.id.tv_share:
				share();
				break;
			case R.id.ll_back:
			case R.id.iv_tips_back:
				finish();
				break;
			case R.id.tv_like:
				if (!UserUtils.isLoggedIn(this)) {
					ToastUtil.show("请先去登录");
					openActivity(LoginActivity.class);
					return;
				}
				// These handlers read audioDetail without a null check, so they assume the 304
				// detail has been bound. The like button is not disabled while its request runs,
				// unlike collect below.
				if (audioDetail.getIs_user_like() == 0) {
					requestData(122);
				} else {
					requestData(123);
				}
				break;
			case R.id.tv_collect:
				if (!UserUtils.isLoggedIn(this)) {
					ToastUtil.show("请先去登录");
					openActivity(LoginActivity.class);
					return;
				}
				if (audioDetail.getIs_user_collect() == 0) {
					requestData(112);
				} else {
					requestData(113);
				}

				mTvCollect.setEnabled(false);
				break;
			case R.id.tv_single_buy:

				//单个购买
				//检查当前用户登录状态
				if (!UserUtils.isLoggedIn(this)) {
					ToastUtil.show("请先去登录");
					openActivity(LoginActivity.class);
					return;
				}

				// Both purchase paths stop quietly when the detail has no series details, so no
				// order is created.
				if (audioDetail.getSeries_details() == null) return;

				//创建订单
				showLoading();
				requestData(315);

				break;
			case R.id.tv_series_buy:

				//系列购买
				//检查当前用户登录状态与vip状态
				if (!UserUtils.isLoggedIn(this)) {
					ToastUtil.show("请先去登录");
					openActivity(LoginActivity.class);
					return;
				}

				//vip会员
				if (audioDetail.getIs_vip_view() == 1 && audioDetail.getIs_free() == 1 &&
						!UserUtils.isVip(this)) {
					// A free lesson that needs VIP opens the VIP screen instead of creating an
					// order when the user is not a VIP. Its result reloads the detail through
					// onActivityResult.
					openActivityForResult(OpenVipActivity.class, 0);
					return;
				}

				if (audioDetail.getSeries_details() == null) return;

				//创建订单
				showLoading();
				requestData(312);
				break;
		}
	}
}
