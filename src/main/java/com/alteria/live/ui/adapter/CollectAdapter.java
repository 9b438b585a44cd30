/*
 * Binds favourites list rows through an untyped BaseQuickAdapter; convert casts each item to
 * CollectBean, so the data list must hold only CollectBean objects. A row shows the title, collect
 * count, price or free label, and a rounded image. Taps on the content area go through the
 * library's item-child click mechanism. Delete taps go to an optional OnItemDelListener.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.CollectBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter {

    private OnItemDelListener delListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a CollectBean makes this cast throw ClassCastException.
        bindCollectItem(helper, (CollectBean) item);
    }

    public void setOnItemDelListener(OnItemDelListener delListener) {
        this.delListener = delListener;
    }

    public CollectAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindCollectItem(BaseViewHolder helper, final CollectBean collect) {
        helper.setText(R.id.tv_title, collect.getTitle())
                .setText(R.id.tv_collect_num, collect.getCollectNum() + "人收藏")
                .setText(R.id.tv_price, collect.getIs_free() == 1 ? "免费" : ColorUtil.getString(R.string.price_unit, collect.getPrice()))
                .setTextColor(R.id.tv_price, ColorUtil.parseColor(collect.getIs_free() == 1 ? "#2DC76D" : "#F60B6E"))
                .addOnClickListener(R.id.item_content);

        ImageLoader.of(mContext).loadRoundedPlain(collect.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);

        // The delete callback receives the bean, not a position, so the receiver must find and
        // remove the item in the data itself.
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.onDelete(collect);
                }
            }
        });
    }

    public interface OnItemDelListener {
        void onDelete(CollectBean collect);
    }
}
