/*
 * Holds one task-type entry and lets it travel between Android components as a Parcelable. Most
 * fields are plain strings with getters and setters, but SHOW_TYPE holds JSON text that
 * getShowTypeBean parses on first use into the nested ShowTypeBean and then caches in
 * showTypeBean. Both classes write fields to a Parcel in a fixed order and read them back in that
 * same order in their Parcel constructors, so the two lists must change together.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 任务类型Bean类
 *
 */
public class TaskTypeItemBean implements Parcelable {
    /**网页样式任务类型*/
    public static final String TASK_TYPE_WEB = "web";
    /**原生任务类型*/
    public static final String TASK_TYPE_NATIVE = "native";
    public static final String TASK_TYPE_DEFAULT = "default";

    /**
     * Android finds this static CREATOR by reflection when unparcelling; createFromParcel hands
     * the Parcel to the protected constructor, which reads fields in the order writeToParcel wrote
     * them.
     */
    public static final Creator<TaskTypeItemBean> CREATOR = new Creator<TaskTypeItemBean>() {
        @Override
        public TaskTypeItemBean createFromParcel(Parcel source) {
            return new TaskTypeItemBean(source);
        }

        @Override
        public TaskTypeItemBean[] newArray(int size) {
            return new TaskTypeItemBean[size];
        }
    };

    private int TASK_COUNT;
    private String BUSINESS_CATEGORY;
    private String BUSINESS_CATEGORY_MC;
    private String BIZ_FLOW_CENTER;
    private String FlowIcon;
    private String SHOW_TYPE;
    private String FLOW_ID;
    private String FLOW_MC;
    private String F_DDZZJG;

    //自定义属性
    private ShowTypeBean showTypeBean;
    public String getBIZ_FLOW_CENTER() {
        return BIZ_FLOW_CENTER;
    }

    public void setBIZ_FLOW_CENTER(String BIZ_FLOW_CENTER) {
        this.BIZ_FLOW_CENTER = BIZ_FLOW_CENTER;
    }

    public int getTodoNum(String todoCode){
        return getTASK_COUNT();
    }
    public String getFLOW_MC() {
        return FLOW_MC;
    }

    public void setFLOW_MC(String FLOW_MC) {
        this.FLOW_MC = FLOW_MC;
    }

    public String getFLOW_ID() {
        return FLOW_ID;
    }

    public void setFLOW_ID(String FLOW_ID) {
        this.FLOW_ID = FLOW_ID;
    }

    public String getFlowIcon() {
        return FlowIcon;
    }

    public void setFlowIcon(String FlowIcon) {
        this.FlowIcon = FlowIcon;
    }

    public int getTASK_COUNT() {
        return TASK_COUNT;
    }

    public void setTASK_COUNT(int TASK_COUNT) {
        this.TASK_COUNT = TASK_COUNT;
    }



    public String getSHOW_TYPE() {
        return SHOW_TYPE;
    }

    /**
     * Returns the cached object when present; otherwise builds it once from SHOW_TYPE. For
     * SHOW_TYPE {"TYPE":"native"}, Gson fills TYPE with "native" and leaves URL, ANDROID_SHOW and
     * IOS_SHOW null. Malformed JSON makes Gson throw JsonSyntaxException and nothing is cached.
     */
    public ShowTypeBean getShowTypeBean(){
        if (showTypeBean!=null){
            return showTypeBean;
        }
        // TextUtils.isEmpty is true for both null and "", so either gives a ShowTypeBean whose
        // four fields are all null rather than a null return.
        if (TextUtils.isEmpty(SHOW_TYPE)){
            showTypeBean = new ShowTypeBean();
        }else {
            // A Gson instance is created only on the parse path, which runs at most once per item
            // after a successful parse.
            Gson gson = new Gson();
            showTypeBean = gson.fromJson(SHOW_TYPE,ShowTypeBean.class);
        }
        return showTypeBean;
    }

    public void setSHOW_TYPE(String SHOW_TYPE) {
        this.SHOW_TYPE = SHOW_TYPE;
    }

    public String getBUSINESS_CATEGORY_MC() {
        return BUSINESS_CATEGORY_MC;
    }

    public void setBUSINESS_CATEGORY_MC(String BUSINESS_CATEGORY_MC) {
        this.BUSINESS_CATEGORY_MC = BUSINESS_CATEGORY_MC;
    }

    public String getBUSINESS_CATEGORY() {
        return BUSINESS_CATEGORY;
    }

    public void setBUSINESS_CATEGORY(String BUSINESS_CATEGORY) {
        this.BUSINESS_CATEGORY = BUSINESS_CATEGORY;
    }

    public String getF_DDZZJG() {
        return F_DDZZJG;
    }

    public void setF_DDZZJG(String f_DDZZJG) {
        F_DDZZJG = f_DDZZJG;
    }

    /**
     * Nested holder for the parsed SHOW_TYPE JSON; Gson maps JSON keys to these field names as
     * written.
     */
    public static class ShowTypeBean implements Parcelable {

        private String TYPE;
        private String URL;
        private String ANDROID_SHOW;
        private String IOS_SHOW;

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getANDROID_SHOW() {
            return ANDROID_SHOW;
        }

        public void setANDROID_SHOW(String ANDROID_SHOW) {
            this.ANDROID_SHOW = ANDROID_SHOW;
        }

        public String getIOS_SHOW() {
            return IOS_SHOW;
        }

        public void setIOS_SHOW(String IOS_SHOW) {
            this.IOS_SHOW = IOS_SHOW;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order TYPE, URL, ANDROID_SHOW, IOS_SHOW must match the reads in the Parcel
            // constructor below.
            dest.writeString(this.TYPE);
            dest.writeString(this.URL);
            dest.writeString(this.ANDROID_SHOW);
            dest.writeString(this.IOS_SHOW);
        }

        public ShowTypeBean() {
        }

        protected ShowTypeBean(Parcel in) {
            this.TYPE = in.readString();
            this.URL = in.readString();
            this.ANDROID_SHOW = in.readString();
            this.IOS_SHOW = in.readString();
        }

        public static final Creator<ShowTypeBean> CREATOR = new Creator<ShowTypeBean>() {
            @Override
            public ShowTypeBean createFromParcel(Parcel source) {
                return new ShowTypeBean(source);
            }

            @Override
            public ShowTypeBean[] newArray(int size) {
                return new ShowTypeBean[size];
            }
        };
    }

    public TaskTypeItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // showTypeBean is written with writeParcelable, which also handles a null value when
        // getShowTypeBean was never called. The receiver then gets a null cache and reparses
        // SHOW_TYPE on demand.
        dest.writeInt(this.TASK_COUNT);
        dest.writeString(this.BUSINESS_CATEGORY);
        dest.writeString(this.BUSINESS_CATEGORY_MC);
        dest.writeString(this.BIZ_FLOW_CENTER);
        dest.writeString(this.FlowIcon);
        dest.writeString(this.SHOW_TYPE);
        dest.writeParcelable(this.showTypeBean, flags);
        dest.writeString(this.FLOW_ID);
        dest.writeString(this.FLOW_MC);
        dest.writeString(this.F_DDZZJG);
    }

    protected TaskTypeItemBean(Parcel in) {
        this.TASK_COUNT = in.readInt();
        this.BUSINESS_CATEGORY = in.readString();
        this.BUSINESS_CATEGORY_MC = in.readString();
        this.BIZ_FLOW_CENTER = in.readString();
        this.FlowIcon = in.readString();
        this.SHOW_TYPE = in.readString();
        // The nested class's loader is passed so readParcelable can resolve ShowTypeBean's
        // CREATOR; the read sits between SHOW_TYPE and FLOW_ID to mirror the write order.
        this.showTypeBean = in.readParcelable(ShowTypeBean.class.getClassLoader());
        this.FLOW_ID = in.readString();
        this.FLOW_MC = in.readString();
        this.F_DDZZJG = in.readString();
    }
}
