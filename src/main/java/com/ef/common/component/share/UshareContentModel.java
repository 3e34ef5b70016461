package com.ef.common.component.share;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What is shared: the type ("web", "image", "text", "music", "video"), title, description, url
 * or text, the thumbnail (thumbType 0: a file path, 1: a drawable id, 2: a path or url), and the
 * ids of the board's buttons (all default buttons when empty).
 */
public class UshareContentModel implements Serializable {

    private String shareType;
    private String shareTitle;
    private String descreption;
    private String url;
    private String shareText;
    private int thumbType;
    private int thumbResId;
    private String thumbPathOrUrl;
    private List<String> menuIdList;
    private Object otherData;
    private final Map<String, Object> params = new HashMap<>();

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDescreption() {
        return descreption;
    }

    public void setDescreption(String descreption) {
        this.descreption = descreption;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareText() {
        return shareText;
    }

    public int getThumbType() {
        return thumbType;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    public String getThumbPathOrUrl() {
        return thumbPathOrUrl;
    }

    public List<String> getMenuIdList() {
        return menuIdList;
    }

    public Object getOtherData() {
        return otherData;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class UshareContentModelBuilder {
        private final UshareContentModel model = new UshareContentModel();

        private UshareContentModelBuilder() {
        }

        public static UshareContentModelBuilder anUshareContentModel() {
            return new UshareContentModelBuilder();
        }

        public UshareContentModelBuilder withShareType(String shareType) {
            model.shareType = shareType;
            return this;
        }

        public UshareContentModelBuilder withShareTitle(String shareTitle) {
            model.shareTitle = shareTitle;
            return this;
        }

        public UshareContentModelBuilder withDescreption(String descreption) {
            model.descreption = descreption;
            return this;
        }

        public UshareContentModelBuilder withUrl(String url) {
            model.url = url;
            return this;
        }

        public UshareContentModelBuilder withShareText(String shareText) {
            model.shareText = shareText;
            return this;
        }

        public UshareContentModelBuilder withThumbType(int thumbType) {
            model.thumbType = thumbType;
            return this;
        }

        public UshareContentModelBuilder withThumbResId(int thumbResId) {
            model.thumbResId = thumbResId;
            return this;
        }

        public UshareContentModelBuilder withThumbPathOrUrl(String thumbPathOrUrl) {
            model.thumbPathOrUrl = thumbPathOrUrl;
            return this;
        }

        public UshareContentModelBuilder withMenuIdList(List<String> menuIdList) {
            model.menuIdList = menuIdList;
            return this;
        }

        public UshareContentModelBuilder withOtherData(Object otherData) {
            model.otherData = otherData;
            return this;
        }

        public UshareContentModelBuilder withParams(String key, Object value) {
            model.params.put(key, value);
            return this;
        }

        public UshareContentModel build() {
            return model;
        }
    }
}
