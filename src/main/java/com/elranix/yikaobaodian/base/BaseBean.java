package com.elranix.yikaobaodian.base;

/**
 * Server reply envelope: status, msg and data. Some servers answer with code and message instead,
 * so those are read too; the getters return whatever the reply carried (null or 0 when absent).
 *
 * @param <T> type of data
 */
public class BaseBean<T> {
    private int status;
    private String msg;
    private T data;
    private String code;
    private String message;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
