/* Stand-in for vip.devkit.filepicker (not served by any registry): VideoDataSource, loads the videos of MediaStore through a CursorLoader, groups them by folder and hands the folders to the listener. */
package vip.devkit.filepicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;

import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.filepicker.listener.OnFilesLoadedListener;
import vip.devkit.filepicker.util.LogUtil;

public class VideoDataSource implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] COLUMNS = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED
    };

    private final FragmentActivity activity;
    private final OnFilesLoadedListener listener;
    private final ArrayList<FileFolder> folders = new ArrayList<>();

    /**
     * @param path only videos under this folder (all videos when null)
     */
    public VideoDataSource(FragmentActivity activity, String path, OnFilesLoadedListener listener) {
        this.activity = activity;
        this.listener = listener;
        LoaderManager loaderManager = activity.getSupportLoaderManager();
        if (path == null) {
            loaderManager.initLoader(0, null, this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            loaderManager.initLoader(1, bundle, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;
        if (args != null && args.getString("path") != null) {
            selection = MediaStore.Video.Media.DATA + " like ?";
            selectionArgs = new String[]{args.getString("path") + "%"};
        }
        return new CursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection,
                selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        folders.clear();
        if (cursor != null) {
            LogUtil.d("video cursor: " + cursor.getCount());
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[0]));
                if (path == null) continue;
                File file = new File(path);
                if (!file.exists() || file.length() <= 0) continue;

                VideoItem item = new VideoItem();
                item.path = path;
                item.name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[1]));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[2]));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMNS[3]));
                item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[4]));
                item.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMNS[5]));
                item.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMNS[6]));

                File parent = file.getParentFile();
                FileFolder folder = new FileFolder();
                folder.name = parent.getName();
                folder.path = parent.getAbsolutePath();
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.files = new ArrayList<>();
                    folder.files.add(item);
                    folders.add(folder);
                } else {
                    folders.get(index).files.add(item);
                }
            }
        }
        LogUtil.d("video folders: " + folders.size());
        if (listener != null) {
            listener.onFilesLoaded(folders);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
