package com.jaltatec.form.comp.multiple_images_selector;

import com.ef.mobile.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The images picked for the image selector grid, shared by its cells, and how many of them the
 * grid has loaded so far.
 */
public class Bimp {

    public static int max = 0;
    public static List<ImageItem> tempSelectBitmap = new ArrayList<>();

    private Bimp() {
    }
}
