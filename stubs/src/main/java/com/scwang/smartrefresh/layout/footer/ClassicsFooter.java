/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic text footer. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer that shows one line of text for the current load-more state. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FINISH = "加载完成";
    private static final String TEXT_FAILED = "加载失败";
    private static final String TEXT_NOTHING = "没有更多数据了";

    /** How long the finish text stays before the footer closes. */
    private static final int FINISH_DELAY = 500;

    private final TextView mTitleText;
    private boolean mNoMoreData;

    /**
     * Builds only a single text line, unlike the library's footer, which also shows an arrow and a
     * progress image beside the text.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText(TEXT_PULLING);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(TEXT_PULLING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(TEXT_RELEASE);
                break;
            case Loading:
                mTitleText.setText(TEXT_LOADING);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return FINISH_DELAY;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? TEXT_NOTHING : TEXT_PULLING);
        }
    }
}
