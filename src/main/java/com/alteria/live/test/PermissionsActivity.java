/*
 * A test screen for runtime permission requests, where one button asks for CALL_PHONE alone and
 * the other asks for CAMERA and WRITE_EXTERNAL_STORAGE in a single call. The generated ViewBinding
 * class wires both buttons to onViewClicked. The system's answer comes back through
 * onRequestPermissionsResult, which only logs the outcome.
 */
package com.alteria.live.test;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

import vip.devkit.library.Logcat;

public class PermissionsActivity extends BaseActivity {

    @BindView(R.id.btn_request_single)
    Button mBtnRequestSingle;
    @BindView(R.id.btn_request_multiple)
    Button mBtnRequestMultiple;

    /**
     * Both buttons send this same value, so the result callback cannot tell which request it is
     * answering, and it does not check the value.
     */
    int requestCode = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.a_test_permission;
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

    @OnClick({R.id.btn_request_multiple, R.id.btn_request_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_request_single:
                String[] permissions = {Manifest.permission.CALL_PHONE};
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                break;
            case R.id.btn_request_multiple:
                //传一个数组，一次申请多个权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays, and returning here keeps grantResults[0]
        // from throwing ArrayIndexOutOfBoundsException.
        if (grantResults.length == 0) {
            return;
        }
        Logcat.i("==========onRequestPermissionsResult: " + requestCode + "/" + permissions.length + "/" + grantResults.length + "/" + grantResults[0]);

        // 0 is PackageManager.PERMISSION_GRANTED. Results follow the order of the requested array,
        // so for the two-permission request only CAMERA's result is examined.
        if (grantResults[0] == 0) {
            Logcat.i("Permission Granted  0");
        } else {
            Logcat.i("Permission Denied  0");
        }
    }
}
