/*
 * Keeps one shared ESPWebView, and a FrameLayout to hold it, in static fields so they are reused
 * across screens. The view loads a GWT page read from a local HTML5 folder, with a base URL built
 * from server settings. A WebViewClient intercepts requests whose URLs fall under that base and
 * serves the files from the same local folder. newInstance picks which page to load, clears the
 * old view and builds a new one, while getWv builds one lazily from the stored context. A
 * reflective helper sets a WebView's zoom scale.
 */
package com.ef.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.view.ESPWebView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * 全局共用的静态 WebView：加载本地 HTML5 目录下的 GWT 页面，
 * 并把页面请求的 js/css/图片 等资源转到本地文件。
 */

public class MyStaticWebView {

    static StorageUtil storageUtilforwebview;
    static Context storedContext;
    /**
     * Set by initWebView before the page loads and used by the request interceptor to cut the
     * local path out of each URL.
     */
    static String ServerURL;
    private static final String TAG = "Mystaticwebview";
    static ESPWebView wv;
    /**
     * Created once by initWebViewContainer and never cleared, so newInstance keeps the existing
     * container.
     */
    static FrameLayout fl;
    static ImageView kuaizhao;
    static String formtitle;
    /**
     * Chosen by newInstance; used both as the HTML file name and to recognise page resource URLs.
     */
    private static String GWTWwebViewType = "GWTFormPlay";
    public static String getFormtitle() {
        return formtitle;
    }

    /**
     * @param formtitle
     *            the Formtitle to set
     */
    public static void setFormtitle(String formtitle) {
        MyStaticWebView.formtitle = formtitle;
    }

    public static void newInstance(Context context) {
        String loadStaticWebView;
        storedContext = context;
        // Clearing wv forces initWebView to build a new view with the new context and the current
        // page type.
        wv = null;
        loadStaticWebView = EnvironmentVariable.getProperty("isLoadStaticWebView");
        // A missing isLoadStaticWebView property counts the same as "1".
        if(loadStaticWebView==null || loadStaticWebView.equals("1")){
            GWTWwebViewType="GWTMobilePlay";
        }
    	else GWTWwebViewType="GWTFormPlay";
        initWebView(context);
        initWebViewContainer(context);
    }

    public static void setContext(Context context) {
        storedContext = context;
    }

	/**
	 * Builds the view only when none exists; otherwise the existing view is returned and context
	 * is ignored.
	 */
	public static ESPWebView initWebView(final Context context) {
        if (wv == null) {
			System.out.println("init...........");
            wv = new ESPWebView(context);

            // For the mobile type this is APP_ROOT/res/unzip_res/HTML5/GWTMobilePlay.html.
            String pageFilePath = GlobalAppPathManager.APP_ROOT +"/res/unzip_res/HTML5/"+GWTWwebViewType+".html";
        
            String ip = EnvironmentVariable.getProperty("DefaultServerAddress");
            String servletName = EnvironmentVariable
                    .getProperty("DefaultServerPath");
            EnvironmentVariable
                 .getProperty("DefaultServerPort");

          ServerURL =EnvironmentVariable.getProperty("DefaultServerHttpType")+"://" + ip + "/" + servletName;
            // url_javacode is used only as the base URL, so relative links in the page resolve
            // under ServerURL, where the interceptor below can recognise them.
            String url_javacode = ServerURL+"/"+GWTWwebViewType+".html";

                InputStream is = null;
                //将文件读取出来，充新编码
                StringBuffer sb = new StringBuffer();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Reads the whole file into memory in 8 KB chunks; on an error the stack trace is
                // printed and whatever was read so far is loaded.
                try {
                    is = new FileInputStream(pageFilePath);
                    byte[] buff = new byte[8192];
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        bos.write(buff, 0, len);
                    }
                    is.close();
                    is = null;
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // bos.toString() decodes the bytes with the platform default charset.
                sb.append(bos.toString());
                String pageHtml = sb.toString();

            wv.loadDataWithBaseURL(url_javacode,pageHtml, "text/html", "utf-8", null);
            wv.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);
                }

				@Override
                /**
                 * 拦截的所有url都走这个
                 */
                public WebResourceResponse shouldInterceptRequest(WebView view,
                		String url) {
					System.out.println("开始加载本地js————————"+new Date(System.currentTimeMillis()));
                    WebResourceResponse response = null;
                    // A few fixed image names and favicon.ico are all answered with the same local
                    // menu2n.png.
                    if (url.contains("ui-bg_glass_85_edeff1_1x400.png")
						|| url.contains("favicon.ico")
						|| url.contains("ui-bg_inset-hard_100_fcfdfd_1x100.png")
						|| url.contains("ui-bg_glass_75_fef1bd_1x400.png")) {

                        String UrlPath1 = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/menu2n.png";
                        Log.i(TAG, "shouldInterceptRequest url=" + UrlPath1);
                        try {
                            response = new WebResourceResponse("image/png", "UTF-8", new FileInputStream(UrlPath1));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else if (url.contains(GWTWwebViewType+"/") || url.contains("js/") || url.contains("css/") || url.contains("ImageSpace/")) {

                        // A URL without ServerURL gets no response; otherwise the rest after it is
                        // taken as a path below html5Dir.
                        int a = url.indexOf(ServerURL);
                        if (a < 0) {
                            return null;
                        }
                        // For url equal to ServerURL + "/js/a.js", relativePath is "/js/a.js" and
                        // the file read is html5Dir/js/a.js.
                        int b = a + ServerURL.length();
                        String relativePath = url.substring(b, url.length());
                        String html5Dir = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/HTML5";
                        String UrlPath = html5Dir + relativePath;
                        Log.i(TAG, "shouldInterceptRequest url=" + UrlPath);
                        try {
                            // Only a path that stays inside html5Dir after resolution is served;
                            // otherwise response stays null and the WebView handles the request
                            // itself.
                            if (isInsideDir(html5Dir, UrlPath)) {
                                // A null MIME type leaves the type unset; a missing file throws,
                                // its stack trace is printed, and the response also stays null.
                                response = new WebResourceResponse(null, "UTF-8", new FileInputStream(UrlPath));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            System.out.println(UrlPath + ".........over");

                        }
                    }
					System.out.println("加载js完成————————"+new Date(System.currentTimeMillis()));
                    return response;
                }


            });
        }
        return wv;
    }

    /**
     * Both paths are made canonical, which resolves "." and "..", so "HTML5/../x" ends up outside
     * base and is rejected. The added separator stops a sibling such as "HTML5other" from
     * matching, and an IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

	public static FrameLayout initWebViewContainer(Context context) {
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Built only once; later calls return the existing layout and ignore context.
        if (fl == null) {
            fl = new FrameLayout(context);
            fl.setLayoutParams(flParam);
        }
        return fl;
    }

    public static ESPWebView getWv() {
        // Builds the view with the context from newInstance or setContext when none exists yet.
        if (wv == null) {

            initWebView(storedContext);
        }
        return wv;
    }

    public static ImageView getKuaiZhao() {
        return kuaizhao;
    }

    public static FrameLayout getFl() {
        return fl;
    }

    /**
     * @param webView
     *            viewer
     * @param iValue
     *            zoom percent
     */
    public static void setScaleVsalue(View webView, double iValue) {
        try {

            Method m;
            // Looks the method up by name among WebView's declared methods; if several share the
            // name the last one found is used, and if none matches nothing happens.
            Method[] methods = WebView.class.getDeclaredMethods();
            m = null;
            for (Method m2 : methods) {
                if (m2.getName().equals("setNewZoomScale")) {
                    m = m2;
                }
            }

            if (m != null) {
                m.setAccessible(true);
                // iValue is a percent, so 150 becomes a scale of 1.5f. An argument that is not a
                // WebView raises IllegalArgumentException, which is caught below.
                m.invoke(webView, (float) (iValue / 100), true, true);
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
