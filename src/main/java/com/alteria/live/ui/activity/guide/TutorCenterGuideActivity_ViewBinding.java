/*
 * Wires a TutorCenterGuideActivity's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each layout id under the given source view, checks that
 * the view has the expected class, and stores it on the target activity. unbind clears the same
 * fields and drops the target, so it can succeed only once per binding. No click listeners are
 * attached here, so the activity receives view references but no callbacks.
 */
package com.alteria.live.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class TutorCenterGuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TutorCenterGuideActivity target;

  /**
   * Must run on the main thread because it reads the view hierarchy under source. Each
   * findRequiredViewAsType call throws, with the quoted field description, when the id is absent
   * or the view has another class. A layout change that drops or retypes one of these ids
   * therefore fails here at binding time, not later as a null field.
   */
  @UiThread
  public TutorCenterGuideActivity_ViewBinding(TutorCenterGuideActivity target, View source) {
    this.target = target;

    target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_add_course, "field 'mTvAddCourse'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mTvTodayTrade = Utils.findRequiredViewAsType(source, R.id.tv_today_trade, "field 'mTvTodayTrade'", TextView.class);
    target.mTvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'mTvVerify'", TextView.class);
    target.mLlTutorInfo = Utils.findRequiredViewAsType(source, R.id.ll_tutor_info, "field 'mLlTutorInfo'", LinearLayout.class);
    target.mTvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'mTvPerfectInfo'", TextView.class);
    target.mRlPerfectInfo = Utils.findRequiredViewAsType(source, R.id.rl_perfect_info, "field 'mRlPerfectInfo'", RelativeLayout.class);
    // The DrawableTextView labels (course, team, student, bill, withdraw, goods) are each followed
    // by the RelativeLayout row of the same name. Changing a view's type in the layout needs the
    // matching field type in the activity and the class argument here changed together.
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", DrawableTextView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    target.mIvCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'mIvCourseImg'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mLlCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_course_item, "field 'mLlCourseItem'", LinearLayout.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", DrawableTextView.class);
    target.mRlTeam = Utils.findRequiredViewAsType(source, R.id.rl_team, "field 'mRlTeam'", RelativeLayout.class);
    target.mTvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mTvStudent'", DrawableTextView.class);
    target.mRlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'mRlStudent'", RelativeLayout.class);
    target.mTvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'mTvBill'", DrawableTextView.class);
    target.mRlBill = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", DrawableTextView.class);
    target.mRlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'mRlWithdraw'", RelativeLayout.class);
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", DrawableTextView.class);
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RelativeLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRlEditInfo = Utils.findRequiredViewAsType(source, R.id.rl_edit_info, "field 'mRlEditInfo'", RelativeLayout.class);
    // view_guide is bound with findRequiredView and no class check, so any View subclass under
    // that id is accepted and stored as a plain View.
    target.mViewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'mViewGuide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorCenterGuideActivity target = this.target;
    // A second unbind reaches this with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. After this, any
    // use of these fields in the activity sees null.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvUserImg = null;
    target.mTvTutorName = null;
    target.mTvDescribe = null;
    target.mTvAddCourse = null;
    target.mTvFans = null;
    target.mTvCourseNum = null;
    target.mTvTodayTrade = null;
    target.mTvVerify = null;
    target.mLlTutorInfo = null;
    target.mTvPerfectInfo = null;
    target.mRlPerfectInfo = null;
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
    target.mLlContentLayout = null;
    target.mRlEditInfo = null;
    target.mViewGuide = null;
  }
}
