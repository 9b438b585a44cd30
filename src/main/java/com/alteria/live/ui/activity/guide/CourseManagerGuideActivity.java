/*
 * A two-stage guide screen that lays tutorial overlays over a course-management layout, with the
 * stage picked by the "type" extra. In stage 0 it shows the empty-state layout and a two-page
 * overlay. The second page's next button dismisses the overlay and reopens this activity with type
 * 1, then finishes the current one. In any other stage it shows a tab strip, fills the list with
 * three sample courses and, after the list is laid out, highlights the first row. That row's next
 * button closes the guide and the screen. The overlay last built is kept in guideController, which
 * the list stage's click handler reads.
 */
package com.alteria.live.ui.activity.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.SeriesCourseBean;
import com.alteria.live.ui.adapter.SeriesCourseAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.CustomSpinner;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.listener.OnLayoutInflatedListener;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.library.RandomUtils;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * 系列课程列表
 */
public class CourseManagerGuideActivity extends BaseActivity {

	@BindView(R.id.ll_title_back)
	LinearLayout mLlTitleBack;
	@BindView(R.id.ll_live_guide)
	LinearLayout mLlLiveGuide;
	@BindView(R.id.tv_title_right)
	TextView mTvTitleRight;
	@BindView(R.id.ll_title_right)
	LinearLayout mLlTitleRight;
	@BindView(R.id.ll_common_layout)
	RelativeLayout mLlCommonLayout;
	@BindView(R.id.rb_serice)
	RadioButton mRbSerice;
	@BindView(R.id.rb_video)
	RadioButton mRbVideo;
	@BindView(R.id.rb_live)
	RadioButton mRbLive;
	@BindView(R.id.rv_tab_list)
	RecyclerView mRvTabList;
	@BindView(R.id.tv_time)
	DrawableTextView mTvTime;
	@BindView(R.id.spinner_view)
	CustomSpinner mSpinnerView;
	@BindView(R.id.rl_sale_layout)
	RelativeLayout mRlSaleLayout;
	@BindView(R.id.rv_list)
	RecyclerView mRvList;
	@BindView(R.id.tv_submit)
	TextView mTvSubmit;
	@BindView(R.id.ll_content_layout)
	LinearLayout mLlContentLayout;
	@BindView(R.id.iv_tips)
	ImageView mIvTips;
	@BindView(R.id.tv_tips)
	TextView mTvTips;
	@BindView(R.id.rl_null_layout)
	RelativeLayout mRlNullLayout;

	/**
	 * 0 selects the first guide stage and any other value the list stage. It stays 0 when the
	 * intent has no extras, and Bundle.getInt also gives 0 when the "type" key is missing.
	 */
	private int pageType = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_series_course_list_guide;
	}

	@Override
	protected void initViews() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			pageType = bundle.getInt("type");
		}
		// initTabList() hands this same list to the tab adapter, so these three titles are what the
		// tabs display.
		tabTitles.add("系列课");
		tabTitles.add("视频");
		tabTitles.add("直播");
	}

	@Override
	protected void initData() {
		// Stage 0 hides the course content so only the empty-state layout shows behind the
		// overlay.
		if (pageType == 0) {
			mRlNullLayout.setVisibility(View.VISIBLE);
			mLlContentLayout.setVisibility(View.GONE);
			GuidePage textCourseGuidePage = GuidePage.newInstance();
			// The first page names iv_next in setLayoutRes, while the second page finds and wires
			// its iv_next by hand in the inflate listener below.
			textCourseGuidePage.addHighLight(mLlLiveGuide, HighLight.Shape.ROUND_RECTANGLE, 10, 25, null)
				.setBackgroundColor(ColorUtil.parseColor("#99000000"))
				.setEverywhereCancelable(false)
				.setLayoutRes(R.layout.guide_layout_manager_live, R.id.iv_next);
			GuidePage addCourseGuidePage = GuidePage.newInstance();
			// The 50 dp value goes through ScreenUtil.dpToPx, so the pixel figure passed to the
			// highlight grows with screen density.
			addCourseGuidePage.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 50.0F), 0, null)
				.setBackgroundColor(ColorUtil.parseColor("#99000000"))
				.setEverywhereCancelable(false)
				.setLayoutRes(R.layout.guide_layout_manager_add_course);
			// Only the second page gets an inflate listener, because its next button must do more
			// than advance: it has to start the list stage.
			addCourseGuidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
				@Override
				public void onLayoutInflated(View view, final Controller controller) {
					ImageView ivNext = (ImageView) view.findViewById(R.id.iv_next);
					ivNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 新的页面
							controller.remove();

							Bundle bundle = new Bundle();
							bundle.putInt("type", 1);
							// Type 1 makes the new instance take the else branch of initData and
							// show the list stage.
							openActivityWithBundle(CourseManagerGuideActivity.class, bundle);

							// Finishing here means Back from the list stage does not return to the
							// empty-state stage.
							finish();
						}
					});
				}
			});
			// This stage passes setShowCounts(1) under its label, whereas the list stage uses
			// alwaysShow(true). Whether this overlay appears again therefore depends on how the
			// guide library counts showings for "courseListGuide".
			guideController = NewbieGuide.with(this)
				.setLabel("courseListGuide")
				.setShowCounts(1)// 指定次数
				.anchor(getWindow().getDecorView())
				.addGuidePage(textCourseGuidePage)
				.addGuidePage(addCourseGuidePage)
				.build();
			guideController.show();
		} else {
			mRlNullLayout.setVisibility(View.GONE);
			mLlContentLayout.setVisibility(View.VISIBLE);
			initTabList();
			// Three rows use positions 0, 1 and 2, so getImageUrl is only asked for indices inside
			// its four-entry list.
			for (int i = 0; i < 3; i++) {
				SeriesCourseBean bean = new SeriesCourseBean();
				bean.setTitle("王小美老师肩颈理疗直播系列课程空中瑜");
				bean.setType(1);
				bean.setPitch_number(RandomUtils.getRandom(2, 8));
				// The price is turned into a String by concatenation, because the bean stores
				// price as text.
				bean.setPrice(RandomUtils.getRandom(99, 1999) + "");
				bean.setImage_url(getImageUrl(i));
				bean.setIs_free(0);
				bean.setIs_sale(0);
				seriesList.add(bean);
			}
			seriesAdapter = new SeriesCourseAdapter(R.layout.item_series_course, seriesList);
			mRvList.setLayoutManager(new LinearLayoutManager(this));
			mRvList.setAdapter(seriesAdapter);
			seriesAdapter.notifyDataSetChanged();
			// The highlight is deferred with post so that it runs after the list's pending layout
			// has had a chance to create rows. getChildAt(0) is the first attached row.
			mRvList.post(new Runnable() {
				@Override
				public void run() {
					View targetView = mRvList.getLayoutManager().getChildAt(0);
					// If no row is attached yet, no guide is built and the screen stays open with
					// no overlay.
					if (targetView == null) return;
					GuidePage musicGuidePage = GuidePage.newInstance();
					musicGuidePage.addHighLight(targetView, HighLight.Shape.ROUND_RECTANGLE, 10, -5, null)
						.setBackgroundColor(ColorUtil.parseColor("#99000000"))
						.setEverywhereCancelable(false)
						.setLayoutRes(R.layout.guide_layout_manager_series_list, R.id.iv_next);
					musicGuidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
						@Override
						public void onLayoutInflated(View view, Controller controller) {
							view.findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// guideController is assigned before show(), so by the time
									// the button can be tapped it normally holds this overlay; the
									// null check only guards the call.
									if (guideController != null) guideController.remove();
									// Finishing here, unlike stage 0, opens nothing new, so this
									// ends the guide sequence.
									finish();
								}
							});
						}
					});
					// alwaysShow(true) makes the list-stage overlay appear every time this branch
					// runs.
					guideController = NewbieGuide.with(CourseManagerGuideActivity.this)
						.setLabel("seriesManager")
						.alwaysShow(true)
						.anchor(getWindow().getDecorView())
						.addGuidePage(musicGuidePage)
						.build();
					guideController.show();
				}
			});
		}
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * Returns one of four fixed URLs (with alteria.api set, the stand-in's one sample cover). Any
	 * position outside 0–3 throws IndexOutOfBoundsException. The list is rebuilt on every call.
	 */
	public String getImageUrl(int position) {
		String api = System.getProperty("alteria.api"); // a stand-in backend serves the sample cover
		if (api != null) return api + "/img/series_cover.png";
		// Entries keep insertion order: position 0 returns the first URL and position 3 the last.
		// An index of 4 or more, or a negative one, makes get throw IndexOutOfBoundsException.
		List<String> bannerList = new ArrayList<>();
		bannerList.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3386913147,1027104702&fm=26&gp=0.jpg");
		bannerList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3846062048,1309431539&fm=26&gp=0.jpg");
		bannerList.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=865476799,1582525279&fm=26&gp=0.jpg");
		bannerList.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3871589981,1661113065&fm=26&gp=0.jpg");
		return bannerList.get(position);
	}

	/**
	 * Filled in initViews and handed by reference to the tab adapter, so its order is the order
	 * the tabs appear in.
	 */
	private List<String> tabTitles = new ArrayList<>();
	private BaseQuickAdapter tabAdapter;
	/**
	 * Index of the tab drawn as selected. With 0 the first title, 系列课, gets the theme colour and
	 * the visible indicator.
	 */
	private int selectedTab = 0;
	private SeriesCourseAdapter seriesAdapter;
	private List<SeriesCourseBean> seriesList = new ArrayList<>();
	/**
	 * Holds whichever overlay was built last, from either stage.
	 */
	private Controller guideController;


	private void initTabList() {
		LinearLayoutManager tabLayoutManager = new LinearLayoutManager(this);
		tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRvTabList.setLayoutManager(tabLayoutManager);
		// The divider puts 20 dp of white, converted to pixels, between neighbouring tabs, with no
		// margin.
		final VerticalDividerItemDecoration topBottomDivider = new VerticalDividerItemDecoration.Builder(this)
			.margin(0)
			.size(ScreenUtil.dpToPx(this, 20.0F))
			.color(Color.parseColor("#ffffff"))
			.build();
		mRvTabList.addItemDecoration(topBottomDivider);
		mRvTabList.setAdapter(
			tabAdapter = new BaseQuickAdapter(R.layout.item_class_child_tab, tabTitles) {
				@Override
				protected void convert(BaseViewHolder helper, Object item) {
					bindTab(helper, (String) item);
				}

				protected void bindTab(BaseViewHolder holder, String tab) {
					holder.setText(R.id.tv_tab, tab);
					final TextView tvTab = (TextView) holder.getView(R.id.tv_tab);
					final ImageView ivTab = (ImageView) holder.getView(R.id.iv_tab);
					// Both branches set the text colour and the indicator visibility. A recycled
					// holder therefore never keeps the look of the tab it showed before.
					if (selectedTab == holder.getAdapterPosition()) {
						tvTab.setTextColor(ColorUtil.getColor(R.color.theme_green));

						ivTab.setVisibility(View.VISIBLE);
					} else {
						tvTab.setTextColor(ColorUtil.parseColor("#222123"));

						ivTab.setVisibility(View.GONE);
					}
				}
			}
		);
	}


	/**
	 * The generated binding wires this method to both title-bar containers through a debouncing
	 * listener and passes the clicked view. The switch then branches on that view's id.
	 */
	@OnClick({R.id.ll_title_back, R.id.ll_title_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_title_back:
				break;
			case R.id.ll_title_right:
				break;
		}
	}
}
