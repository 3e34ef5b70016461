/*
 * Sends POST requests over HTTP or HTTPS with HttpURLConnection and returns the response body as a
 * string. Every public post method gets its connection from getConnection. That method opens HTTP
 * URLs directly and, for HTTPS, initializes the shared static SSLContext with a MyX509TrustManager
 * that delegates to the platform trust store. The static block installs a NullHostNameVerifier as
 * the process-wide default, and postBodyJson swaps in a new one for its own call and restores the
 * previous default afterwards. The post methods return the body only for HTTP 200, apart from
 * postXmlData's 204 marker, and return null for invalid input, other status codes or exceptions.
 */
package com.cytavio.utils;

import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SampleHttpClient {
    private final static String TAG = "xdkj_SampleHttpClient";

    /**
     * Shared by every HTTPS connection, and getConnection re-initializes it with a fresh trust
     * manager on each call. If the static block fails it stays null, and HTTPS connections then
     * come back as null.
     */
    private static SSLContext sslcontext = null;
    private static CertificateFactory cerFactory=null;
    private static KeyStore keyStore=null;
    static{
        try {
            // Creating the NullHostNameVerifier first loads its class, and its DEFAULT_VERIFIER
            // captures the platform default before this line replaces it. The installed verifier
            // therefore delegates to that earlier verifier rather than to itself. Any failure in
            // this block is only printed, which leaves the later fields null.
            HttpsURLConnection.setDefaultHostnameVerifier(new NullHostNameVerifier());
            sslcontext = SSLContext.getInstance("TLS");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            cerFactory = CertificateFactory.getInstance("X.509");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HttpURLConnection getConnection(String url){
        HttpsURLConnection urlConnection = null;
        try {
            if(url==null){
                return null;
            }

            if(!url.startsWith("http://") && !url.startsWith("https://")){//不是合法url
                return null;
            }

            URL mURL = new URL(url);

            if(url.startsWith("http://")){
                return (HttpURLConnection) mURL.openConnection();
            }else{
                // A new trust manager per call re-initializes the shared context.
                // MyX509TrustManager's constructor throws if no X509 manager exists, and the catch
                // below turns that into a null return.
                MyX509TrustManager mgr = new MyX509TrustManager();
                TrustManager[] xtmArray = new TrustManager[]{mgr};
                sslcontext.init(null, xtmArray, null);

                urlConnection = (HttpsURLConnection) mURL.openConnection();
                // The socket factory comes from the context as initialized just above, so this
                // connection checks server certificates through MyX509TrustManager.
                urlConnection.setSSLSocketFactory(sslcontext.getSocketFactory());

            }
        } catch (Exception e) {
            Log.w(TAG, "getconn", e);
        }

        return urlConnection;
    }

    /**
     * Sends the three values as the multipart fields app_id, app_secret and params through
     * postFormData and returns its result. A null appid or appSecret still goes into the map and
     * reaches the body as the text null, because StringBuffer.append renders null that way.
     */
    public static String postServerData(String url, String appid, String appSecret, String param) {

        if(url == null|| param ==null){
            return null;
        }
        Log.w(TAG, "postServerData: url= " +url);
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("app_id", appid);
        reqMap.put("app_secret", appSecret);
        reqMap.put("params", param);
        // 日志中不输出密钥
        Map<String, String> logMap = new HashMap<>(reqMap);
        logMap.put("app_secret", "***");
        Log.w(TAG, "postServerData: request= "+ logMap.toString());
        String respStr = postFormData(url,reqMap);
        Log.w(TAG, "postServerData: resp= "+ respStr);
        return respStr;
    }

    public static String postFormData(String url, Map<String, String> textParams){
        return postFormData(url, textParams, null, null);
    }

    /**
     * Builds a multipart/form-data body: one part per text entry, then one part per existing file
     * under FileParmName, then the closing boundary. Files are added only when FileParmName and a
     * non-empty list are both given, and missing files are skipped silently. An empty url or empty
     * textParams returns null before connecting.
     */
    public static String postFormData(String url,Map<String,String> textParams, String FileParmName, List<File> files) {
        String strResponse = null;
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        FileInputStream is = null;
        if(url == null || textParams == null||url.trim().isEmpty() || textParams.isEmpty()){
            return null;
        }
        try {

            urlConnection = getConnection(url);
            if(urlConnection == null){
                return null;
            }
            // A random boundary keeps part separators from colliding with field or file content.
            // For example, UUID 123e4567-e89b-12d3-a456-426614174000 gives
            // ____123e4567e89b12d3a456426614174000, which is 36 characters.
            String sBoundary = "____" + UUID.randomUUID().toString().replace("-", "");
            String sStartBoundary = "--" + sBoundary + "\r\n";
            String sEndBoundary = "--" + sBoundary + "--\r\n";
            // Headers, timeouts and the method must be set before connect(), because
            // HttpURLConnection rejects these changes once connected.
            urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+sBoundary);

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(8000);
            urlConnection.setReadTimeout(20000);
            urlConnection.setRequestMethod("POST");

            StringBuffer sb = new StringBuffer();

            // Each text part is a boundary line, a Content-Disposition header, a blank line, the
            // value and a CRLF. The map's iteration order decides the field order.
            for (String param:textParams.keySet())
            {
                sb.append(sStartBoundary);
                sb.append("Content-Disposition: form-data; name=\"");
                sb.append(param);
                sb.append("\"\r\n\r\n");
                sb.append(textParams.get(param));
                sb.append("\r\n");
            }

            urlConnection.connect();

            os = urlConnection.getOutputStream();
            os.write(sb.toString().getBytes());

            if(FileParmName!=null && files!=null && !files.isEmpty()){
                for(File file:files){
                    //判断文件是否存在...

                    if(!file.exists()){
                        continue;
                    }
                    os.write(sStartBoundary.getBytes());
                    String sb1 = "Content-Disposition:form-data;name=\""+FileParmName + "\";filename=\""+ file.getName()+"\"\r\n"+"Content-Type:application/octet-stream\r\n\r\n";
                    os.write(sb1.getBytes());


                    is = new FileInputStream(file);
                    // The 8 KB buffer streams each file, so no file is held whole in memory.
                    byte[] buffer = new byte[8192];
                    int length = -1;
                    while ((length = is.read(buffer)) != -1)
                    {
                        os.write(buffer, 0, length);
                    }
                    // Every file part is closed with a line break before the next boundary.
                    os.write("\r\n".getBytes());
                    // Closing each file here matters because is is reassigned for the next file,
                    // and the finally block only reaches the last one.
                    is.close();
                }
            }

            os.write(sEndBoundary.getBytes());

            // getResponseCode finishes sending the request and reads the status line. Later calls
            // return the cached code.
            Log.w(TAG, "resp code:" + urlConnection.getResponseCode());
            Log.w(TAG, "resp msg: " + urlConnection.getResponseMessage());
            if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // readLine drops line terminators, so a body of a\nb comes back as ab.
                BufferedReader mReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));	//读取输入流
                StringBuilder mStringBuilder = new StringBuilder();		//利用StringBuilder类使读取信息更加方便
                String string_line = mReader.readLine();
                // 循环读取
                while (string_line != null) {
                    mStringBuilder.append(string_line);
                    string_line = mReader.readLine();	//循环读取
                }
                strResponse = mStringBuilder.toString();//用String类转换信息
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // If copying failed mid-file, this closes the last file stream. Closing a stream
            // already closed at the end of the loop has no effect.
            if(is!=null)
                try {
                    is.close();
                }catch (Exception e){}
            if(os!=null)
                try {
                    os.close();
                }catch (Exception e){}

            if(urlConnection!=null){
                urlConnection.disconnect();
            }
        }

        return strResponse;
    }

    /**
     * 请求xml格式的参数
     * @param url	请求地址
     * @param xmlString xml格式参数
     * @return 响应内容，无结果时为 http204
     */
    public static String postXmlData(String url,String xmlString){
        String strResponse = null;
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        // Empty or null url and XML return null without connecting, so the http204 marker only
        // ever comes from a real 204 response.
        if(url == null || url.trim().isEmpty()||  xmlString == null || xmlString.isEmpty()){
            return null;
        }
        try {

            urlConnection = getConnection(url);
            if(urlConnection == null){
                return null;
            }

            Log.d(TAG,"请求URL==="+url);
            Log.d(TAG,"请求参数==="+xmlString);

            byte[] xmlbyte=xmlString.getBytes();
            urlConnection.setRequestProperty("Content-Type", "application/xml;charset=UTF-8");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(8000);
            urlConnection.setReadTimeout(20000);
            urlConnection.setRequestMethod("POST");

            urlConnection.connect();

            os = urlConnection.getOutputStream();
            os.write(xmlbyte);

            Log.d(TAG,"http响应状态码==="+urlConnection.getResponseCode());
            // Only 200 and 204 are distinguished. Any other status leaves strResponse null, which
            // looks the same as a failed request.
            if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader mReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));	//读取输入流
                StringBuilder mStringBuilder = new StringBuilder();		//利用StringBuilder类使读取信息更加方便
                String string_line = mReader.readLine();
                // 循环读取
                while (string_line != null) {
                    mStringBuilder.append(string_line);
                    string_line = mReader.readLine();	//循环读取
                }
                strResponse = mStringBuilder.toString();//用String类转换信息
                Log.d(TAG,"http响应数据==="+strResponse);
            }else if (urlConnection.getResponseCode() == 204){//无结果标识
                strResponse = "http204";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(os!=null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(urlConnection!=null){
                urlConnection.disconnect();
            }
        }
        return strResponse;
    }

    /**
     * Synchronized so that two calls never overlap while the process-wide default hostname
     * verifier is swapped. The first try block sends the request and the second reads the
     * response. An exception while sending is only logged, and the second block still runs and
     * returns null if reading also fails. Logs the response size and the elapsed time on exit.
     */
    public static synchronized String postBodyJson(String url,String jsonText){
        String strResponse = null;
        HttpURLConnection urlConnection = null;
        OutputStream os = null;

        if(url == null || jsonText== null||url.trim().isEmpty() ||jsonText.trim().isEmpty()){
            return null;
        }
        Log.w(TAG, "postBodyJson enter: "+ url);
        long postBegin = SystemClock.elapsedRealtime();
        Log.w(TAG, "postBodyJson text length: "+ jsonText.length());
        // Saved so the finally block can restore it, including on the early return below.
        HostnameVerifier oldHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        try {
            // The replacement applies to connections created after this line, which is why it
            // comes before getConnection. Its delegate is the verifier captured when
            // NullHostNameVerifier was first loaded.
            HttpsURLConnection.setDefaultHostnameVerifier(new NullHostNameVerifier());
            urlConnection = getConnection(url);
            if(urlConnection == null){
                return null;
            }

            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            // Uses a 5 s connect timeout, against 8 s in the other methods, while reads still wait
            // up to 20 s.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(20000);
            urlConnection.setRequestMethod("POST");

            urlConnection.connect();

            os = urlConnection.getOutputStream();
            os.write(jsonText.getBytes());


        } catch (Exception e) {
            Log.w(TAG, "HTTPS请求失败", e);
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(oldHostnameVerifier);
        }

        try {
            if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader mReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));	//读取输入流
                StringBuilder mStringBuilder = new StringBuilder();		//利用StringBuilder类使读取信息更加方便
                String string_line = mReader.readLine();
                // 循环读取
                while (string_line != null) {
                    mStringBuilder.append(string_line);
                    string_line = mReader.readLine();	//循环读取
                }
                strResponse = mStringBuilder.toString();//用String类转换信息

            }

        } catch (Exception e) {
            Log.w(TAG, "POST JSON exception", e);
        }finally {
            if(os!=null)
                try {
                    os.close();
                }catch (Exception e){}

            if(urlConnection!=null){
                urlConnection.disconnect();
            }
        }

        Log.w(TAG, "postBodyJson exit with response: "+ strResponse);

        Log.w(TAG, "postBodyJson exit with response len: "+
                        (strResponse==null?0:strResponse.length()));
        Log.w(TAG, "postBodyJson sse_delay time cost "+ (SystemClock.elapsedRealtime()-postBegin)+" ms");
        return strResponse;
    }

    /**
     * Logs each hostname and passes the decision to DEFAULT_VERIFIER, so it accepts exactly what
     * the captured verifier accepts.
     */
    public static class NullHostNameVerifier implements HostnameVerifier {

        // 系统默认的主机名校验器
        private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            Log.i("RestUtilImpl", "Approving certificate for " + hostname);
            return DEFAULT_VERIFIER.verify(hostname, session);
        }

    }

    /**
     * Wraps the first X509TrustManager from the default TrustManagerFactory and passes each check
     * straight through. Initializing the factory with a null KeyStore makes it use the platform's
     * installed CA certificates.
     */
    static class MyX509TrustManager implements X509TrustManager{

        private final X509TrustManager defaultTrustManager;

        // 使用系统默认的证书校验
        MyX509TrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            // With no X509 manager the constructor throws, so an instance never holds a null
            // delegate.
            if (found == null) {
                throw new GeneralSecurityException("No X509TrustManager");
            }
            defaultTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager.getAcceptedIssuers();
        }

    }
}
