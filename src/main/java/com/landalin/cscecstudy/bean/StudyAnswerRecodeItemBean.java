/*
 * Holds three int values, each read and written through a getter and setter pair, and each reads
 * zero until it is set.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyAnswerRecodeItemBean implements Serializable {
    private int img;
    private int itemTitle;
    private int itemContent;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(int itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getItemContent() {
        return itemContent;
    }

    public void setItemContent(int itemContent) {
        this.itemContent = itemContent;
    }

    /**
     * Prints img under the label imgUrl and quotes all three ints, so an img of 5 shows as
     * imgUrl='5'.
     */
    @Override
    public String toString() {
        return "StudyAnswerRecodeItemBean{" +
                "imgUrl='" + img + '\'' +
                ", itemTitle='" + itemTitle + '\'' +
                ", itemContent='" + itemContent + '\'' +
                '}';
    }
}
