package com.alteria.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteria.common.R;

/**
 * Puts a content view in a frame together with status layouts (empty, loading, error, network
 * error) and shows one of them at a time. The frame takes the content view's place in its parent.
 * Status numbers: 0 empty, 2 loading, 3 error (also shown as the login prompt), 5 network error.
 * A status layout is inflated when first needed; each tap on one of its views is reported to the
 * OnInflateListener with the status and the tapped view.
 */
public class BaseQuickLayoutManager extends FrameLayout {

    public static final int EMPTY = 0;
    public static final int LOADING = 2;
    public static final int ERROR = 3;
    public static final int NET_ERROR = 5;

    private View contentView;
    private SparseArray<Integer> layoutIds = new SparseArray<>();
    private SparseArray<StatusLayout> statusLayouts = new SparseArray<>();
    private OnInflateListener onInflateListener;

    private BaseQuickLayoutManager(Context context) {
        super(context);
        layoutIds.put(EMPTY, R.layout.base_layout_empty);
        layoutIds.put(LOADING, R.layout.base_layout_loading);
        layoutIds.put(ERROR, R.layout.base_layout_error);
        layoutIds.put(NET_ERROR, R.layout.base_layout_net_error);
    }

    /**
     * Wraps the activity's content view.
     */
    public static BaseQuickLayoutManager forActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return wrap(content.getChildAt(0));
    }

    public static BaseQuickLayoutManager forView(View view) {
        return wrap(view);
    }

    /**
     * Wraps the view: the frame takes its place (and layout params) in the parent. A view that is
     * already wrapped gets the same frame back.
     */
    public static BaseQuickLayoutManager wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof BaseQuickLayoutManager) {
            return (BaseQuickLayoutManager) parent;
        }
        BaseQuickLayoutManager manager = new BaseQuickLayoutManager(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            if (params != null) {
                parent.addView(manager, index, params);
            } else {
                parent.addView(manager, index);
            }
        }
        manager.contentView = view;
        manager.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return manager;
    }

    public BaseQuickLayoutManager setEmptyLayout(int layoutId) {
        return setLayout(EMPTY, layoutId);
    }

    public BaseQuickLayoutManager setLoadingLayout(int layoutId) {
        return setLayout(LOADING, layoutId);
    }

    public BaseQuickLayoutManager setErrorLayout(int layoutId) {
        return setLayout(ERROR, layoutId);
    }

    public BaseQuickLayoutManager setNetErrorLayout(int layoutId) {
        return setLayout(NET_ERROR, layoutId);
    }

    private BaseQuickLayoutManager setLayout(int status, int layoutId) {
        layoutIds.put(status, layoutId);
        StatusLayout old = statusLayouts.get(status);
        if (old != null) {
            removeView(old.getView());
            statusLayouts.remove(status);
        }
        return this;
    }

    public void setOnInflateListener(OnInflateListener onInflateListener) {
        this.onInflateListener = onInflateListener;
    }

    /**
     * @return the layout of the status, inflated now if it was not yet
     */
    public StatusLayout getStatusLayout(int status) {
        StatusLayout statusLayout = statusLayouts.get(status);
        if (statusLayout == null) {
            Integer layoutId = layoutIds.get(status);
            if (layoutId == null) {
                throw new IllegalArgumentException("no layout for status " + status);
            }
            View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            view.setVisibility(GONE);
            addView(view);
            listenToClicks(status, view);
            statusLayout = new StatusLayout(getContext(), view);
            statusLayouts.put(status, statusLayout);
        }
        return statusLayout;
    }

    public DialogViewHolder getViewHolder(int status) {
        return getStatusLayout(status);
    }

    public void showContent() {
        show(-1);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showError() {
        show(ERROR);
    }

    public void showNetError() {
        show(NET_ERROR);
    }

    /**
     * Asks the user to log in, in the error layout; a tap in it is reported with status 3.
     */
    public void showLoginLayout() {
        show(ERROR);
    }

    private void show(int status) {
        if (status >= 0) {
            getStatusLayout(status);
        }
        if (contentView != null) {
            contentView.setVisibility(status < 0 ? VISIBLE : GONE);
        }
        for (int i = 0; i < statusLayouts.size(); i++) {
            int key = statusLayouts.keyAt(i);
            statusLayouts.valueAt(i).getView().setVisibility(key == status ? VISIBLE : GONE);
        }
    }

    private void listenToClicks(final int status, View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInflateListener != null) {
                    onInflateListener.onClick(status, v);
                }
            }
        });
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenToClicks(status, group.getChildAt(i));
            }
        }
    }

    /**
     * The inflated layout of one status.
     */
    public static class StatusLayout extends DialogViewHolder {

        private View view;

        StatusLayout(Context context, View view) {
            super(context, view);
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public View findView(int id) {
            return getView(id);
        }

        public StatusLayout setImage(int id, int imageRes) {
            ((ImageView) getView(id)).setImageResource(imageRes);
            return this;
        }

        @Override
        public StatusLayout setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }
    }

    public interface OnInflateListener {
        /**
         * @param status the status whose layout was tapped (0, 2, 3 or 5)
         * @param v      the tapped view
         */
        void onClick(int status, View v);
    }
}
