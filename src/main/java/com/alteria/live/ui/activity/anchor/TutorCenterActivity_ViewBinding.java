/*
 * Looks up every view this binding needs in the TutorCenterActivity layout, stores each one in the
 * matching field of the activity, and sends clicks on fifteen of them to the activity's single
 * onViewClicked method, which tells them apart by the clicked view. The constructor does all
 * lookups at once and fails fast if any view is absent or has the wrong type, so the views must
 * already exist under source when it runs. The private view fields keep the clickable views so
 * that unbind can detach their listeners later. unbind undoes everything the constructor set, and
 * it may run only once per binding.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class TutorCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private TutorCenterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other view fields below follow
   * the same pattern for their own ids.
   */
  private View viewLlTitleBack;

  private View viewLlTitleRight;

  private View viewIvUserImg;

  private View viewTvTutorName;

  private View viewTvDescribe;

  private View viewTvAddCourse;

  private View viewRlCourse;

  private View viewLlCourseItem;

  private View viewRlTeam;

  private View viewRlStudent;

  private View viewRlBill;

  private View viewRlWithdraw;

  private View viewRlGoods;

  private View viewRlPerfectInfo;

  private View viewRlAgreement;

  /**
   * Must run on the main thread, because it reads views and sets listeners. Each required lookup
   * throws IllegalStateException naming the field if the id is not found under source, so a layout
   * that lacks any of these ids crashes here rather than at first use.
   */
  @UiThread
  public TutorCenterActivity_ViewBinding(final TutorCenterActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are first fetched as a plain View. The same reference can then
    // be cast into the field, saved for unbind, and given a listener. The quoted description only
    // ends up in the error message.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the found view is not a
    // LinearLayout.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap calls onViewClicked only once. All fifteen
    // clickable views route to the same target method, which receives the view so it can switch on
    // the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor argument rather than this.target, so this call
        // does not read the binding's field, which unbind clears.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener. For that reason no
    // reference to them is saved here, and unbind only clears the activity field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewLlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg' and method 'onViewClicked'");
    target.mIvUserImg = Utils.castView(view, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    viewIvUserImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_name, "field 'mTvTutorName' and method 'onViewClicked'");
    target.mTvTutorName = Utils.castView(view, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    viewTvTutorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe' and method 'onViewClicked'");
    target.mTvDescribe = Utils.castView(view, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    viewTvDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'mTvAddCourse' and method 'onViewClicked'");
    target.mTvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'mTvAddCourse'", TextView.class);
    viewTvAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'mTvPerfectInfo'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    // Same find, cast, save and listen sequence as the title views. Each clickable row has its own
    // saved field, because unbind detaches listeners one view at a time.
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'mRlCourse' and method 'onViewClicked'");
    target.mRlCourse = Utils.castView(view, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    viewRlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'mIvCourseImg'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_item, "field 'mLlCourseItem' and method 'onViewClicked'");
    target.mLlCourseItem = Utils.castView(view, R.id.ll_course_item, "field 'mLlCourseItem'", LinearLayout.class);
    viewLlCourseItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_team, "field 'mRlTeam' and method 'onViewClicked'");
    target.mRlTeam = Utils.castView(view, R.id.rl_team, "field 'mRlTeam'", RelativeLayout.class);
    viewRlTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_student, "field 'mRlStudent' and method 'onViewClicked'");
    target.mRlStudent = Utils.castView(view, R.id.rl_student, "field 'mRlStudent'", RelativeLayout.class);
    viewRlStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'mTvBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'mRlBill' and method 'onViewClicked'");
    target.mRlBill = Utils.castView(view, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    viewRlBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'mRlWithdraw' and method 'onViewClicked'");
    target.mRlWithdraw = Utils.castView(view, R.id.rl_withdraw, "field 'mRlWithdraw'", RelativeLayout.class);
    viewRlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'mRlGoods' and method 'onViewClicked'");
    target.mRlGoods = Utils.castView(view, R.id.rl_goods, "field 'mRlGoods'", RelativeLayout.class);
    viewRlGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field mLlTutorLayout is filled from the id ll_tutor_info. A layout change must keep that
    // id, not one named after the field.
    target.mLlTutorLayout = Utils.findRequiredViewAsType(source, R.id.ll_tutor_info, "field 'mLlTutorLayout'", LinearLayout.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mTvTodayTrade = Utils.findRequiredViewAsType(source, R.id.tv_today_trade, "field 'mTvTodayTrade'", TextView.class);
    target.mTvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'mTvVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_perfect_info, "field 'mRlPerfectInfo' and method 'onViewClicked'");
    target.mRlPerfectInfo = Utils.castView(view, R.id.rl_perfect_info, "field 'mRlPerfectInfo'", RelativeLayout.class);
    viewRlPerfectInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRlEditInfo = Utils.findRequiredViewAsType(source, R.id.rl_edit_info, "field 'mRlEditInfo'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mViewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'mViewGuide'");
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'mRlAgreement' and method 'onViewClicked'");
    target.mRlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'mRlAgreement'", RelativeLayout.class);
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so every later call finds null and throws at the check above.
    this.target = null;

    // Nulls each activity view field. Code in the activity that reads one of these fields after
    // unbind gets null.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvUserImg = null;
    target.mTvTutorName = null;
    target.mTvDescribe = null;
    target.mTvAddCourse = null;
    target.mTvPerfectInfo = null;
    target.mTvCourse = null;
    target.mRlCourse = null;
    target.mIvCourseImg = null;
    target.mTvCourseName = null;
    target.mTvCourseTime = null;
    target.mTvCoursePrice = null;
    target.mLlCourseItem = null;
    target.mTvTeam = null;
    target.mRlTeam = null;
    target.mTvStudent = null;
    target.mRlStudent = null;
    target.mTvBill = null;
    target.mRlBill = null;
    target.mTvWithdraw = null;
    target.mRlWithdraw = null;
    target.mTvGoods = null;
    target.mRlGoods = null;
    target.mLlTutorLayout = null;
    target.mTvFans = null;
    target.mTvCourseNum = null;
    target.mTvTodayTrade = null;
    target.mTvVerify = null;
    target.mRlPerfectInfo = null;
    target.mLlContentLayout = null;
    target.mRlEditInfo = null;
    target.mViewGuide = null;
    target.mRlAgreement = null;

    // Listener removal uses the saved view references, since the activity fields above are already
    // null. Each listener captures the activity, so leaving one attached would keep the activity
    // reachable from its view.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewLlTitleRight.setOnClickListener(null);
    viewLlTitleRight = null;
    viewIvUserImg.setOnClickListener(null);
    viewIvUserImg = null;
    viewTvTutorName.setOnClickListener(null);
    viewTvTutorName = null;
    viewTvDescribe.setOnClickListener(null);
    viewTvDescribe = null;
    viewTvAddCourse.setOnClickListener(null);
    viewTvAddCourse = null;
    viewRlCourse.setOnClickListener(null);
    viewRlCourse = null;
    viewLlCourseItem.setOnClickListener(null);
    viewLlCourseItem = null;
    viewRlTeam.setOnClickListener(null);
    viewRlTeam = null;
    viewRlStudent.setOnClickListener(null);
    viewRlStudent = null;
    viewRlBill.setOnClickListener(null);
    viewRlBill = null;
    viewRlWithdraw.setOnClickListener(null);
    viewRlWithdraw = null;
    viewRlGoods.setOnClickListener(null);
    viewRlGoods = null;
    viewRlPerfectInfo.setOnClickListener(null);
    viewRlPerfectInfo = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
  }
}
