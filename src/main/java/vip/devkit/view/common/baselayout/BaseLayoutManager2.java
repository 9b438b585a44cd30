/*
 * FrameLayout that shows state screens such as error, loading, empty or no-network, inflating each
 * layout the first time it is shown. Ids are set through a Builder, which copies them into a new
 * instance. show hides every cached view and then makes the requested one visible.
 */
package vip.devkit.view.common.baselayout;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.view.common.R;

public class BaseLayoutManager2  extends FrameLayout {
    /**
     * Inflated state views keyed by layout resource id, filled lazily by layout().
     */
    Map<Integer, View> mLayouts = new HashMap<>();
    LayoutInflater mInflater;

    private Context mContext;

    //空视图布局id
    private int mEmptyViewResId;
    //错误视图布局id
    private int mErrorViewResId;
    //加载中布局id
    private int mLoadingViewResId;
    //没有网络布局id
    private int mNoNetworkViewResId;
    //内容视图id
    private int mContentViewId;


    public BaseLayoutManager2(Context context) {
        this(context, null, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager2(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A Builder made from a bare context leaves the content view id at 0.
     */
    @MainThread
    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Gathers the content view id and state layout ids. The setters return void, so calls cannot
     * be chained. Ids left unset stay 0.
     */
    public static final class Builder {

        private Context mContext;
        //内容视图id
        private int mContentViewId;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The content id is read from the first child of android.R.id.content, so the activity's
         * content must already be set.
         */
        public Builder(Activity activity) {
            this.mContext = activity;
            this.mContentViewId = ((ViewGroup) (activity).findViewById(android.R.id.content))
                    .getChildAt(0)
                    .getId();
        }

        /**
         * Needs a fragment whose view has been created, since getView is read here.
         */
        public Builder(Fragment fragment) {
            this.mContext = fragment.getActivity();
            this.mContentViewId = fragment.getView().getId();
        }

        public Builder(View view){
            mContext = view.getContext();
            mContentViewId = view.getId();
        }

        //空视图布局id
        private int mEmptyViewResId;
        //错误视图布局id
        private int mErrorViewResId;
        //加载中布局id
        private int mLoadingViewResId;
        //没有网络布局id
        private int mNoNetworkViewResId;

        public void setEmptyViewResId(int emptyViewResId) {
            mEmptyViewResId = emptyViewResId;
        }

        public void setErrorViewResId(int errorViewResId) {
            mErrorViewResId = errorViewResId;
        }

        public void setLoadingViewResId(int loadingViewResId) {
            mLoadingViewResId = loadingViewResId;
        }

        public void setNoNetworkViewResId(int noNetworkViewResId) {
            mNoNetworkViewResId = noNetworkViewResId;
        }

        /**
         * Only creates the frame and copies the ids into it; nothing is inflated or inserted into
         * a view tree.
         */
        public BaseLayoutManager2 build() {
            BaseLayoutManager2 manager = new BaseLayoutManager2(mContext);
            manager.mContentViewId = mContentViewId;
            manager.mEmptyViewResId = mEmptyViewResId;
            manager.mErrorViewResId = mErrorViewResId;
            manager.mLoadingViewResId = mLoadingViewResId;
            manager.mNoNetworkViewResId = mNoNetworkViewResId;
            return manager;
        }
    }

    /**
     * The first call inflates the error layout, so a valid layout id must have been set.
     */
    public void showError() {
        show(mErrorViewResId);
    }

    public void showNetWorkError() {

    }

    public void showEmptyData() {

    }

    public void showLoading() {

    }

    public void showContent() {

    }

    private void show(int layout) {
        for (View view : mLayouts.values()) view.setVisibility(GONE);
        layout(layout).setVisibility(VISIBLE);
    }

    /**
     * Cached views are reused. A new layout is inflated with this frame's params, hidden, added as
     * the top child and cached.
     */
    private View layout(int layout){
        View view;
        if (mLayouts.containsKey(layout)){
            view = mLayouts.get(layout);
        }else{
            view = mInflater.inflate(layout, this, false);
            view.setVisibility(GONE);
            addView(view);
            mLayouts.put(layout, view);
        }

        return view;
    }

}
