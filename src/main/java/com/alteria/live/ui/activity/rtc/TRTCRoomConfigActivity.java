/*
 * Collects a room number and a user id, then opens one of two room screens. tv_next opens
 * TRTCVideoRoomActivity and tv_client opens TRTCClientRoomActivity. Both paths check that the two
 * fields are non-empty and that the room number parses as an int. They then pass "roomId" as an
 * int and "userId" as a string in a Bundle and finish this screen, so going back does not return
 * to it. The back area finishes the screen, and the right title area and detail do nothing.
 */
package com.alteria.live.ui.activity.rtc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.util.ToastUtil;

public class TRTCRoomConfigActivity extends BaseActivity {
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
    @BindView(R.id.et_room)
    EditText mEtRoom;
    @BindView(R.id.et_userId)
    EditText mEtUserId;
    @BindView(R.id.rb_orientation_horizontal)
    RadioButton mRbOrientationHorizontal;
    @BindView(R.id.rb_orientation_vertical)
    RadioButton mRbOrientationVertical;
    @BindView(R.id.rg_orientation)
    RadioGroup mRgOrientation;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_client)
    TextView mTvClient;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtc_room_config;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_next, R.id.tv_client, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
            case R.id.tv_next:
                // Checks run in a fixed order: empty room, then empty user, then numeric parse;
                // the first failure shows a toast and returns without navigating.
                String real_roomId = mEtRoom.getText().toString();
                String userId = mEtUserId.getText().toString();
                if (TextUtils.isEmpty(real_roomId)) {
                    ToastUtil.show("请输入房间号");
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.show("请输入用户编号");
                    return;
                }
                int realRoomIdValue;
                try {
                    // "1234" gives 1234, while "12a" or "3000000000" (beyond the int range) throws
                    // and gets the same prompt as an empty room number.
                    realRoomIdValue = Integer.parseInt(real_roomId);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入房间号");
                    return;
                }
                // The room id goes as an int extra and the user id as a string extra under these
                // two keys.
                Bundle bundle = new Bundle();
                bundle.putInt("roomId", realRoomIdValue);
                bundle.putString("userId", userId);
                openActivityWithBundle(TRTCVideoRoomActivity.class, bundle);
                // Finishing after the launch removes the config screen from the back stack.
                finish();
                break;
            case R.id.tv_client:
                String room_id = mEtRoom.getText().toString();
                String user_id = mEtUserId.getText().toString();
                if (TextUtils.isEmpty(room_id)) {
                    ToastUtil.show("请输入房间号");
                    return;
                }
                if (TextUtils.isEmpty(user_id)) {
                    ToastUtil.show("请输入用户编号");
                    return;
                }
                int roomIdValue;
                try {
                    // Same parse rule as the tv_next branch: a non-numeric or out-of-range value
                    // stops here with a toast.
                    roomIdValue = Integer.parseInt(room_id);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入房间号");
                    return;
                }
                Bundle clientBundle = new Bundle();
                clientBundle.putInt("roomId", roomIdValue);
                clientBundle.putString("userId", user_id);
                RTCVideoRoomConfigBean roomConfigBean = new RTCVideoRoomConfigBean();
                roomConfigBean.setRoom_id(roomIdValue);
                roomConfigBean.setTutor_id(room_id + "");
                roomConfigBean.setUser_id(room_id + "");
                roomConfigBean.setUser_sig("");
                openActivityWithBundle(TRTCClientRoomActivity.class, clientBundle);
                finish();
                break;
            case R.id.tv_detail:
                break;
        }
    }
}
