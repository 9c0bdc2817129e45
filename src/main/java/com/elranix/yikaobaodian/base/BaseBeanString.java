package com.elranix.yikaobaodian.base;

/**
 * Reply envelope of endpoints that answer with a code and a plain message only (no data).
 */
public class BaseBeanString {
    private int code;
    private String message;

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
}
