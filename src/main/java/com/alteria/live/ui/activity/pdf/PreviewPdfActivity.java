/*
 * Downloads a PDF from a URL into external storage while a loading dialog shows the progress.
 * initViews takes the URL from the launching intent's "url" extra in place of the default field
 * value. initData then starts the download, and its callback updates the dialog with a percentage
 * and dismisses it on success or error. Each request is tagged with the activity, so onDestroy can
 * cancel a download still in flight, and the error callback ignores a call that was cancelled.
 */
package com.alteria.live.ui.activity.pdf;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ToastUtil;

import java.io.File;

import okhttp3.Call;

public class PreviewPdfActivity extends BaseActivity {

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

    /**
     * Used only when the intent carries no extras at all; a "url" extra that is present but empty
     * finishes the activity instead.
     */
    private String pdfUrl = "http://pdf-host.example/contract/20191104/1911041701247653.pdf";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void initViews() {
        // With no extras bundle, neither branch runs and the default pdfUrl stays in effect.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            if (!TextUtils.isEmpty(url)) {
                pdfUrl = url;
            } else {
                ToastUtil.show("获取协议失败，请重试");
                finish();
            }
        }
    }

    @Override
    protected void initData() {
        downloadPdf();
    }

    @Override
    protected void initListeners() {

    }


    private void downloadPdf() {
        // The millisecond timestamp gives each download its own file name, so opening the screen
        // again does not overwrite an earlier file.
        String fileName = "pdf_file_" + System.currentTimeMillis() + ".pdf";
        OkHttpUtils.get().url(pdfUrl).tag(this).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancellation comes from cancelTag in onDestroy; returning early keeps the
                // callback from touching the dialog of a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                dismissLoading();
                ToastUtil.show("加载失败，请重试");
            }

            @Override
            public void onResponse(File response, int id) {
                onFileSaved(response, id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Treats progress as a fraction from 0 to 1 and keeps two decimal places of
                // percent, e.g. 0.12345 becomes round(1234.5) = 1235, which becomes 12.35 and is
                // shown as "12.35%".
                int alreadyPro = Math.round(progress * 10000);
                float realPro = alreadyPro * 1.0f / 100;
                showLoadingDialog("加载中..." + realPro + "%");
            }

            public void onFileSaved(File file, int id) {
                dismissLoading();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before teardown, so no callback reaches
        // the finished screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.ll_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The right title text is bound for clicks but has no action here.
            case R.id.tv_title_right:
                break;
        }
    }

}
