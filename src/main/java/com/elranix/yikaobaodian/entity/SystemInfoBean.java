package com.elranix.yikaobaodian.entity;

/**
 * One system message. show is the list's expanded state and is not sent by the server.
 */
public class SystemInfoBean {
    private String title;
    private String content;
    private String createtime;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
