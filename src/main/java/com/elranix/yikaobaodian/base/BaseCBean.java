package com.elranix.yikaobaodian.base;

/**
 * Reply envelope of the community servers: code, message and data, plus the two extra fields
 * simpclass and has_str that some replies carry.
 *
 * @param <T> type of data
 * @param <E> second type the callers name (always Object); no field carries it
 */
public class BaseCBean<T, E> {
    private int code;
    private String message;
    private T data;
    private String simpclass;
    private String has_str;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSimpclass() {
        return simpclass;
    }

    public void setSimpclass(String simpclass) {
        this.simpclass = simpclass;
    }

    public String getHas_str() {
        return has_str;
    }

    public void setHas_str(String has_str) {
        this.has_str = has_str;
    }
}
