/*
 * Lists local videos grouped under string keys and lets the user check at most one at a time. The
 * single choice is held as a group and child position pair, with -1, -1 meaning none. Checkbox
 * changes and select update that pair and report the chosen VideoItem, or null, to the optional
 * VideoSelectListener. A checked box refreshes the list so the previously checked row is redrawn
 * unchecked.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.listener.VideoSelectListener;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.MapExpandableAdapter;
import com.alteria.live.util.ImageLoader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import vip.devkit.filepicker.bean.VideoItem;

/**
 * 选择视频
 */
public class VideoPickerAdapter extends MapExpandableAdapter<String, VideoItem> {

    private VideoSelectListener pickerListener;
    /**
     * Position of the checked video; -1 in both means nothing is checked.
     */
    int selectedGroup = -1, selectedChild = -1;

    public VideoPickerAdapter(Context context, int groupLayoutId, int childLayoutId, Map<String, List<VideoItem>> data) {
        super(context, groupLayoutId, childLayoutId, data);
    }

    public void setPickerListener(VideoSelectListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void convertGroup(ItemViewHolder holder, boolean isExpanded, String item, int group) {
        holder.setText(R.id.tv_group_name, item);
    }

    @Override
    public void convertChild(ItemViewHolder holder, boolean isExpanded, String group, VideoItem item, int groupPosition, int childPosition) {
        holder.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_file_size, formatFileSize(item.getSize()))
                .setText(R.id.tv_file_time, formatTime(item.getAddTime()));

        ImageLoader.of(context).load(item.getPath(), holder.<ImageView>findView(R.id.iv_img));

        CheckBox checkBox = holder.findView(R.id.cb_check);

        // The old listener is removed before setting the checked state, because the recycled
        // checkbox still carries a listener bound to another row's positions and setChecked would
        // otherwise fire it.
        checkBox.setOnCheckedChangeListener(null);
        if (selectedGroup == groupPosition && selectedChild == childPosition) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedGroup = groupPosition;
                    selectedChild = childPosition;
                    // Rebinding every row makes the previously checked box show unchecked, since
                    // only the stored pair reads as checked.
                    notifyDataSetChanged();
                    if (pickerListener != null) {
                        pickerListener.onVideoSelected(item);
                    }
                } else {
                    // Unchecking clears the pair and reports null; no refresh is needed since no
                    // other row is checked.
                    selectedGroup = -1;
                    selectedChild = -1;
                    if (pickerListener != null) {
                        pickerListener.onVideoSelected(null);
                    }
                }
            }
        });


    }

    /**
     * Stores the position and reports its video, or null for (-1, -1), to the listener. The list
     * must be refreshed before the checkboxes show it.
     */
    public void select(int group, int child) {
        this.selectedGroup = group;
        this.selectedChild = child;
        if (pickerListener != null) {
            pickerListener.onVideoSelected(group == -1 ? null : getChild(group, child));
        }
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    // 时间戳转时间字符串
    public String formatTime(Long stamp) {
        // The stamp is in seconds and is multiplied by 1000 for Date; the output uses the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(new Date(stamp * 1000));
    }

    /**
     * Divides by 1024 until the value drops below 1 at the next unit. Below 1024 bytes the raw
     * double is printed, so 500 gives 500.0Byte; 1536 gives kb 1.5 and 1.50KB; 3145728 gives
     * 3.00MB. KB to GB go through Double.toString before rounding half up to two places, while TB
     * wraps the double directly.
     */
    public static String formatFileSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return size + "Byte";
        }

        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
