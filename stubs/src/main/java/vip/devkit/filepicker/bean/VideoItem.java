/* Stand-in for vip.devkit.filepicker (not served by any registry): VideoItem, one media file found by a data source. */
package vip.devkit.filepicker.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {

    public String name;        // display name
    public String title;       // title (album for audio)
    public String path;        // absolute path
    public long size;          // bytes
    public String mimeType;
    public long addTime;       // seconds, as MediaStore keeps it
    public long updateTime;    // seconds, as MediaStore keeps it

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getAddTime() {
        return addTime;
    }

    /**
     * Two items are the same file when their paths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoItem)) return false;
        return path != null && path.equalsIgnoreCase(((VideoItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
