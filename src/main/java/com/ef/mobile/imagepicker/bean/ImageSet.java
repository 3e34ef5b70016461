/*
 * Folder of images with a name, path, cover and item list. Two sets are equal when both path and
 * name match ignoring case, and hashCode folds case the same way, so equal sets hash alike.
 */
package com.ef.mobile.imagepicker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图片文件夹的bean
 */

public class ImageSet implements Serializable {

    public String name;             //当前文件夹的名字
    public String path;             //当前文件夹的路径
    public ImageItem cover;         //当前文件夹需要显示的缩略图
    public List<ImageItem> imageItems;  //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            ImageSet other = (ImageSet) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return 31 * foldHash(path) + foldHash(name);
    }

    private static int foldHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Converting each char to upper case and then to lower case mirrors how
            // equalsIgnoreCase compares characters. For example, "DCIM" and "dcim" both fold to
            // "dcim" and give the same hash.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
}
