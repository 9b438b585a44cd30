/*
 * Lets the user pick third-level course categories from a three-level tree loaded from the server,
 * then hands the chosen ids back to the calling screen. The request goes out with tag 1123;
 * onSuccess parses the data and showClassify fills the map shared with the expandable list
 * adapter, plus childItems for the current group and child. Group and child clicks move
 * groupIndex/childIndex and refill childItems, which the RecyclerView shows. Tapping a leaf
 * toggles its select flag and recounts the selections across the whole tree. Submit gathers the
 * selected ids into three parallel lists and sets result code 3.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.ui.adapter.SelectClassifyChildAdapter;
import com.alteria.live.ui.adapter.TabClassAdapter;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class SelectClassifyActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,
		ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener,
		BaseQuickAdapter.OnItemClickListener {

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
	@BindView(R.id.elv_list)
	ExpandableListView mElvList;
	@BindView(R.id.rv_list)
	RecyclerView mRvList;
	@BindView(R.id.tv_submit)
	TextView mTvSubmit;
	@BindView(R.id.rl_content)
	RelativeLayout mRlContent;

	/**
	 * Each first-level bean maps to its own second-level list; the insertion order keeps the
	 * server's order for TabClassAdapter, which reads this same map instance.
	 */
	private LinkedHashMap<TabClassBean, List<TabClassBean.ListBeanX>> classifyMap = new LinkedHashMap<>();

	private TabClassAdapter classifyOneAdapter;
	private SelectClassifyChildAdapter classifyChildAdapter;


	private List<TabClassBean> tabClassList = new ArrayList<>();
	private List<TabClassBean.ListBeanX.ListBean> childItems = new ArrayList<>();


	/**
	 * Both start at 0, so the first load shows the leaves of the first group's first child.
	 */
	private int groupIndex = 0, childIndex = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_series_classify_select;
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initViews() {
		// Tag 1123 is the only case handled by requestData and onSuccess.
		requestData(1123);
	}

	@Override
	protected void initData() {
		mTvTitle.setText("课程分类选择");
		// The loading state covers mRlContent (see getStateTargetView) until showClassify calls
		// showContent or the failed response calls showError.
		layoutManager.showLoading();

		classifyOneAdapter = new TabClassAdapter(this, R.layout.item_classify_one, R.layout.item_classify_two, classifyMap);
		mElvList.setOnChildClickListener(this);
		mElvList.setOnGroupClickListener(this);
		mElvList.setAdapter(classifyOneAdapter);

		classifyChildAdapter = new SelectClassifyChildAdapter(R.layout.item_classify_three, childItems);
		classifyChildAdapter.setOnItemClickListener(this);
		mRvList.setLayoutManager(new LinearLayoutManager(this));
		mRvList.setAdapter(classifyChildAdapter);
		// The empty layout appears whenever childItems has no entries, for example for a
		// second-level entry without leaves.
		classifyChildAdapter.setEmptyView(R.layout.base_empty, mRvList);
		classifyChildAdapter.isUseEmpty(true);
	}

	/**
	 * Needs classifyOneAdapter and classifyChildAdapter from initData, since it notifies both.
	 */
	private void showClassify(List<TabClassBean> list) {
		tabClassList.clear();
		childItems.clear();
		tabClassList.addAll(list);
		for (int i = 0; i < tabClassList.size(); i++) {
			// The map is keyed by bean, so a repeated load puts the same group again rather than
			// adding a second entry only if the beans compare equal.
			classifyMap.put(tabClassList.get(i), tabClassList.get(i).getList());
		}

		if (classifyOneAdapter.getGroupCount() > 0) {
			mElvList.expandGroup(0);
		}
		// Each level is checked before indexing: if the current group has no second-level list, or
		// its child has no leaves, the right pane stays empty.
		if (!tabClassList.isEmpty() && !ListUtil.isEmpty(tabClassList.get(groupIndex).getList()) && !ListUtil.isEmpty(tabClassList.get(groupIndex).getList().get(childIndex).getList())) {
			childItems.addAll(tabClassList.get(groupIndex).getList().get(childIndex).getList());
		}

		classifyOneAdapter.notifyDataSetChanged();
		classifyChildAdapter.notifyDataSetChanged();
		layoutManager.showContent();

	}

	@Override
	protected View getStateTargetView() {
		return mRlContent;
	}


	//-----------------------------------ExpandableListView Listener----------------------------------------------------


	@Override
	public boolean onGroupClick(ExpandableListView elv, View view, int groupPosition, long id) {
		// Moving to a new group resets the child to 0, so the right pane shows the leaves of that
		// group's first second-level entry.
		groupIndex = groupPosition;
		childIndex = 0;
		childItems.clear();
		if (!ListUtil.isEmpty(tabClassList.get(groupIndex).getList()) && !ListUtil.isEmpty(tabClassList.get(groupIndex).getList().get(childIndex).getList())) {
			childItems.addAll(tabClassList.get(groupIndex).getList().get(childIndex).getList());
		}
		Logcat.i("---------" + groupIndex + "/" + childIndex + "/" + JSON.toJSON(childItems));

		classifyOneAdapter.selectGroup(groupPosition);
		classifyOneAdapter.notifyDataSetChanged();
		classifyChildAdapter.notifyDataSetChanged();
		// Returning false leaves ExpandableListView to expand or collapse the group as usual.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView elv, View view, int groupPosition, int childPosition, long id) {
		groupIndex = groupPosition;
		childIndex = childPosition;
		childItems.clear();
		// Only the leaf list is checked here, since a child click implies the group has children.
		if (!ListUtil.isEmpty(tabClassList.get(groupIndex).getList().get(childIndex).getList())) {
			childItems.addAll(tabClassList.get(groupIndex).getList().get(childIndex).getList());
		}
		Logcat.i("---------" + groupIndex + "/" + childIndex + "/" + JSON.toJSON(childItems));

		classifyOneAdapter.selectGroupAndChild(groupPosition, childPosition);
		classifyOneAdapter.notifyDataSetChanged();
		classifyChildAdapter.notifyDataSetChanged();
		return false;
	}

	//---------------------------------3级标签点击---------------------------------------

	// RecyclerView 点击
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

		// childItems holds the same bean objects as tabClassList, so this flag is seen by the scan
		// below and kept when the user switches to another group.
		childItems.get(position).setSelect(!childItems.get(position).isSelect());
		classifyChildAdapter.notifyDataSetChanged();

		// The count is rebuilt from the whole tree on every tap: with two leaves selected in group
		// 0 and one in group 1, the button reads 提交已选（3).
		List<TabClassBean.ListBeanX.ListBean> selectList = new ArrayList<>();
		for (int i0 = 0; i0 < tabClassList.size(); i0++) {
			for (int i1 = 0; i1 < tabClassList.get(i0).getList().size(); i1++) {
				for (int i2 = 0; i2 < tabClassList.get(i0).getList().get(i1).getList().size(); i2++) {
					if (tabClassList.get(i0).getList().get(i1).getList().get(i2).isSelect()) {
						selectList.add(tabClassList.get(i0).getList().get(i1).getList().get(i2));
					}
				}
			}
		}
		mTvSubmit.setText("提交已选（" + selectList.size() + ")");

		classifyOneAdapter.notifyDataSetChanged();
	}

	// AdapterView 点击
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Same toggle and recount as the RecyclerView handler, indexing childItems by the clicked
		// position.
		childItems.get(position).setSelect(!childItems.get(position).isSelect());
		classifyChildAdapter.notifyDataSetChanged();

		List<TabClassBean.ListBeanX.ListBean> selectList = new ArrayList<>();
		for (int i0 = 0; i0 < tabClassList.size(); i0++) {
			for (int i1 = 0; i1 < tabClassList.get(i0).getList().size(); i1++) {
				for (int i2 = 0; i2 < tabClassList.get(i0).getList().get(i1).getList().size(); i2++) {
					if (tabClassList.get(i0).getList().get(i1).getList().get(i2).isSelect()) {
						selectList.add(tabClassList.get(i0).getList().get(i1).getList().get(i2));
					}
				}
			}
		}
		mTvSubmit.setText("提交已选（" + selectList.size() + ")");

		classifyOneAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.ll_title_back, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_title_back:
				finish();
				break;
			case R.id.tv_submit:
				Logcat.i("---------" + JSON.toJSON(tabClassList));
				List<String> idOneList = new ArrayList<>();
				List<String> idTwoList = new ArrayList<>();
				List<String> idThreeList = new ArrayList<>();
				StringBuffer threeLevelName = new StringBuffer();
				for (int i0 = 0; i0 < tabClassList.size(); i0++) {
					for (int i1 = 0; i1 < tabClassList.get(i0).getList().size(); i1++) {
						for (int i2 = 0; i2 < tabClassList.get(i0).getList().get(i1).getList().size(); i2++) {

							if (tabClassList.get(i0).getList().get(i1).getList().get(i2).isSelect()) {
								// The three lists stay parallel by index, so a parent id is
								// repeated once per selected leaf: two leaves under group 5 add
								// "5" twice to idOneList.
								idOneList.add(tabClassList.get(i0).getId() + "");
								idTwoList.add(tabClassList.get(i0).getList().get(i1).getId() + "");
								idThreeList.add(tabClassList.get(i0).getList().get(i1).getList().get(i2).getId() + "");
								// The size is checked after the add, so the names of only the
								// first two selected leaves are kept; the third makes the size 3
								// and is skipped.
								if (idThreeList.size() < 3) {
									threeLevelName.append(tabClassList.get(i0).getList().get(i1).getList().get(i2).getName());
									threeLevelName.append(" ");
								}
							}
						}
					}
				}

				// With nothing selected the user is warned and the screen stays open.
				if (idThreeList.size() == 0) {
					ToastUtil.show("请选择课程分类");
					return;
				}

				Bundle params = new Bundle();
				// Each id list is sent as a JSON array string under its own key.
				params.putString("oneLevelId", JSON.toJSONString(idOneList));
				params.putString("twoLevelId", JSON.toJSONString(idTwoList));
				params.putString("threeLevelId", JSON.toJSONString(idThreeList));
				params.putString("threeLevelName", "" + threeLevelName.toString());//取前两个标签的名字
				Intent intent = new Intent();
				intent.putExtras(params);
				// The caller receives result code 3 with the bundle as extras.
				setResult(3, intent);
				finish();

				break;
		}
	}

	@Override
	public void requestData(int eventTag) {
		super.requestData(eventTag);
		// The category list is requested with no parameters.
		HashMap<String, String> params = new HashMap<>();
		switch (eventTag) {
			case 1123:
				presenter.requestData(eventTag, this, ApiUrls.getInstance().tabClassListUrl, params);
				break;

		}
	}

	@Override
	public void onSuccess(int eventTag, String result) {
		super.onSuccess(eventTag, result);
		Logcat.w("eventTag:" + eventTag + " result:" + result);
		ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
		// Only code "1" counts as success; any other code shows the error state.
		if (resultBean.getCode().equals("1")) {
			switch (eventTag) {
				case 1123:
					// The data field holds the JSON array of first-level categories.
					List<TabClassBean> list = JSON.parseArray(resultBean.getData(), TabClassBean.class);
					showClassify(list);
					break;
			}
		} else {
			Logcat.i("----------------getRequestData------------");
			if (layoutManager != null) {
				layoutManager.showError();
			}
		}
	}

}
