/*
 * Shows a tutor's introduction, qualifications and specialties in three text views, filling each
 * one from the TutorDetailsBean passed in through setTutorDetails once the view is ready. Any null
 * or empty value is replaced by a placeholder.
 */
package com.alteria.live.ui.fragment.child;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.TutorDetailsBean;

/**
 * 教练简介
 */
public class TutorDescribeFeagment extends BaseFragment {

    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_aptitude)
    TextView mTvAptitude;
    @BindView(R.id.tv_adept)
    TextView mTvAdept;

    TutorDetailsBean tutorDetails;

    /**
     * Returns this for chaining; it must be called before the view is created, because
     * onRootViewReady reads tutorDetails.
     */
    public TutorDescribeFeagment setTutorDetails(TutorDetailsBean tutorDetails) {
        this.tutorDetails = tutorDetails;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutor_des;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        String introduction = tutorDetails.getIntroduction();
        String aptitude =tutorDetails.getAptitude();
        String course = tutorDetails.getCourse();

        // Null and empty strings both fall back to the placeholder, so none of the three views is
        // ever left blank by missing data.
        if (introduction == null || TextUtils.isEmpty(introduction)) {
            introduction = "暂无";
        }
        if (aptitude == null || TextUtils.isEmpty(aptitude)) {
            aptitude = "暂无";
        }
        if (course == null || TextUtils.isEmpty(course)) {
            course = "暂无";
        }
        mTvDescribe.setText(introduction);
        mTvAptitude.setText(aptitude);
        mTvAdept.setText(course);
    }


}
