package com.fenvatec.interdefend.base;

/**
 * The interview server's reply envelope: code (200 is success) and data. ElraNixInterceptor drops
 * data when code is not 200.
 *
 * @param <T> type of data
 */
public class BaseBean<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
