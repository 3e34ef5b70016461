package com.pf.devops.nettrace;

import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.common.utils.LogUtils;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.devops.nettrace.db.NetTraceDBManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * OkHttp event listener that times each call's phases. At the end of a call the trace goes to
 * the listener set with setNetTraceListener and, when NetTrace runs online, into the upload
 * database.
 */
public class DevopsNetEventListener extends EventListener {

    public interface NetTraceListener {
        void onNewTraceBean(NetworkTraceBean networkTraceBean);
    }

    private static final AtomicLong NEXT_CALL_ID = new AtomicLong(1);
    private static volatile NetTraceListener netTraceListener;

    public static final EventListener.Factory FACTORY = call -> new DevopsNetEventListener(NEXT_CALL_ID.getAndIncrement());

    public static void setNetTraceListener(NetTraceListener listener) {
        netTraceListener = listener;
    }

    private final long callId;
    private final LinkedHashMap<String, Long> starts = new LinkedHashMap<>();
    private final NetworkTraceBean bean = new NetworkTraceBean();

    public DevopsNetEventListener(long callId) {
        this.callId = callId;
    }

    private void begin(String item) {
        starts.put(item, System.currentTimeMillis());
    }

    private void end(String item) {
        Long start = starts.get(item);
        if (start != null) {
            bean.getTraceItemList().put(item, System.currentTimeMillis() - start);
        }
    }

    private static boolean isSensitiveHeader(String name) {
        return "Authorization".equalsIgnoreCase(name) || "Proxy-Authorization".equalsIgnoreCase(name)
                || "Cookie".equalsIgnoreCase(name);
    }

    @Override
    public void callStart(Call call) {
        begin("totalTime");
        Request request = call.request();
        bean.setCallId(callId);
        bean.setUrl(request.url().newBuilder().query(null).fragment(null).build().toString());
        bean.setFullUrl(request.url().toString());
        bean.setMethod(request.method());
        for (String name : request.headers().names()) {
            bean.getRequestHeaders().put(name, isSensitiveHeader(name) ? "***" : request.header(name));
        }
        // a request without a body (a GET) logs an empty one, as the log's detail dialog reads it
        bean.setRequestBodyString("");
        if (request.body() != null && !request.body().isOneShot() && !request.body().isDuplex()
                && !(request.body() instanceof MultipartBody)) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                bean.setRequestBodyString(buffer.readUtf8());
            } catch (IOException | RuntimeException e) {
                bean.setRequestBodyString("");
            }
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        begin("dns");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        end("dns");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        begin("connect");
    }

    @Override
    public void secureConnectStart(Call call) {
        begin("secureConnect");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        end("secureConnect");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        end("connect");
    }

    @Override
    public void requestHeadersStart(Call call) {
        begin("requestHeaders");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        end("requestHeaders");
    }

    @Override
    public void requestBodyStart(Call call) {
        begin("requestBody");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        end("requestBody");
    }

    @Override
    public void responseHeadersStart(Call call) {
        begin("responseHeaders");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        end("responseHeaders");
        bean.setStatusCode(response.code());
    }

    @Override
    public void responseBodyStart(Call call) {
        begin("responseBody");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        end("responseBody");
    }

    @Override
    public void callEnd(Call call) {
        finish();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        bean.setErrorMsg(String.valueOf(ioe.getMessage()));
        finish();
    }

    private void finish() {
        end("totalTime");
        bean.setDeviceId(OSPMobileSdk.INSTANCE.getDeviceId());
        NetTraceListener listener = netTraceListener;
        if (listener != null) {
            listener.onNewTraceBean(bean);
        }
        if (NetTrace.INSTANCE.isInit() && !NetTrace.INSTANCE.getOffLineMode()) {
            try {
                NetTraceDBManager.getInstance().insert(bean);
            } catch (RuntimeException e) {
                LogUtils.e(e);
            }
        }
    }
}
