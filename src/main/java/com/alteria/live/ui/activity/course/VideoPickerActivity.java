/*
 * Lets the user pick one local video and return it to the caller as a result. VideoDataSource
 * loads video folders from the device and calls onFilesLoaded. The folders fill a name-sorted map
 * that the adapter already holds, so refreshing the adapter shows them. Tapping a child row
 * toggles the adapter's selection. The adapter has this activity as its listener, and
 * onVideoSelected stores the item it reports. The title's right button returns that item with
 * result code 9001, or shows a toast if nothing is chosen.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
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
import vip.devkit.filepicker.VideoDataSource;
import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.filepicker.listener.OnFilesLoadedListener;
import vip.devkit.filepicker.util.LogUtil;
import vip.devkit.library.Logcat;

public class VideoPickerActivity extends BaseActivity implements VideoSelectListener, OnFilesLoadedListener{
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

    VideoPickerAdapter adapter;
    /**
     * Folder names in load order; a repeated name is kept twice here, while the map below keeps
     * one entry per name.
     */
    List<String> folderNames = new ArrayList<>();
    /**
     * Shared with the adapter by reference. TreeMap orders groups by folder name, and a repeated
     * name replaces the earlier folder's files.
     */
    TreeMap<String, List<VideoItem>> folderFiles = new TreeMap<>();
    /**
     * Null until a video is selected; the submit button checks it before returning.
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
        mTvTitle.setText("选择视频");
        mTvTitleRight.setText("提交");
        // The adapter is built before loading starts, so onFilesLoaded finds it non-null and can
        // refresh it.
        adapter = new VideoPickerAdapter(this,R.layout.item_group_video_picker, R.layout.item_child_video_picker, folderFiles);
        adapter.setPickerListener(this);
        mElvList.setAdapter(adapter);
        // loads the video folders and reports them through onFilesLoaded
        new VideoDataSource(this, null, this);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner; it does not reload the folders.
                mRefreshLayout.setRefreshing(false);
            }
        });
        mElvList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CheckBox cbCheck = (CheckBox) v.findViewById(R.id.cb_check);
                // A checked row is deselected by passing (-1, -1); otherwise this row becomes the
                // selection. Tapping the same row twice therefore turns it off.
                if (cbCheck.isChecked()){
                    adapter.select(-1, -1);
                }else {
                    adapter.select(groupPosition, childPosition);
                }
                adapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed by this handler.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                if (selectedItem == null){
                    ToastUtil.show("请选择需要上传的视频");
                    return;
                }
                // The intent only carries the extra back through setResult; AddVideoFileActivity
                // is not started from here.
                Intent intent = new Intent(this, AddVideoFileActivity.class);
                intent.putExtra("videoItem", selectedItem);
                // The caller must match result code 9001 and read the "videoItem" extra.
                setResult(9001, intent);
                Logcat.i("-------------" + selectedItem.name);
                finish();
                break;
        }
    }

    @Override
    public void onFilesLoaded(List<FileFolder> folderList) {
        Logcat.i("视频文件夹数量：" + folderList.size());
        // An empty folder list adds nothing, and the adapter is still refreshed below.
        for (FileFolder folder : folderList){
            folderNames.add(folder.name);
            folderFiles.put(folder.name, folder.files);
        }

        if (adapter != null){
            // Expands the first group when there is one, so videos are visible without an extra
            // tap.
            if (adapter.getGroupCount()>0){
                mElvList.expandGroup(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoSelected(VideoItem item) {
        selectedItem = item;
    }
}
