/*
 * Shows one series course with its child classes and lets the user manage them. initViews reads
 * the series id and requests the course info (tag 1133). onSuccess parses that response and passes
 * it to bindCourseData, which fills the header views and refills mSeriesChildClassList, the list
 * the adapter was built on. The on-sale, off-sale and delete actions (tags 1132, 1139, 1138) first
 * set a pending type field or selectedPosition and then call requestData; each successful action
 * requests 1133 again so the screen reloads from the server. Every screen opened from here uses
 * request code 0, and onActivityResult reloads the course when result code 0 comes back.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseManageBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.adapter.InteractCourseManageAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.MyGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 课程管理
 */
public class InteractCourseManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_paid_member)
    TextView mTvPaidMember;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_child)
    TextView mTvChild;
    @BindView(R.id.tv_child_count)
    TextView mTvChildCount;
    @BindView(R.id.ll_count_layout)
    LinearLayout mLlCountLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_content)
    RelativeLayout mRlLayoutContent;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;

    /**
     * Read from the intent extras in initViews and sent as the "seriesClassId" parameter in every
     * request this screen makes.
     */
    private String seriesClassId;
    /**
     * Must be set before requestData(1132) is called. It becomes the "type" parameter: "1"
     * puts the course on sale, "2" takes it off after confirmation.
     */
    private String pendingSaleType;
    /**
     * Plays the same role as pendingSaleType for tag 1139 on a single child class. It is "1" when
     * the child's is_sale is 2, and "2" after the user confirms in showSaleTipsDialog.
     */
    private String pendingChildSaleType;
    /**
     * Switches only the child list area between its empty and content states. The inherited
     * layoutManager separately shows loading, content or error for the whole screen.
     */
    private BaseQuickLayoutManager quickLayoutManager;
    private InteractCourseManageAdapter adapter;
    /**
     * This is the same instance handed to the adapter in initData. bindCourseData clears and
     * refills it in place and then notifies the adapter.
     */
    private List<InteractCourseManageBean.SeriesChildClassListBean> mSeriesChildClassList = new ArrayList<>();
    /**
     * Position of the last child row whose button was tapped. Requests 1139 and 1138 and the child
     * preview read it later to find the child id, so onItemChildClick must set it before any of
     * them runs.
     */
    private int selectedPosition;
    /**
     * Holds the last successful 1133 response and stays null until the first one arrives, which is
     * why the tv_state, tv_preview and tv_submit handlers check it first.
     */
    private InteractCourseManageBean mCourseManageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_manager;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // Without extras, seriesClassId stays null and is still concatenated into each request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesClassId = bundle.getString("seriesClassId");
        }
        requestData(1133);
    }

    @Override
    protected View getStateTargetView() {
        return mRlLayoutContent;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("课程管理");
        //内容布局
        quickLayoutManager = BaseQuickLayoutManager.wrap(mRvList);
        quickLayoutManager.setEmptyLayout(R.layout.base_empty);
        // The whole screen shows loading until the first response. Then bindCourseData switches it
        // to content, or onFailure switches it to the error state.
        layoutManager.showLoading();

        adapter = new InteractCourseManageAdapter(R.layout.item_interact_course_manager, mSeriesChildClassList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Adds a 20-pixel divider in the background colour between child rows.
        final MyGridItemDecoration itemDecoration = new MyGridItemDecoration(1);
        itemDecoration.setColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        itemDecoration.setDividerSize(20);
        mRvList.addItemDecoration(itemDecoration);
        // The list loses focus and cannot take it, so the enclosing NestedScrollView does not
        // scroll to the RecyclerView when the rows are filled.
        mRvList.clearFocus();
        mRvList.setFocusable(false);
        mRvList.setFocusableInTouchMode(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

    }

    /**
     * A null bean is ignored, so the screen keeps whatever state it was in.
     */
    private void bindCourseData(InteractCourseManageBean courseManageBean) {
        if (courseManageBean != null) {
            mCourseManageBean=courseManageBean;

            mTvTitle.setText("" + courseManageBean.getSeriesClassInfo().getTitle());
            mTvName.setText(courseManageBean.getSeriesClassInfo().getTitle());
            mTvType.setText(courseManageBean.getSeriesClassInfo().getName());
            mTvPrice.setText(ColorUtil.getString(R.string.price_unit,courseManageBean.getSeriesClassInfo().getPrice()));
            // is_sale 1 means the course is on sale, so the button offers to take it off; any
            // other value offers to put it on. onViewClicked uses the same rule, with 2 meaning
            // off sale.
            mTvState.setText(courseManageBean.getSeriesClassInfo().getIs_sale() == 1 ? "下架" : "上架");
            // This text is always replaced by one of the two branches below.
            mTvChildCount.setText("(" + courseManageBean.getSeriesChildClassList().size() + "/" + courseManageBean.getSeriesChildClassList() + ")");
            // Compares the server's child_count with plan_count, but the displayed count is the
            // list size. For example, with 3 children, child_count 3 and plan_count 5, the text
            // becomes red "(3/5)" plus the not-yet-full note. With 5 of 5 it is dark "(5/5)".
            if (courseManageBean.getSeriesClassInfo().getChild_count() == courseManageBean.getSeriesClassInfo().getPlan_count()) {
                //课程已排满
                mTvChildCount.setTextColor(ColorUtil.parseColor("#222123"));
                mTvChildCount.setText("(" + courseManageBean.getSeriesChildClassList().size() + "/" + courseManageBean.getSeriesClassInfo().getPlan_count() + ")");
            } else {
                //课程未排满，红字提示
                mTvChildCount.setTextColor(ColorUtil.parseColor("#F4001D"));
                mTvChildCount.setText("(" + courseManageBean.getSeriesChildClassList().size() + "/" + courseManageBean.getSeriesClassInfo().getPlan_count() + ")课程还未排满");
            }
            // Loads the cover image with a corner radius of 4.
            ImageLoader.of(mContext).loadRounded(courseManageBean.getSeriesClassInfo().getImage_url(), mIvImg,4);
            // An empty or missing child list still clears the old rows, so children deleted on the
            // server disappear, and only the list area shows the empty layout.
            if (ListUtil.isEmpty(courseManageBean.getSeriesChildClassList())) {
                mSeriesChildClassList.clear();
                adapter.notifyDataSetChanged();
                quickLayoutManager.showEmpty();
            } else {
                mSeriesChildClassList.clear();
                mSeriesChildClassList.addAll(courseManageBean.getSeriesChildClassList());
                // The series price is handed to the adapter before it is notified, so the
                // refreshed rows show it.
                adapter.setPrice(courseManageBean.getSeriesClassInfo().getPrice());
                adapter.notifyDataSetChanged();
                quickLayoutManager.showContent();
            }
            // Runs in both branches, because the header is filled even when there are no child
            // classes.
            layoutManager.showContent();
        }
    }

    /**
     * Tapping a row does nothing; only the buttons inside a row act, through onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This is recorded first, because the delete confirmation, the sale requests and the
        // share-dialog preview all read selectedPosition later, not the position argument.
        selectedPosition = position;
        InteractCourseManageBean.SeriesChildClassListBean item = (InteractCourseManageBean.SeriesChildClassListBean) this.adapter.getItem(position);
        if (view.getId() == R.id.tv_share) {//分享
            // A child share passes an empty description and isChild true. The dialog then uses
            // poster type 1010 and opens the child detail preview.
            showSharePreviewDialog(item.getTitle(),"",item.getShare_url(),item.getImage_url(),item.getId(),true);
        } else if (view.getId() == R.id.tv_edit) {//编辑
            Bundle bundle = new Bundle();
            bundle.putString("seriesClassId", "" + seriesClassId);
            // Reads the id from mCourseManageBean's list, which holds the same items as
            // mSeriesChildClassList after bindCourseData.
            bundle.putString("seriesChildClassId", "" + mCourseManageBean.getSeriesChildClassList().get(position).getId());
            bundle.putInt("plan_count", mCourseManageBean.getSeriesClassInfo().getPlan_count());
            openActivityForResultWithBundle(InteractCourseChildEditActivity.class, 0, bundle);
        } else if (view.getId() == R.id.tv_state) {//上下架
            // is_sale 2 (off sale) puts the child on sale at once with type "1". Taking it off
            // goes through the confirmation dialog first.
            if (mCourseManageBean.getSeriesChildClassList().get(position).getIs_sale() == 2) {
                pendingChildSaleType = "1";
                requestData(1139);
            } else {
                showSaleTipsDialog(mCourseManageBean.getSeriesChildClassList().get(position).getTitle(), true);
            }
        } else if (view.getId() == R.id.tv_del) {//删除
            CommonDialog.with(this).setMessage("确定删除“" + mCourseManageBean.getSeriesChildClassList().get(position).getName() + "”这个课程").setConfirmText("删除确认")
                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int which, Dialog dialog, View v) {
                            // Only which == 0 sends the delete request. Any other button leaves
                            // the dialog to CommonDialog.
                            if (which == 0) {
                                requestData(1138);
                                dialog.dismiss();
                            }
                        }
                    }).build().show();
        } else if (view.getId() == R.id.tv_add_time) {//添加直播时间
            Bundle bundle = new Bundle();
            bundle.putString("seriesClassId", "" + seriesClassId);
            bundle.putString("seriesChildClassId", "" + mSeriesChildClassList.get(position).getId());
            // The whole loaded course is passed as a JSON string, together with the row index, to
            // the scheduling screen.
            bundle.putString("mCourseManageBean", "" + JSON.toJSONString(mCourseManageBean));
            bundle.putInt("index", position);
            openActivityForResultWithBundle(InteractCourseSchedulingActivity.class, 0, bundle);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(0);
    }

    @OnClick({R.id.ll_title_back, R.id.tv_state, R.id.tv_edit, R.id.tv_preview, R.id.tv_paid_member, R.id.tv_submit, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // Result code 0 is also the value that this class's own onActivityResult treats as
                // a signal to reload.
                setResult(0);
                finish();
                break;
            case R.id.tv_state://上下架
                if (mCourseManageBean==null){
                    return;
                }
                // A series that is off sale (is_sale 2) is put on sale directly. Otherwise a
                // confirmation dialog must be answered before request 1132 is sent with type "2".
                if (mCourseManageBean.getSeriesClassInfo().getIs_sale() == 2) {
                    pendingSaleType = "1";
                    requestData(1132);
                } else {
                    showSaleTipsDialog(mCourseManageBean.getSeriesClassInfo().getTitle(), false);
                }
                break;
            case R.id.tv_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putString("seriesClassId", "" + seriesClassId);
                // This and the other screens opened here use request code 0, so returning from
                // them can trigger a reload in onActivityResult.
                openActivityForResultWithBundle(InteractCourseEditActivity.class, 0, bundle);
                break;
            case R.id.tv_preview://预览、分享
                //分享课程
                if (mCourseManageBean!=null){
                    // Unlike the child share, the series share includes the description and the
                    // series id, and passes isChild false.
                    showSharePreviewDialog(mCourseManageBean.getSeriesClassInfo().getTitle(),mCourseManageBean.getSeriesClassInfo().getDescription(),mCourseManageBean.getSeriesClassInfo().getShare_url(),mCourseManageBean.getSeriesClassInfo().getImage_url(),mCourseManageBean.getSeriesClassInfo().getId(),false);
                }

                break;
            case R.id.tv_paid_member://已付费团员
                bundle = new Bundle();
                bundle.putString("seriesClassId", "" + seriesClassId);
                openActivityForResultWithBundle(PaidMemberActivity.class, 0, bundle);
                break;
            case R.id.tv_submit://课程新增
                if (mCourseManageBean==null){
                    return;
                }
                bundle = new Bundle();
                bundle.putString("seriesClassId", "" + seriesClassId);
                bundle.putInt("plan_count", mCourseManageBean.getSeriesClassInfo().getPlan_count());
                // plan_count lets the add screen know how many child classes the series plans.
                openActivityForResultWithBundle(InteractCourseChildAddActivity.class, 0, bundle);
                break;
            default:
                break;
        }
    }

    // 1133 课程信息，1132 系列课上下架，1139 子课程上下架，1138 子课程删除
    @Override
    public void requestData(int eventTag) {
        // The base class handles the tag first. After that, each tag adds its own parameters to a
        // map that always contains seriesClassId.
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        map.put("seriesClassId", "" + seriesClassId);
        // An unknown tag builds the map but sends nothing.
        if (eventTag == 1133) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesClassManageUrl, map);
        } else if (eventTag == 1132) {
            // pendingSaleType must be set before this call; if it is still null the concatenation
            // sends the text "null".
            map.put("type", "" + pendingSaleType);
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesClassSaleUrl, map);
        } else if (eventTag == 1139) {
            map.put("type", "" + pendingChildSaleType);
            // selectedPosition must still be a valid index in the current child list, or get
            // throws an exception before any request is sent.
            map.put("seriesChildClassId", "" + mSeriesChildClassList.get(selectedPosition).getId());
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesChildClassSaleUrl, map);
        } else if (eventTag == 1138) {
            map.put("seriesChildClassId", "" + mSeriesChildClassList.get(selectedPosition).getId());
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesChildClassDelUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + json);
        // A response counts as a success only when it parses and its code is "1". Otherwise its
        // message, or a generic one when parsing gave null, is shown as a toast.
        ResultBean bean = JSON.parseObject(json, ResultBean.class);
        if (bean != null && bean.getCode().equals("1")) {
            if (requestCode == 1133) {
                // The data field is parsed a second time into the screen's bean and bound to the
                // views.
                bindCourseData(JSON.parseObject(bean.getData(), InteractCourseManageBean.class));
            } else if (requestCode == 1132) {
                // After a sale change or a delete, the full course info is fetched again, so
                // labels, counts and rows reflect the server rather than local edits.
                requestData(1133);

            } else if (requestCode == 1139) {
                requestData(1133);

            } else if (requestCode == 1138) {
                requestData(1133);
            }

        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        super.onFailure(requestCode, msg);
        dismissLoading();
        // Only a failed 1133 load switches the whole screen to the error state. Failed actions
        // just drop the loading indicator and leave the current data visible.
        if (requestCode == 1133 && layoutManager != null) {
            layoutManager.showError();
        }
    }

    /**
     * Asks for confirmation before taking a series (isChild false) or a child class (isChild true)
     * off sale. The title is shown in the message.
     */
    private void showSaleTipsDialog(String title, final boolean isChild) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sale_tips);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dialog spans the full screen width and sits at the bottom.
        lp.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // With touch-outside and back both disabled, only the cancel and confirm buttons can close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_0);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        String msg = "确定下架“" + title + "”这个课程";
        tvMsg.setText(msg);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed, and every other key falls through to the dialog's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChild picks both the pending field and the tag, so 1139 also depends on
                // selectedPosition being set by the row tap that opened this dialog.
                if (isChild) {
                    pendingChildSaleType = "2";
                    requestData(1139);
                } else {
                    pendingSaleType = "2";
                    requestData(1132);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds a bottom sheet with four actions for the given course: two share buttons, a QR-code
     * poster and a detail preview. isChild decides the poster type and which detail screen the
     * preview opens.
     */
    private void showSharePreviewDialog(final String title, final String description, final String url, final String img, final int courseId, final boolean isChild) {
        Logcat.e(title + "/" + description + "/" + url + "/" + img + "/" + courseId + "/" + isChild);
        // 常规Dialog
        final Dialog dialog = new Dialog(this, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.dialog_preview);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window's current attributes are copied first, so only the width and height below
        // change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside dismisses this sheet, unlike the sale confirmation dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
        dialog.findViewById(R.id.ll_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Platform codes 4 and 3 in these two handlers are passed straight to
                // ShareUtil.shareMedia, together with the same title, description, link and image.
                shareMedia(4, title, description, url, img);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedia(3, title, description, url, img);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster screen gets shareType 1010 for a child class or 1009 for the series,
                // plus the share URL and the course id converted to text.
                if (isChild) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareType", 1010);
                    bundle.putString("qr_url", "" + url);
                    bundle.putString("course_id", "" + courseId);
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareType", 1009);
                    bundle.putString("qr_url", "" + url);
                    bundle.putString("course_id", "" + courseId);
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child preview reads the id at selectedPosition, which onItemChildClick set
                // before opening this dialog. The series preview needs only seriesClassId.
                if (isChild) {
                    //预览子课程详情
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", "" + seriesClassId);
                    bundle.putString("seriesChildClassId", "" + mSeriesChildClassList.get(selectedPosition).getId());
                    openActivityForResultWithBundle(InteractCourseChildDetailTutorActivity.class, 0, bundle);
                } else {
                    //预览系列课详情
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", "" + seriesClassId);
                    openActivityForResultWithBundle(InteractCourseDetailActivity.class, 0, bundle);
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Success and cancel are ignored; a failure is only written to the log, and the user sees
     * nothing.
     */
    public void shareMedia(int platform, String title, String description, String url, String image) {
        ShareUtil.shareMedia(this, platform, title, description, url, image, new ShareListener() {
            @Override
            public void shareSuccess() {

            }

            @Override
            public void shareFailure(Exception e) {
                Logcat.e("---------" + e.toString());
            }

            @Override
            public void shareCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0) {
            requestData(1133);
        }

    }
}
