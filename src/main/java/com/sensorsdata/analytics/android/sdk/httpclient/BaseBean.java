package com.sensorsdata.analytics.android.sdk.httpclient;

/**
 * Reply to a request sent through {@link ApiHttp}: a status, a message and untyped data.
 */
public class BaseBean {
    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
