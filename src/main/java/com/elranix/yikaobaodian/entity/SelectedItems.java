package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

/**
 * One answer option of a question: its letter (itemName), its text and whether the user
 * picked it. It is part of ExamTestBean and CardDataBean, which travel in Intent extras.
 */
public class SelectedItems implements Serializable {
    private String itemName;
    private String content;
    private boolean select;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
