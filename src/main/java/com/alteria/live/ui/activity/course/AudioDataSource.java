/*
 * Loads audio files from the device's media store through a LoaderManager loader and groups them
 * by parent folder for a file picker. The constructor starts the loader, and onCreateLoader builds
 * a CursorLoader over external audio. When the cursor arrives, onLoadFinished passes it to
 * buildFolders. buildFolders keeps existing, non-empty files, turns each into a VideoItem and
 * files it under a FileFolder for its parent directory. The finished folder list then goes to the
 * OnFilesLoadedListener.
 */
package com.alteria.live.ui.activity.course;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;

import vip.devkit.filepicker.FileFolder;
import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.filepicker.listener.OnFilesLoadedListener;
import vip.devkit.filepicker.util.LogUtil;

public class AudioDataSource implements LoaderManager.LoaderCallbacks {

  private FragmentActivity activity;
  private OnFilesLoadedListener listener;

  /**
   * A null path starts loader 0 with no arguments; otherwise loader 1 gets the path in a Bundle
   * under "path". initLoader reuses an existing loader with the same id instead of starting a new
   * query.
   */
  public AudioDataSource(FragmentActivity activity, String path, OnFilesLoadedListener listener) {
    this.activity = activity;
    this.listener = listener;
    LoaderManager loaderManager = this.activity.getSupportLoaderManager();
    if (path == null) {
      loaderManager.initLoader(0, null, this);
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("path", path);
      loaderManager.initLoader(1, bundle, this);
    }
  }




  /**
   * buildFolders reads columns by index (1 path, 2 size, 3 display name, 4 title, 5 date added, 6
   * date modified, 7 MIME type), so reordering the first eight entries changes which value lands
   * in each VideoItem field.
   */
  private final String[] columns = {
      MediaStore.Audio.Media._ID,
      MediaStore.Audio.Media.DATA,
      MediaStore.Audio.Media.SIZE,
      MediaStore.Audio.Media.DISPLAY_NAME,
      MediaStore.Audio.Media.TITLE,
      MediaStore.Audio.Media.DATE_ADDED,
      MediaStore.Audio.Media.DATE_MODIFIED,
      MediaStore.Audio.Media.MIME_TYPE,
      MediaStore.Audio.Media.TITLE_KEY,
      MediaStore.Audio.Media.DURATION,
      MediaStore.Audio.Media.BOOKMARK,
      MediaStore.Audio.Media.ARTIST_ID,
      MediaStore.Audio.Media.ARTIST,
      MediaStore.Audio.Media.ARTIST_KEY,
      MediaStore.Audio.Media.ALBUM_ID,
      MediaStore.Audio.Media.ALBUM,
      MediaStore.Audio.Media.ALBUM_KEY,
      MediaStore.Audio.Media.TRACK,
      MediaStore.Audio.Media.YEAR,
      MediaStore.Audio.Media.IS_MUSIC,
      MediaStore.Audio.Media.IS_PODCAST,
      MediaStore.Audio.Media.IS_RINGTONE,
      MediaStore.Audio.Media.IS_ALARM,
      MediaStore.Audio.Media.IS_NOTIFICATION
  };


  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
    // Both loader ids run the same query: every row of external audio with this projection, no
    // selection and no sort order.
    return new CursorLoader(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        columns, null, null, null);
  }


  /**
   * Reused across loads and handed to the listener as is, so the listener holds the same list that
   * the next load clears and refills.
   */
  private ArrayList<FileFolder> folders = new ArrayList<>();

  public void buildFolders(@NonNull Loader<Cursor> loader, Cursor cursor) {
    // With a null cursor the list is not cleared, and the listener still receives the previous
    // result.
    if (cursor != null) {
      folders.clear();
      LogUtil.d("cursor: " + cursor.getCount());
      // Rewinding to before the first row lets the loop see every row even if the cursor was
      // already read.
      cursor.moveToPosition(-1);
      while (cursor.moveToNext()) {
        // 获取文件信息
        String title = cursor.getString(cursor.getColumnIndexOrThrow(columns[3]));
        String album = cursor.getString(cursor.getColumnIndexOrThrow(columns[4]));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));


        File file = new File(path);
        // Rows whose file is gone or has zero length are skipped, so a media store entry for a
        // deleted file never reaches the picker.
        if (file.exists() && file.length() > 0) {
          long size = cursor.getLong(cursor.getColumnIndexOrThrow(columns[2]));
          String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(columns[7]));
          long updateTime = cursor.getLong(cursor.getColumnIndexOrThrow(columns[6]));

          long addTime = cursor.getLong(cursor.getColumnIndexOrThrow(columns[5]));

          //创建一个文件对象
          VideoItem fileItem = new VideoItem();


          fileItem.name = title;
          fileItem.title = album;
          fileItem.path = path;
          fileItem.size = size;
          fileItem.mimeType = mimeType;
          fileItem.addTime = addTime;
          fileItem.updateTime = updateTime;

          //根据父路径名将文件夹分类
          File parentFile = new File(path).getParentFile();
          LogUtil.d("fileFolders :" + fileItem.name + "/" + fileItem.size + "/" + fileItem.path + "/" + parentFile.getName());

          FileFolder fileFolder = new FileFolder();
          fileFolder.name = parentFile.getName();
          fileFolder.path = parentFile.getAbsolutePath();

          //根据父路径名将文件夹分类
          if (!folders.contains(fileFolder)) {
            ArrayList<VideoItem> files = new ArrayList<>();
            files.add(fileItem);
            fileFolder.files = files;
            folders.add(fileFolder);
            LogUtil.d("fileFolders :" + fileFolder.name + "/" + fileFolder.files.size() + "/" + fileFolder.path);

          } else {
            int index = folders.indexOf(fileFolder);
            folders.get(index).files.add(fileItem);
          }
        }
      }

    }
    LogUtil.d("fileFolders:" + folders.size());
    for (int i = 0; i < folders.size(); i++) {
      LogUtil.d("fileFolders:" + folders.get(i).name + "/" + folders.get(i).files.size());
    }
    // The listener is optional; without one the folders are still built.
    if (listener != null) {
      listener.onFilesLoaded(folders);
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader loader) {

  }


  @Override
  public void onLoadFinished(@NonNull Loader loader, Object data) {
    // The raw callback type hands data over as Object, so it is cast to the Cursor that the
    // CursorLoader produces.
    buildFolders(loader, (Cursor) data);
  }
}
