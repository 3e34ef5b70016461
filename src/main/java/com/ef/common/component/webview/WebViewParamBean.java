package com.ef.common.component.webview;

import android.net.Uri;

import com.core.xml.StubObject;
import com.ef.frame.utils.GlobalAppPathManager;
import com.utilcode.util.JFStringUtil;

import java.io.Serializable;
import java.util.Set;

import org.json.JSONObject;

/**
 * Page and bar settings for a web view screen. It is built from a StubObject or the Builder, or
 * its fields are set directly. Query parameters in the url can override fields when setUrl is
 * called.
 */
public class WebViewParamBean implements Serializable {

    public static String FONT_MODE_DARK = "dark";
    public static String FONT_MODE_LIGHT = "light";
    public static String FONT_MODE_DEFAULT = "default";
    public static int STATUSBAR_DEFAULT = 0;
    public static int STATUSBAR_TRANSPARENT = 1;
    public static int STATUSBAR_CUSTOM = 2;

    /**
     * Used only as the field default for showWebDialog. The Builder and transFormStubobject
     * default to true instead.
     */
    public static boolean SHOW_WEB_LOADING = false;

    public static String STUB_DATA = "stubObject";
    public static String EXTRA_DATA = "extraData";
    public static String PARAM_DATA = "webViewParamBean";
    /**
     * Field defaults apply only to instances not made by build(). build() copies every builder
     * value, so an unset builder font mode becomes null rather than "default".
     */
    private String statusBarFontMode = FONT_MODE_DEFAULT;
    /**
     * 0 statusBarColor=''
     * 1 statusBarColor=transparent
     * 2 statusBarColor=自定义必须有值
     */
    private int statusBarShowMode = STATUSBAR_DEFAULT;
    private String statusBarColor;
    private String titleBarBgColor;
    private String titleBarTintColor;
    private String url;
    private boolean showTitleBar;
    private String titleText;
    private boolean isDynamicTitle = true;

    private String configParam;
    private String configValue;

    private boolean showTitleCloseBtn;
    private boolean showOptionMenuBtn;

    private boolean showWebDialog = SHOW_WEB_LOADING;


    private String data;

    public static WebViewParamBean transFormStubobject(StubObject stubObject) {
        // Http(s) and "file:" urls are used as given. Anything else is joined to "file:" +
        // UNZIP_DIR with no separator added. The default "/html/dist/index.html" gives "file:" +
        // UNZIP_DIR + "/html/dist/index.html".
        String htmlUrl = stubObject.getString("url", "/html/dist/index.html");
        String url;

        if (JFStringUtil.isHttpUrl(htmlUrl) || htmlUrl.startsWith("file:")) {
            url = htmlUrl;
        } else {
            // 本地解压目录下的页面
            url = "file:" + GlobalAppPathManager.UNZIP_DIR + htmlUrl;
        }
        // Only "1" turns the title bar on. The default "0" and any other value turn it off.
        boolean showTitleBar = stubObject.getString("showTitleBar", "0").equals("1") ? true : false;
        String titleText = stubObject.getString("titleText", "");
        // Only "1" enables dynamic title. The default is "1".
        boolean isDynamicTitle = stubObject.getString("isDynamicTitle", "1").equals("1") ? true : false;
        String statusBarFontMode = stubObject.getString("statusBarFontMode", FONT_MODE_DEFAULT);
        int statusBarShowMode = stubObject.getInt("statusBarShowMode", STATUSBAR_DEFAULT);
        String statusBarColor = stubObject.getString("statusBarColor", "");
        String titleBarBgColor = stubObject.getString("titleBarBgColor", "");
        String titleBarTintColor = stubObject.getString("titleBarTintColor", "");
        String configParam = stubObject.getString("configParam", "");
        String configValue = stubObject.getString("configValue", "");
        // Only the exact string "true" enables the dialog, so "TRUE" or "1" turn it off. A missing
        // key defaults to enabled.
        boolean showWebDialog = stubObject.getString("showWebDialog", "true").equals("true");
        return WebViewParamBean.Builder.aWebViewParamBean()
                .withIsDynamicTitle(isDynamicTitle)
                .withTitleText(titleText)
                .withUrl(url)
                .withShowTitleBar(showTitleBar)
                .withStatusBarColor(statusBarColor)
                .withStatusBarFontMode(statusBarFontMode)
                .withStatusBarShowMode(statusBarShowMode)
                .withConfigParam(configParam)
                .withConfigValue(configValue)
                .withTitleBarBgColor(titleBarBgColor)
                .withTitleBarTintColor(titleBarTintColor)
                .withShowWebDialog(showWebDialog)
                .build();

    }

    public String getUrl() {
        if (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("file")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Setting the url also parses its query parameters into the fields below. Only keys present in
     * the query are overwritten.
     */
    public void setUrl(String url) {
        parseUrlPrams(url);
    }

    protected void parseUrlPrams(String url) {
        // The url is stored before parsing, so it is kept even if parsing throws.
        this.url = url;
        try {
            Uri uri = Uri.parse(url);
            //获取参数json
            JSONObject jsonObject = new JSONObject();
            // Opaque URIs such as "mailto:x" have no query to read, so only the url is stored.
            if (uri != null && uri.isHierarchical()) {
                Set<String> queryParameterNameSet = uri.getQueryParameterNames();
                for (String queryParameName : queryParameterNameSet) {
                    // When a parameter repeats, getQueryParameter returns its first value.
                    jsonObject.put(queryParameName, uri.getQueryParameter(queryParameName));
                }

                if (jsonObject.has("defaultTitle")) {
                    // The "defaultTitle" query key feeds titleText, and "readTitle" feeds
                    // isDynamicTitle.
                    titleText = jsonObject.optString("defaultTitle", "");
                }
                if (jsonObject.has("readTitle")) {
                    // optBoolean accepts only "true"/"false" in any case. Other text such as "1"
                    // falls back to the given default.
                    isDynamicTitle = jsonObject.optBoolean("readTitle", true);
                }
                if (jsonObject.has("showTitleCloseBtn")) {
                    showTitleCloseBtn = jsonObject.optBoolean("showTitleCloseBtn", false);
                }
                if (jsonObject.has("titleBarBgColor")) {
                    titleBarBgColor = jsonObject.optString("titleBarBgColor", "");
                }
                if (jsonObject.has("titleBarTintColor")) {
                    titleBarTintColor = jsonObject.optString("titleBarTintColor", "");
                }

                if (jsonObject.has("showTitleBar")) {
                    // Unlike the boolean keys, showTitleBar uses "1" for on and any other value
                    // for off.
                    showTitleBar = jsonObject.optString("showTitleBar", "1").equals("1");
                }
                if (jsonObject.has("statusBarFontMode")) {
                    statusBarFontMode = jsonObject.optString("statusBarFontMode", FONT_MODE_DEFAULT);
                }
                if (jsonObject.has("statusBarShowMode")) {
                    // A numeric string such as "2" is parsed. Non-numeric text falls back to
                    // STATUSBAR_DEFAULT.
                    statusBarShowMode = jsonObject.optInt("statusBarShowMode", STATUSBAR_DEFAULT);
                }

                if (jsonObject.has("statusBarColor")) {
                    statusBarColor = jsonObject.optString("statusBarColor", "");
                }
                if (jsonObject.has("showWebDialog")) {
                    showWebDialog = jsonObject.optBoolean("showWebDialog", true);
                }


            }
        } catch (Exception e) {
            // Fields assigned before the failure keep their new values, and later keys are not
            // applied.
            e.printStackTrace();

        }

    }


    public boolean isShowWebDialog() {
        return showWebDialog;
    }

    public void setShowWebDialog(boolean showWebDialog) {
        this.showWebDialog = showWebDialog;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public boolean isDynamicTitle() {
        return isDynamicTitle;
    }

    public void setDynamicTitle(boolean dynamicTitle) {
        isDynamicTitle = dynamicTitle;
    }

    public String getConfigParam() {
        return configParam;
    }

    public void setConfigParam(String configParam) {
        this.configParam = configParam;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public void setTitleBarBgColor(String titleBarBgColor) {
        this.titleBarBgColor = titleBarBgColor;
    }

    public String getTitleBarTintColor() {
        return titleBarTintColor;
    }

    public void setTitleBarTintColor(String titleBarTintColor) {
        this.titleBarTintColor = titleBarTintColor;
    }

    public boolean isShowTitleCloseBtn() {
        return showTitleCloseBtn;
    }

    public void setShowTitleCloseBtn(boolean showTitleCloseBtn) {
        this.showTitleCloseBtn = showTitleCloseBtn;
    }

    public boolean isShowOptionMenuBtn() {
        return showOptionMenuBtn;
    }

    public void setShowOptionMenuBtn(boolean showOptionMenuBtn) {
        this.showOptionMenuBtn = showOptionMenuBtn;
    }

    @Override
    public String toString() {
        return "WebViewParamBean{" +
                "statusBarFontMode=" + statusBarFontMode +
                ", statusBarShowMode=" + statusBarShowMode +
                ", statusBarColor='" + statusBarColor + '\'' +
                ", titleBarBgColor='" + titleBarBgColor + '\'' +
                ", titleBarTintColor='" + titleBarTintColor + '\'' +
                ", url='" + url + '\'' +
                ", showTitleBar=" + showTitleBar +
                ", titleText='" + titleText + '\'' +
                ", isDynamicTitle=" + isDynamicTitle +
                ", configParam='" + configParam + '\'' +
                ", configValue='" + configValue + '\'' +
                '}';
    }

    public String getStatusBarFontMode() {
        return statusBarFontMode;
    }

    public void setStatusBarFontMode(String statusBarFontMode) {
        this.statusBarFontMode = statusBarFontMode;
    }

    public int getStatusBarShowMode() {
        return statusBarShowMode;
    }

    public void setStatusBarShowMode(int statusBarShowMode) {
        this.statusBarShowMode = statusBarShowMode;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * {@code WebViewParamBean} builder static inner class.
     */
    public static final class Builder {
        private String statusBarFontMode;
        private int statusBarShowMode;
        private String statusBarColor;
        private String titleBarBgColor;
        private String titleBarTintColor;
        private String url;
        private boolean showTitleBar;
        private String titleText;
        private boolean isDynamicTitle;
        private String configParam;
        private String configValue;
        private boolean showTitleCloseBtn;
        private boolean showOptionMenuBtn;
        private boolean showWebDialog;
        private String data;

        /**
         * These two flags default to true. All other builder fields start as null, false or 0
         * (STATUSBAR_DEFAULT).
         */
        private Builder() {
            isDynamicTitle = true;
            showWebDialog = true;
        }

        public static Builder aWebViewParamBean() {
            return new Builder();
        }

        /**
         * Sets the {@code url} and returns a reference to this Builder enabling method chaining.
         *
         * @param url the {@code url} to set
         * @return a reference to this Builder
         */
        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Sets the {@code showTitleBar} and returns a reference to this Builder enabling method chaining.
         *
         * @param showTitleBar the {@code showTitleBar} to set
         * @return a reference to this Builder
         */
        public Builder withShowTitleBar(boolean showTitleBar) {
            this.showTitleBar = showTitleBar;
            return this;
        }

        /**
         * Sets the {@code titleText} and returns a reference to this Builder enabling method chaining.
         *
         * @param titleText the {@code titleText} to set
         * @return a reference to this Builder
         */
        public Builder withTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Sets the {@code isDynamicTitle} and returns a reference to this Builder enabling method chaining.
         *
         * @param isDynamicTitle the {@code isDynamicTitle} to set
         * @return a reference to this Builder
         */
        public Builder withIsDynamicTitle(boolean isDynamicTitle) {
            this.isDynamicTitle = isDynamicTitle;
            return this;
        }

        /**
         * Sets the {@code statusBarFontMode} and returns a reference to this Builder enabling method chaining.
         *
         * @param statusBarFontMode the {@code statusBarFontMode} to set
         * @return a reference to this Builder
         */
        public Builder withStatusBarFontMode(String statusBarFontMode) {
            this.statusBarFontMode = statusBarFontMode;
            return this;
        }

        /**
         * Sets the {@code statusBarShowMode} and returns a reference to this Builder enabling method chaining.
         *
         * @param statusBarShowMode the {@code statusBarShowMode} to set
         * @return a reference to this Builder
         */
        public Builder withStatusBarShowMode(int statusBarShowMode) {
            this.statusBarShowMode = statusBarShowMode;
            return this;
        }

        /**
         * Sets the {@code statusBarColor} and returns a reference to this Builder enabling method chaining.
         *
         * @param statusBarColor the {@code statusBarColor} to set
         * @return a reference to this Builder
         */
        public Builder withStatusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /**
         * Sets the {@code configParam} and returns a reference to this Builder enabling method chaining.
         *
         * @param configParam the {@code configParam} to set
         * @return a reference to this Builder
         */
        public Builder withConfigParam(String configParam) {
            this.configParam = configParam;
            return this;
        }

        /**
         * Sets the {@code configValue} and returns a reference to this Builder enabling method chaining.
         *
         * @param configValue the {@code configValue} to set
         * @return a reference to this Builder
         */
        public Builder withConfigValue(String configValue) {
            this.configValue = configValue;
            return this;
        }

        /**
         * Sets the {@code titleBarBgColor} and returns a reference to this Builder enabling method chaining.
         *
         * @param titleBarBgColor the {@code titleBarBgColor} to set
         * @return a reference to this Builder
         */
        public Builder withTitleBarBgColor(String titleBarBgColor) {
            this.titleBarBgColor = titleBarBgColor;
            return this;
        }

        /**
         * Sets the {@code titleBarTintColor} and returns a reference to this Builder enabling method chaining.
         *
         * @param titleBarTintColor the {@code titleBarTintColor} to set
         * @return a reference to this Builder
         */
        public Builder withTitleBarTintColor(String titleBarTintColor) {
            this.titleBarTintColor = titleBarTintColor;
            return this;
        }

        /**
         * Sets the {@code showTitleCloseBtn} and returns a reference to this Builder enabling method chaining.
         *
         * @param showTitleCloseBtn the {@code showTitleCloseBtn} to set
         * @return a reference to this Builder
         */
        public Builder withShowTitleCloseBtn(boolean showTitleCloseBtn) {
            this.showTitleCloseBtn = showTitleCloseBtn;
            return this;
        }

        /**
         * Sets the {@code showOptionMenuBtn} and returns a reference to this Builder enabling method chaining.
         *
         * @param showOptionMenuBtn the {@code showOptionMenuBtn} to set
         * @return a reference to this Builder
         */
        public Builder withShowOptionMenuBtn(boolean showOptionMenuBtn) {
            this.showOptionMenuBtn = showOptionMenuBtn;
            return this;
        }

        /**
         * Sets the {@code showWebDialog} and returns a reference to this Builder enabling method chaining.
         *
         * @param showWebDialog the {@code showWebDialog} to set
         * @return a reference to this Builder
         */
        public Builder withShowWebDialog(boolean showWebDialog) {
            this.showWebDialog = showWebDialog;
            return this;
        }

        /**
         * Sets the {@code data} and returns a reference to this Builder enabling method chaining.
         *
         * @param data the {@code data} to set
         * @return a reference to this Builder
         */
        public Builder withData(String data) {
            this.data = data;
            return this;
        }

        /**
         * Returns a {@code WebViewParamBean} built from the parameters previously set.
         *
         * @return a {@code WebViewParamBean} built with parameters of this {@code WebViewParamBean.Builder}
         */
        public WebViewParamBean build() {
            WebViewParamBean webViewParamBean = new WebViewParamBean();
            // setUrl runs first and may fill fields from the url's query parameters. The setters
            // that follow then overwrite every one of those fields, so explicit builder values
            // always win over query parameters. Moving this call after them would reverse that
            // priority.
            webViewParamBean.setUrl(url);
            webViewParamBean.setShowTitleBar(showTitleBar);
            webViewParamBean.setTitleText(titleText);
            webViewParamBean.isDynamicTitle = this.isDynamicTitle;
            webViewParamBean.setTitleBarBgColor(titleBarBgColor);
            webViewParamBean.setTitleBarTintColor(titleBarTintColor);
            webViewParamBean.setStatusBarColor(statusBarColor);
            webViewParamBean.setStatusBarShowMode(statusBarShowMode);
            webViewParamBean.setStatusBarFontMode(statusBarFontMode);
            webViewParamBean.setConfigParam(configParam);
            webViewParamBean.setConfigValue(configValue);
            webViewParamBean.setShowTitleCloseBtn(showTitleCloseBtn);
            webViewParamBean.setShowOptionMenuBtn(showOptionMenuBtn);
            webViewParamBean.setShowWebDialog(showWebDialog);
            webViewParamBean.setData(data);
            return webViewParamBean;
        }
    }
}
