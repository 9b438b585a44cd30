/*
 * Shows the audio files found on external storage in an expandable list grouped by folder, lets
 * the user pick one, and returns it to the caller. initData creates the list adapter over
 * folderFiles, registers this activity as its pick listener and starts an AudioDataSource scan
 * with this activity as the load listener. onFilesLoaded then fills folderFiles and refreshes the
 * list. A child click toggles the adapter's selection, and the submit button returns selectedItem
 * with result code 9001.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.listener.VideoSelectListener;
import com.alteria.live.ui.adapter.VideoPickerAdapter;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import vip.devkit.filepicker.FileFolder;
import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.filepicker.listener.OnFilesLoadedListener;
import vip.devkit.filepicker.util.LogUtil;
import vip.devkit.library.Logcat;

/**
 * 本地文件 音频
 */
public class AudioPickerActivity extends BaseActivity implements VideoSelectListener, OnFilesLoadedListener {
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
    @BindView(R.id.elv_list)
    ExpandableListView mElvList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    VideoPickerAdapter pickerAdapter;
    /**
     * Keys are folder names, so the TreeMap keeps groups in name order; the map handed to the
     * adapter in initData is filled only later, in onFilesLoaded.
     */
    List<String> folderNames = new ArrayList<>();
    TreeMap<String, List<VideoItem>> folderFiles = new TreeMap<>();
    /**
     * Null until onVideoSelected is called; submitting while it is null only shows a toast.
     */
    VideoItem selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_picker;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        LogUtil.init(true, "Live");
        mTvTitle.setText("选择音频");
        mTvTitleRight.setText("提交");
        pickerAdapter = new VideoPickerAdapter(this, R.layout.item_group_video_picker, R.layout.item_child_video_picker, folderFiles);
        pickerAdapter.setPickerListener(this);
        mElvList.setAdapter(pickerAdapter);
        // The scan is started after the adapter exists, so onFilesLoaded has an adapter to
        // refresh; results come back through this activity's onFilesLoaded.
        new AudioDataSource(this, Environment.getExternalStorageDirectory().toString(), this);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only hides the indicator again; it does not start a new scan.
                mRefreshLayout.setRefreshing(false);
            }
        });
        mElvList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CheckBox cbCheck = v.findViewById(R.id.cb_check);
                // The checkbox state before the click decides the action: a checked row is cleared
                // with select(-1, -1), and an unchecked row becomes the new selection.
                boolean photoCheck = cbCheck.isChecked();
                if (photoCheck) {
                    pickerAdapter.select(-1, -1);
                } else {
                    pickerAdapter.select(groupPosition, childPosition);
                }
                pickerAdapter.notifyDataSetChanged();
                // Returning false reports the click as not handled, so the list's default
                // child-click handling still runs.
                return false;
            }
        });
    }


    @Override
    public void onFilesLoaded(List<FileFolder> videos) {
        Logcat.i("音频文件夹数量：" + videos.size());
        for (FileFolder fileFolder : videos) {
            folderNames.add(fileFolder.name);
            // put replaces any earlier file list stored under the same folder name, while
            // folderNames gains one entry for every folder received.
            folderFiles.put(fileFolder.name, fileFolder.files);
        }
        if (pickerAdapter != null) {
            // Expands the first group only when at least one folder was found, so an empty result
            // leaves the list collapsed.
            if (pickerAdapter.getGroupCount() > 0) {
                mElvList.expandGroup(0);
            }

            pickerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                if (selectedItem == null) {
                    ToastUtil.show("请选择需要上传的音频");
                    return;
                }
                Intent in = new Intent(this, AddAudioFileActivity.class);
                in.putExtra("videoItem", selectedItem);
                // The Intent is used only as result data: the caller reads the extra "videoItem"
                // in its onActivityResult under result code 9001, and AddAudioFileActivity is not
                // started here.
                setResult(9001, in);
                Logcat.i("-------------" + selectedItem.name);
                finish();
                break;
        }
    }

    @Override
    public void onVideoSelected(VideoItem videoItem) {
        selectedItem = videoItem;
    }
}
