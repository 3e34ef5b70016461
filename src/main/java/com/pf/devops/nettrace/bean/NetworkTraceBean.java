package com.pf.devops.nettrace.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One traced HTTP call: request, answer and the time of each phase in ms (traceItemList keys
 * totalTime, dns, secureConnect, connect, requestHeaders, requestBody, responseHeaders,
 * responseBody). dbId is the row in the trace database once stored.
 */
public class NetworkTraceBean implements Serializable {
    private transient long dbId;
    private long callId;
    private String url;
    private String fullUrl;
    private String method;
    private Map<String, String> requestHeaders = new LinkedHashMap<>();
    private String requestBodyString;
    private int statusCode;
    private String errorMsg;
    private LinkedHashMap<String, Long> traceItemList = new LinkedHashMap<>();
    private String appVersion;
    private String networkType;
    private String operator;
    private String deviceId;

    public long getDbId() { return dbId; }
    public void setDbId(long dbId) { this.dbId = dbId; }
    public long getCallId() { return callId; }
    public void setCallId(long callId) { this.callId = callId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFullUrl() { return fullUrl; }
    public void setFullUrl(String fullUrl) { this.fullUrl = fullUrl; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public Map<String, String> getRequestHeaders() { return requestHeaders; }
    public void setRequestHeaders(Map<String, String> requestHeaders) { this.requestHeaders = requestHeaders; }
    public String getRequestBodyString() { return requestBodyString; }
    public void setRequestBodyString(String requestBodyString) { this.requestBodyString = requestBodyString; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public LinkedHashMap<String, Long> getTraceItemList() { return traceItemList; }
    public void setTraceItemList(LinkedHashMap<String, Long> traceItemList) { this.traceItemList = traceItemList; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getNetworkType() { return networkType; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
