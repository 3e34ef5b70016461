/*
 * Mutable holder that carries a list of picked UriFileBeans together with an isRawPic flag. The
 * constructor and setter store the given list reference as is, so later changes to that list show
 * through the event.
 */
package com.ef.common.photo;

import com.ef.mobile.model.UriFileBean;

import java.util.LinkedList;

public class PicturePickEvent {
    LinkedList<UriFileBean> uriFileBeans;
    boolean isRawPic;

    public PicturePickEvent(LinkedList<UriFileBean> uriFileBeans, boolean isRawPic) {
        this.uriFileBeans = uriFileBeans;
        this.isRawPic = isRawPic;
    }

    public LinkedList<UriFileBean> getUriFileBeans() {
        return uriFileBeans;
    }

    public void setUriFileBeans(LinkedList<UriFileBean> uriFileBeans) {
        this.uriFileBeans = uriFileBeans;
    }

    public boolean isRawPic() {
        return isRawPic;
    }

    public void setRawPic(boolean rawPic) {
        isRawPic = rawPic;
    }

    @Override
    public String toString() {
        return "PicturePickEvent{" +
                "uriFileBeans=" + uriFileBeans +
                ", isRawPic=" + isRawPic +
                '}';
    }
}
