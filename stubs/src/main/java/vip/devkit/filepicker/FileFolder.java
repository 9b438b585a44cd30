/* Stand-in for vip.devkit.filepicker (not served by any registry): FileFolder, the files of one folder. */
package vip.devkit.filepicker;

import java.io.Serializable;
import java.util.ArrayList;

import vip.devkit.filepicker.bean.VideoItem;

public class FileFolder implements Serializable {

    public String name;                // folder name
    public String path;                // folder path
    public ArrayList<VideoItem> files; // the files in it

    /**
     * Folders are the same when path and name are equal (ignoring case).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileFolder)) return false;
        FileFolder other = (FileFolder) o;
        return path != null && name != null && path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.toLowerCase().hashCode()) * 31 + (name == null ? 0 : name.toLowerCase().hashCode());
    }
}
