package com.elranix.yikaobaodian.entity;

/**
 * Score of one question type after a computer-based mock exam is handed in. totalCount is
 * filled in by the app from the paper, and unCount (unanswered questions) from the answer sheet.
 */
public class ComputerResultBean {
    /**
     * The question type, for example "ATEST"; matched with the card style ignoring case.
     */
    private String type;
    private int totalCount;
    private int unCount;
    private int rightCount;
    /**
     * The score of this part as the server writes it; the spelling follows the server.
     */
    private String sorce;

    public String getType() {
        return type;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUnCount() {
        return unCount;
    }

    public void setUnCount(int unCount) {
        this.unCount = unCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public String getSorce() {
        return sorce;
    }
}
