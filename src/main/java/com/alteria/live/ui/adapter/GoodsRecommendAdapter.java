package com.alteria.live.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * Renders a selectable list of goods. Position 0 is a fixed placeholder tile; the other positions
 * show title, price and image. The image container's tag records what was last loaded there, so
 * rebinding with the same image skips the reload. selectedPosition highlights at most one row.
 * toggleSelectedPosition changes it, but the caller must notify the adapter before the highlight
 * redraws.
 */
public class GoodsRecommendAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (GoodsBean) item);
    }

    public GoodsRecommendAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * -1 means nothing is selected. It is compared with the holder's adapter position, so the
     * placeholder at 0 can also be selected.
     */
    public int selectedPosition = -1;

    protected void bindGoods(BaseViewHolder holder, GoodsBean data) {
        final ImageView imageView = holder.getView(R.id.iv_img);
        LinearLayout llImgLayout = holder.getView(R.id.ll_img_layout);
        Object llImgLayoutTag = llImgLayout.getTag();

        // the first position shows a fixed placeholder image instead of goods data
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.tv_title, "")
                    .setText(R.id.tv_price, "");
            // The tag holds either the placeholder drawable id (a boxed Integer) or the goods
            // image string. The image is loaded only when the tag differs; for example, rebinding
            // a row whose tag already equals its image does not touch the ImageView.
            if (llImgLayoutTag == null || !llImgLayoutTag.equals(R.drawable.icon_select_goods_n)) {
                ImageLoader.of(mContext).loadRoundedPlain(R.drawable.icon_select_goods_n,imageView,4);
                llImgLayout.setTag(R.drawable.icon_select_goods_n);
            }
        } else {
            // Builds the price text by formatting the price_unit resource with getPrice.
            String priceStr = String.format(mContext.getResources().getString(R.string.price_unit), data.getPrice());
            holder.setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_price, priceStr);
            if (llImgLayoutTag == null || !llImgLayoutTag.equals(data.getImage())) {
                ImageLoader.of(mContext).loadRounded(data.getImage(),imageView,4);
                llImgLayout.setTag(data.getImage());
            }
        }
        // The selected row gets the selection background and a visible check icon. Every other row
        // is set back to white with the icon hidden, so a reused row does not keep an old
        // highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.getView(R.id.item_layout).setBackgroundResource(R.drawable.bg_live_goods_select_s);
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.getView(R.id.item_layout).setBackgroundColor(Color.parseColor("#ffffff"));

            holder.setVisible(R.id.iv_select, false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Passing the current position clears the selection to -1; any other position replaces it.
     * Calling with 3 twice ends at -1.
     */
    public void toggleSelectedPosition(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
    }

    /**
     * Ids equal positions, so an item's id changes if it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
