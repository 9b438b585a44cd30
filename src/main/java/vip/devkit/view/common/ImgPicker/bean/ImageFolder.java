/*
 * Serializable description of one image folder: its name, its path, a cover image and the images
 * it contains, with equality based on name and path.
 */
package vip.devkit.view.common.ImgPicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

import vip.devkit.imagepicker.bean.ImageItem;

public class ImageFolder implements Serializable {
    public String name; // 当前文件夹的名字
    public String path; // 当前文件夹的路径
    public ImageItem cover; // 当前文件夹需要要显示的缩略图文件--之后返回的图片集合的第一张图片
    public ArrayList<ImageItem> images; // 当前文件夹下所有图片的集合

    /**
     * Two folders are equal when their paths and names match, ignoring case. This folder's path
     * and name must be non-null. A non-ImageFolder argument makes the cast throw, and that falls
     * back to identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
