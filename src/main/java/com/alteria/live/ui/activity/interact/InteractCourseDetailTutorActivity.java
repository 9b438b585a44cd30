/*
 * Activity with no data, view or listener setup of its own; it only gives BaseActivity the
 * activity_interact_course_detail layout.
 */
package com.alteria.live.ui.activity.interact;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

public class InteractCourseDetailTutorActivity extends BaseActivity {
	@Override
	protected void initData() {}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_interact_course_detail;
	}

	@Override
	protected void initViews() {}

	@Override
	protected void initListeners() {}
}
