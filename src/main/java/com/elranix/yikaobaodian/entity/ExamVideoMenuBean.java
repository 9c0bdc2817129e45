package com.elranix.yikaobaodian.entity;

/**
 * One book of the exam-point video menu. check marks the book watched last.
 */
public class ExamVideoMenuBean {
    private int bookID;
    private String bookName;
    private boolean check;

    public int getBookID() {
        return bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
