/*
 * Lets a user view and change the scheduled time slots of each lesson in a series course, one
 * lesson at a time. Each change goes through requestData with a numeric tag, and onSuccess acts on
 * the reply by the same tag. Tag 1140 loads the lessons with their slots. Tags 1141, 1142 and 1143
 * add, edit and delete a slot and then reload with 1140, and 1149 checks a picked time first.
 * seriesChildClassId and currentIndex choose the lesson shown, while selectedTime,
 * selectedSchedulingId and isEditing carry a pending change through the check to its request.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseManageBean;
import com.alteria.live.bean.InteractCourseSchedulingBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.InteractCourseSchedulingAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * <p>Description:排期课程</p>
 */
public class InteractCourseSchedulingActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_down)
    TextView mTvDown;
    @BindView(R.id.ll_up)
    LinearLayout mLlUp;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;

    private String seriesClassId;//整个课程id
    private String seriesChildClassId;//当前课程id
    /**
     * showScheduleList re-derives this from seriesChildClassId each time a lesson list arrives,
     * and the step buttons move it by one.
     */
    private int currentIndex = 0;//当前小节下标

    private List<InteractCourseSchedulingBean> schedulingList = new ArrayList<>();//排期列表
    /**
     * This is the same list instance the adapter displays, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<InteractCourseSchedulingBean.TimeListBean> timeList = new ArrayList<>();//排期时间列表
    private InteractCourseSchedulingAdapter adapter;
    private RelativeLayout addFooterLayout;

    private OptionsPickerView pickerView;

    private String selectedTime;//选择的时间
    private String selectedSchedulingId;//排期id
    /**
     * Set only by a row's edit button and cleared by an add, a submit from the conflict dialog or
     * a failed time check. It decides whether 1142 or 1141 follows the check.
     */
    private boolean isEditing;//是否是编辑状态


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_scheduling;
    }

    @Override
    protected void initViews() {
        // Without extras both ids stay null. requestData then sends them as the text "null",
        // because null plus an empty string becomes that text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesClassId = bundle.getString("seriesClassId");
            seriesChildClassId = bundle.getString("seriesChildClassId");
        }

        // Loads the series' lessons. The reply is handled in showScheduleList.
        requestData(1140);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("课程排期");
        // The adapter wraps timeList itself, so later updates only mutate that list and call
        // notifyDataSetChanged.
        adapter = new InteractCourseSchedulingAdapter(R.layout.item_interact_course_scheduling, timeList);
        adapter.setOnItemChildClickListener(this);

        //添加footer
        View footView = getLayoutInflater().inflate(R.layout.footer_interact_scheduling_add,
                (ViewGroup) mRvList.getParent(), false);
        addFooterLayout = footView.findViewById(R.id.rl_interact_scheduling_add);
        // Removing footers first keeps exactly one add row even if this code runs again.
        adapter.removeAllFooterView();
        adapter.addFooterView(footView);

        // One-dp dividers between rows, with no side margin.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .margin(0).size(ScreenUtil.dpToPx(this, 1.0F)).color(Color.parseColor("#F5F7FA")).build();
        mRvList.addItemDecoration(horizontalDividerItemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    /**
     * Replaces the lessons and shown slots with a fresh server list, keeping the lesson whose id
     * equals seriesChildClassId. The loop keeps the last matching index. When nothing matches,
     * currentIndex stays as it was, so it must still be in range and the list must not be empty.
     * For example, ids 11, 12 and 13 with seriesChildClassId "12" give currentIndex 1, that
     * lesson's name in mTvType and its time_list in the adapter.
     */
    private void showScheduleList(List<InteractCourseSchedulingBean> list) {

        Logcat.i("-----------" + currentIndex);
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getId() + "").equals(seriesChildClassId)) {
                currentIndex = i;
            }
        }

        // Both lists are emptied before refilling so slots of the previously shown lesson do not
        // remain.
        schedulingList.clear();
        timeList.clear();

        schedulingList.addAll(list);
        mTvType.setText(schedulingList.get(currentIndex).getName());//直播类型
        timeList.addAll(schedulingList.get(currentIndex).getTime_list());
        // Rewritten from the chosen entry so later requests carry the id of the lesson actually on
        // screen.
        seriesChildClassId = schedulingList.get(currentIndex).getId() + "";
        updateNavigation(currentIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_edit) {
            // Nothing is sent yet. The slot id is recorded and the picker opens; its time check
            // then leads to 1142.
            isEditing = true;
            selectedSchedulingId = timeList.get(position).getId() + "";
            showSchedulePicker(true);
        } else if (view.getId() == R.id.tv_del) {
            // Delete skips the picker and the time check and goes straight to 1143, whose success
            // reloads the list.
            selectedSchedulingId = timeList.get(position).getId() + "";
            showLoadingDialog("删除中...");
            requestData(1143);
        } else if (view.getId() == R.id.tv_action) {
            Bundle bundle = new Bundle();
            bundle.putString("seriesChildClassSchedulingId", timeList.get(position).getId() + "");
            bundle.putString("seriesClassId", seriesClassId + "");
            bundle.putString("seriesChildClassId", seriesChildClassId + "");
            // Request code 0. Whatever the outcome, onActivityResult reloads the schedule.
            openActivityForResultWithBundle(PresetMemberActivity.class, 0, bundle);
        }
    }

    @Override
    protected void initListeners() {
        //添加
        addFooterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer row starts an add rather than an edit.
                showAddSchedulePicker();
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_right, R.id.ll_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_right:
                // Example: with three lessons and currentIndex 2, 2 >= 2 so the toast shows. At
                // index 1 it moves to 2.
                if (currentIndex >= schedulingList.size() - 1) {
                    ToastUtil.show("没有下一节了");
                } else {
                    currentIndex = currentIndex + 1;
                    // The id is switched before reloading so 1140 returns this lesson's slots and
                    // showScheduleList lands on the same index. The header is redrawn at once
                    // without waiting for the reply.
                    seriesChildClassId = schedulingList.get(currentIndex).getId() + "";
                    requestData(1140);
                    updateNavigation(currentIndex);
                }
                break;
            case R.id.ll_up:
                // Index 0 is the first lesson, so there is nothing before it.
                if (currentIndex == 0) {
                    ToastUtil.show("没有上一节了");
                } else {
                    currentIndex = currentIndex - 1;
                    seriesChildClassId = schedulingList.get(currentIndex).getId() + "";
                    requestData(1140);
                    updateNavigation(currentIndex);
                }
                break;
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every request carries both lesson ids. Tags 1141, 1142, 1143 and 1149 add the time or
        // slot id they need from fields set earlier by the picker or a row tap.
        Map<String, String> params = new HashMap<>();

        params.put("seriesClassId", seriesClassId + "");
        params.put("seriesChildClassId", seriesChildClassId + "");
        if (eventTag == 1133) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactCourseManageUrl, params);
        } else if (eventTag == 1140) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesScheduleListUrl, params);
        } else if (eventTag == 1141) {
            // selectedTime comes from the picker in yyyy-MM-dd HH:mm form.
            params.put("time", selectedTime + "");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesScheduleAddUrl, params);
        } else if (eventTag == 1142) {
            params.put("seriesChildClassSchedulingId", selectedSchedulingId + "");
            params.put("time", selectedTime + "");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesScheduleEditUrl, params);
        } else if (eventTag == 1143) {
            params.put("seriesChildClassSchedulingId", selectedSchedulingId + "");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesScheduleDeleteUrl, params);
        } else if (eventTag == 1149) {
            params.put("time", selectedTime + "");
            // The check sends the lesson ids plus the picked time. Its reply decides between the
            // conflict dialog and a direct submit.
            presenter.request(eventTag, this, ApiUrls.getEndpoints().scheduleTimeCheckUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The loading dialog is dismissed for every tag, including those that start another
        // request straight after.
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Only code "1" counts as success. A reply that does not parse, or has any other code,
        // goes to the else branch.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (requestCode == 1133) {
                InteractCourseManageBean bean = JSON.parseObject(resultBean.getData(), InteractCourseManageBean.class);
            } else if (requestCode == 1140) {
                // The data field is parsed as an array of lessons, each carrying its own
                // time_list.
                showScheduleList(JSON.parseArray(resultBean.getData(), InteractCourseSchedulingBean.class));
            } else if (requestCode == 1141) {
                requestData(1140);
            } else if (requestCode == 1142) {
                requestData(1140);
            } else if (requestCode == 1143) {
                requestData(1140);
            } else if (requestCode == 1149) {
                // For the time check, success means a clash was found, so the user is asked before
                // the add or edit is sent.
                showScheduleConflictDialog();
            }
        } else {
            // 时间检测未通过业务码时，直接提交排期
            if (requestCode == 1149) {
                if (isEditing) {
                    showLoadingDialog("编辑排期中");
                    requestData(1142);
                } else {
                    showLoadingDialog("添加排期中");
                    requestData(1141);
                }
                // Reset so the next picker use counts as an add unless edit is tapped again.
                isEditing = false;
            } else {
                // Shows the server's message when a reply was parsed, otherwise a generic retry
                // text.
                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            }
        }
    }

    /**
     * Asks whether to keep a time that clashes with another course. Button 0 submits the add or
     * edit for selectedTime. Button 1 only closes, leaving isEditing and selectedTime as they
     * were.
     */
    private void showScheduleConflictDialog() {
        CommonDialog.with(this).setTitle("排期提醒")
                .setMessage("您在相同时间内存在其他互动课程是否需要继续创建？")
                .setConfirmText("继续")
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which, Dialog dialog, View view) {
                        if (which == 1) {
                            dialog.dismiss();
                        } else if (which == 0) {
                            if (isEditing) {
                                showLoadingDialog("编辑排期中");
                                //编辑排期
                                requestData(1142);
                            } else {
                                showLoadingDialog("添加排期中");
                                //添加排期
                                requestData(1141);
                            }
                            // Cleared only on submit. If the dialog is closed instead,
                            // showAddSchedulePicker resets the flag before the next add.
                            isEditing = false;
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        super.onFailure(requestCode, errorMsg);
        dismissLoading();
        // Only a failed schedule load switches the page to its error state, and only when a
        // layoutManager is present.
        if (requestCode == 1140 && layoutManager != null) {
            layoutManager.showError();
        }

    }

    /**
     * Writes the lesson number and title into mTvName and colours the two step labels. Position is
     * zero based, so index 2 reads 第 3 节. Both labels start dark and stay dark with one lesson. At
     * index 0 only mTvDown turns green, at the last index only mTvUp, and in between both do.
     */
    private void updateNavigation(int position) {

        SpanBuilder.with(this, "")
                .append("  第 " + (position + 1) + " 节  ").setTextSize(12.0F).setRoundBackground(ColorUtil.getColor(R.color.theme_green), ColorUtil.getColor(R.color.white), 8)
                .append(schedulingList.get(position).getTitle()).setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.theme_green_font_1a))
                .into(mTvName);

        mTvUp.setTextColor(ColorUtil.parseColor("#1A1A1A"));
        mTvDown.setTextColor(ColorUtil.parseColor("#1A1A1A"));
        if (schedulingList.size() == 1) {
            mTvUp.setTextColor(ColorUtil.parseColor("#1A1A1A"));
            mTvDown.setTextColor(ColorUtil.parseColor("#1A1A1A"));
        } else if (position == 0) {
            mTvDown.setTextColor(ColorUtil.getColor(R.color.theme_green));
        } else if (position == schedulingList.size() - 1) {
            mTvUp.setTextColor(ColorUtil.getColor(R.color.theme_green));
        } else {
            mTvUp.setTextColor(ColorUtil.getColor(R.color.theme_green));
            mTvDown.setTextColor(ColorUtil.getColor(R.color.theme_green));
        }
    }

    private void showAddSchedulePicker() {
        // Clears a flag that an abandoned edit may have left true, so this pick is sent as an add.
        isEditing = false;
        showSchedulePicker(false);
    }

    /**
     * Builds a three-column picker of day, hour and minute. Whether the pick becomes an add or an
     * edit comes from isEditing, set by the caller.
     */
    private void showSchedulePicker(final boolean isEdit) {
        List<Long> millisList = new ArrayList<>();
        List<String> dayList = new ArrayList<>();
        final List<Integer> hourList = new ArrayList<>();
        List<Integer> minuteList = new ArrayList<>();

        // Base time for today. Hour and minute are overwritten when a choice is made, and the
        // HH:mm format drops the seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);

        dayList.add("今天");
        millisList.add(calendar.getTimeInMillis());
        // Six more days give seven entries: 今天 first, then labels in MM月dd日 plus weekday form.
        // Each label is paired with its base millis at the same index.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, 1);
            dayList.add(formatDate(calendar.getTime(), "MM月dd日") + getWeekDay(calendar.getTime()));
            millisList.add(calendar.getTimeInMillis());
        }

        // Hour values 1 to 24. The chosen value is used directly as HOUR_OF_DAY.
        for (int i = 0; i < 24; i++) {
            hourList.add(i + 1);
        }

        // Minutes 0 to 55 in steps of 5, twelve values.
        for (int i = 0; i < 12; i++) {
            minuteList.add(i * 5);
        }


        // Days do not wrap while hours and minutes do (setCyclic), and seven rows are visible per
        // column.
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Logcat.i("OptionsPickerBuilder：" + options1 + "/" + options2 + "/" + options3);
                // The chosen indices map back through the same lists. Picking (1, 9, 6) gives
                // tomorrow's base time, hour hourList[9] = 10 and minute minuteList[6] = 30,
                // formatted as that day at 10:30.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millisList.get(options1));
                calendar.set(Calendar.HOUR_OF_DAY, hourList.get(options2));
                calendar.set(Calendar.MINUTE, minuteList.get(options3));
                Logcat.i("----1111111111--" + calendar.getTimeInMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                selectedTime = sdf.format(calendar.getTime());
                //检测时间是否合法
                requestData(1149);
            }
        }).setLabels("", "点", "分")
                .setCyclic(false, true, true)
                .setTitleBgColor(ColorUtil.getColor(R.color.white))
                .setBgColor(ColorUtil.getColor(R.color.white))
                .setCancelColor(ColorUtil.parseColor("#1A1A1A"))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_green))
                .setTextColorCenter(ColorUtil.getColor(R.color.theme_green))
                .setTextColorOut(ColorUtil.parseColor("#1A1A1A"))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(7)
                .build();

        // setNPicker makes the columns independent, so every day offers the same hours and
        // minutes.
        pickerView.setNPicker(dayList, hourList, minuteList);
        pickerView.show();
    }

    public static String formatDate(Date date, String pattern) {
        // Creates a new SimpleDateFormat on each call, using the default locale.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 根据日期 得到星期几
     *
     * @param date 日期
     * @return 星期几，无法识别时为 null
     */
    public static String getWeekDay(Date date) {
        String weekDay = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6,
        // starting at 周日.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        switch (index) {
            case 0:
                weekDay = "周日";
                break;
            case 1:
                weekDay = "周一";
                break;
            case 2:
                weekDay = "周二";
                break;
            case 3:
                weekDay = "周三";
                break;
            case 4:
                weekDay = "周四";
                break;
            case 5:
                weekDay = "周五";
                break;
            case 6:
                weekDay = "周六";
                break;
        }

        return weekDay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from a started activity, whatever the request or result code,
        // so the slots reflect what changed there.
        requestData(1140);
    }
}
