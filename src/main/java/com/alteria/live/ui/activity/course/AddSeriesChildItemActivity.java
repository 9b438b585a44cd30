/*
 * Shows the child courses of one series course, identified by the lessonId extra, and lets the
 * user edit, remove or add them. initData creates the adapter over courseItems and sends request
 * 237 for the series detail; onSuccess parses the common ResultBean and, on code "1", fills the
 * list. A row's remove button stores the course number and position and sends request 236, whose
 * success removes that row. Returning from the edit or add screens with result code 0 or 1000
 * clears courseItems and reloads with 237. The numbers 237 and 236 are event tags shared by
 * requestData, onSuccess and onFailure.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseDetailBean;
import com.alteria.live.bean.SeriesCourseSelectBean;
import com.alteria.live.ui.adapter.SeriesCourseItemAdapter;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AddSeriesChildItemActivity extends BaseActivity {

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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_add_course)
    TextView mTvAddSingleCourse;


    /**
     * Items returned by the add-course screen under request 105; appended on each such result,
     * never cleared, and read here only for logging.
     */
    private List<SeriesCourseSelectBean.LiveListBean> selectedItems = new ArrayList<>();


    /**
     * courseNumber and removePosition hold one pending removal: set by a remove click, sent by
     * requestData(236) and used by onSuccess; a new remove click replaces both.
     */
    private String courseNumber;
    private int removePosition;
    /**
     * Stays null when the intent carries no extras; sent as the number parameter of both requests.
     */
    private String lessonId;
    private SeriesCourseItemAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by a notify call
     * rather than replaced.
     */
    private List<SeriesCourseDetailBean.ActionListBean> courseItems = new ArrayList<>();

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();
        mTvTitle.setText("系列课管理");
        // initListeners registers on this adapter, so initData must have run before it or the
        // adapter is still null.
        adapter = new SeriesCourseItemAdapter(R.layout.item_series_child_item, courseItems);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        //获取上课信息
        requestData(237);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SeriesCourseDetailBean.ActionListBean item = (SeriesCourseDetailBean.ActionListBean) adapter.getItem(position);
                AddSeriesChildItemActivity.this.adapter.notifyItemChanged(position);
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    // goods_number becomes a string by concatenation with an empty string, for
                    // example 42 becomes "42".
                    bundle.putString("lessonId", "" + (item.getGoods_number()));
                    // Type 1 opens the video editor, 11 the audio editor and any other type the
                    // live editor. All pass goods_number as lessonId.
                    if (item.getType() == 1) {
                        openActivityForResultWithBundle(EditVideoCourseActivity.class, 0, bundle);
                    } else if (item.getType() == 11) {
                        openActivityForResultWithBundle(EditAudioCourseActivity.class, 0, bundle);
                    } else {
                        openActivityForResultWithBundle(EditLiveCourseActivity.class, 0, bundle);
                    }

                } else if (view.getId() == R.id.tv_remove) {
                    ToastUtil.show("移除");
                    // Saved for requestData, which sends it as course_number, and for onSuccess,
                    // which removes the row at removePosition.
                    courseNumber = "" + (item.getGoods_number());
                    removePosition = position;
                    showLoadingDialog("移除中...");
                    requestData(236);
                }


            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_add_course})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_title_back: {
                finish();
                break;
            }
            case R.id.tv_add_course: {
                // Concatenation gives the text "null" when lessonId is null. The add screen
                // answers through onActivityResult with request code 105.
                bundle.putString("lessonId", "" + lessonId);
                openActivityForResultWithBundle(SeriesAddSingleSourseActivity.class, 105, bundle);
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * 课列表
     */
    private void fillCourseList(SeriesCourseDetailBean bean) {
        // Appends to courseItems instead of replacing them, so callers clear the list before a
        // reload; a null bean leaves the loading view showing, and an empty action list shows the
        // empty view.
        if (bean != null) {
            if (ListUtil.isEmpty(bean.getActionList())) {
                layoutManager.showEmpty();
            } else {
                courseItems.addAll(bean.getActionList());
                adapter.notifyDataSetChanged();
                layoutManager.showContent();
            }

        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // number is sent with both requests; any tag other than 237 or 236 builds the map but
        // sends nothing.
        Map<String, String> params = new HashMap<>();
        params.put("number", lessonId);
        if (eventTag == 237) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesCourseDetailUrl, params);
        } else if (eventTag == 236) {
            params.put("course_number", "" + courseNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().removeSeriesCourseUrl, params);
        }

    }

    @Override
    public void onSuccess(int position, String content) {
        super.onSuccess(position, content);
        dismissLoading();
        Logcat.i("---------------" + position + "/" + content);
        ResultBean bean;
        bean = JSON.parseObject(content, ResultBean.class);

        // A response counts as successful only when code equals the string "1"; anything else, or
        // a null bean from unparsable content, shows the server message or a retry prompt.
        if (bean != null && bean.getCode().equals("1")) {
            if (position == 237) {
                SeriesCourseDetailBean detailBean = JSON.parseObject(bean.getData(), SeriesCourseDetailBean.class);
                fillCourseList(detailBean);
            } else if (position == 236) {
                ToastUtil.show(bean != null ? bean.getMsg() : "移除成功");
                // Removes by the position saved at click time, and shows the empty view once the
                // last row is gone.
                adapter.remove(removePosition);
                if (adapter.getData().size() == 0 && layoutManager != null) {
                    layoutManager.showEmpty();
                }
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载失败，请重试");

        }
    }

    @Override
    public void onFailure(int position, String msg) {
        super.onFailure(position, msg);
        dismissLoading();
        // A failed load switches the list area to the error view; a failed remove keeps the list.
        if (position != 236) {
            layoutManager.showError();
        }
        ToastUtil.show("加载失败，请重试");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logcat.i("==============-----------" + requestCode + "/" + resultCode);
        // 0 is Activity.RESULT_CANCELED, so leaving an editor without setting a result also clears
        // and reloads the list.
        if (resultCode == 0) {
            courseItems.clear();
            adapter.notifyDataSetChanged();
            requestData(237);
        }
        // Result 1004 with request 257 only logs the returned items; nothing is added to the list.
        if (resultCode == 1004) {
            if (requestCode == 257) {
                if (data != null) {
                    ArrayList<?> result = (ArrayList<?>) data.getSerializableExtra("extra_result_items");
                    Logcat.e("选择的图片数据：PHOTO_PICKER" + selectedItems.size() + "/" + Arrays.toString(result.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }
        } else if (resultCode == 1000) {
            // The reload runs before the data check, so the list refreshes even when no intent
            // comes back.
            courseItems.clear();
            adapter.notifyDataSetChanged();
            requestData(237);
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 105: {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    ArrayList<SeriesCourseSelectBean.LiveListBean> result = (ArrayList<SeriesCourseSelectBean.LiveListBean>) bundle.getSerializable("extra_result_items");
                    Logcat.e("选择的图片数据：PHOTO_PICKER" + result.size() + "/");
                    // The list on screen comes from the reload above, not from these appended
                    // items.
                    selectedItems.addAll(result);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_item;
    }
}
