/* Stand-in for vip.devkit.filepicker (not served by any registry): told when a data source has grouped its files into folders. */
package vip.devkit.filepicker.listener;

import java.util.List;

import vip.devkit.filepicker.FileFolder;

public interface OnFilesLoadedListener {
    void onFilesLoaded(List<FileFolder> folders);
}
