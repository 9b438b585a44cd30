/*
 * Shows course results as one section of a virtual-layout search page. It uses the same price,
 * type and visibility rules as SearchCourseAdapter and adds a section header on the first row. The
 * adapter position is mapped to an index within the section through the inherited delegateAdapter,
 * which must therefore be set before binding. Taps on the row and on the header both go to the
 * inherited itemClickListener with that local index; the row passes this adapter's viewType and
 * the header passes -1.
 */
package com.alteria.live.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class SearchCourseTypeAdapter extends BaseQuickDelegateAdapter<SearchListBean.CourseBean> {

    public SearchCourseTypeAdapter(Context context, int layoutResId, List<SearchListBean.CourseBean> viewData, int itemType) {
        super(context, layoutResId, viewData, itemType);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A single-column vertical section; the constructor argument 1 is the divider height
        // between rows.
        return new LinearLayoutHelper(1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchListBean.CourseBean item) {
        // Maps the global position into this section. For example, with 3 rows in earlier
        // sections, global position 3 becomes 0, the only row that shows the header.
        final int position = delegateAdapter.findOffsetPosition(helper.getAdapterPosition());

        View llCourseHeader = helper.getView(R.id.ll_course_header);

        // the section header is only shown above the first course
        llCourseHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The free label replaces the price only on an exact text match with "0", "0.0" or "0.00".
        String strPrice = ColorUtil.getString(R.string.price_unit, item.getPrice());
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            strPrice = "免费";
        }

        String strType = "";
        // Same course_type mapping as SearchCourseAdapter. Code 10 and unlisted codes give an
        // empty label.
        if (item.getCourse_type() == 1) {
            strType = "系列 | 共" + item.getSection_count() + " 节";
        } else if (item.getCourse_type() == 2) {
            strType = "直播";
        } else if (item.getCourse_type() == 4) {
            strType = "视频";
        } else if (item.getCourse_type() == 10) {
            strType = "";
        } else if (item.getCourse_type() == 11) {
            strType = "音频";
        } else if (item.getCourse_type() == 12) {
            strType = "互动";
        } else if (item.getCourse_type() == 13) {
            strType = "互动单课";
        }

        // Type 1 shows the section count and hides tv_type; all other types show tv_type instead.
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getName())
                .setText(R.id.tv_price, strPrice)
                .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                .setText(R.id.tv_type, strType + "")
                .setVisible(R.id.tv_type, (item.getCourse_type() != 1))
                .setVisible(R.id.tv_child_number, item.getCourse_type() == 1)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(strPrice.equals("免费") ? R.color.theme_text_5 : R.color.theme_green_price));

        ImageLoader.of(context).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);

        // Both listeners are replaced on every bind and capture the position from this bind, so a
        // recycled row reports the course it currently shows.
        helper.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(viewType, helper.itemView, position);
                }
            }
        });

        // The header sits inside the row view, so it has its own listener. It sends -1 in place of
        // viewType, which separates a header tap from a row tap.
        helper.getView(R.id.ll_course_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(-1, helper.getView(R.id.ll_course_header), position);
                }
            }
        });
    }
}
