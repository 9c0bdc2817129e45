package com.elranix.yikaobaodian.entity;

/**
 * One entry card on a bank menu screen: a title, a short description and a local icon
 * resource id. The screens build these in code; none come from a server.
 */
public class BankPointBean {
    private String title;
    private String content;
    /**
     * Drawable or mipmap resource id of the card's icon.
     */
    private int imageId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
