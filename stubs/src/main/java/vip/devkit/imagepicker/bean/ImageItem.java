/* Stand-in for vip.devkit.imagepicker (not served by any registry): ImageItem, one picked image. */
package vip.devkit.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;       // file name
    public String path;       // absolute path (or a URL for images already on the server)
    public long size;         // bytes
    public int width;         // pixels
    public int height;        // pixels
    public String mimeType;   // e.g. "image/jpeg"
    public long addTime;      // last-modified time, or an id the caller keeps here

    /**
     * Two items are the same image when path and addTime are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem item = (ImageItem) o;
        return path != null ? path.equalsIgnoreCase(item.path) && addTime == item.addTime : item.path == null && addTime == item.addTime;
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.toLowerCase().hashCode()) * 31 + (int) (addTime ^ (addTime >>> 32));
    }

    @Override
    public String toString() {
        return "ImageItem{name='" + name + "', path='" + path + "', size=" + size + ", " + width + "x" + height
                + ", mimeType='" + mimeType + "'}";
    }
}
