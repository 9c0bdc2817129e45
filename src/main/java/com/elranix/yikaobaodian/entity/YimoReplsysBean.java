/*
 * Holds one answer record as a flat set of fields, each read and written directly by its own
 * accessor with no checks or conversion. Numeric IDs such as appID, allTestID, cptID, srcID and
 * sbjID are int and read as 0 when unset, while examHistoryID is a String and reads as null.
 */
package com.elranix.yikaobaodian.entity;

public class YimoReplsysBean {



    private int appID;
    private int allTestID;
    private int childTableID;
    private String childTableName;
    private int cptID;
    private int srcID;
    private int sbjID;
    private int styleID;
    /**
     * lastUserReply and lastUserScore sit beside testReply and score as separate fields. Nothing
     * here copies one into the other, so a caller that keeps both must set each.
     */
    private String lastUserReply;
    private int score;
    private int lastUserScore;
    private String userName;
    /**
     * A plain int with no unit fixed in this class; it reads as 0 when unset.
     */
    private int spendTime;
    private int examType;
    private String testReply;
    /**
     * A free String; no set of allowed values is checked.
     */
    private String clientType;
    /**
     * The only ID kept as a String, so it can hold values an int cannot, and it must be compared
     * with equals rather than ==.
     */
    private String examHistoryID;

    public String getExamHistoryID() {
        return examHistoryID;
    }

    public void setExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getAllTestID() {
        return allTestID;
    }

    public void setAllTestID(int allTestID) {
        this.allTestID = allTestID;
    }

    public int getChildTableID() {
        return childTableID;
    }

    public void setChildTableID(int childTableID) {
        this.childTableID = childTableID;
    }

    public String getChildTableName() {
        return childTableName;
    }

    public void setChildTableName(String childTableName) {
        this.childTableName = childTableName;
    }

    public int getCptID() {
        return cptID;
    }

    public void setCptID(int cptID) {
        this.cptID = cptID;
    }

    public int getSrcID() {
        return srcID;
    }

    public void setSrcID(int srcID) {
        this.srcID = srcID;
    }

    public int getSbjID() {
        return sbjID;
    }

    public void setSbjID(int sbjID) {
        this.sbjID = sbjID;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public String getLastUserReply() {
        return lastUserReply;
    }

    public void setLastUserReply(String lastUserReply) {
        this.lastUserReply = lastUserReply;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLastUserScore() {
        return lastUserScore;
    }

    public void setLastUserScore(int lastUserScore) {
        this.lastUserScore = lastUserScore;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(int spendTime) {
        this.spendTime = spendTime;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getTestReply() {
        return testReply;
    }

    public void setTestReply(String testReply) {
        this.testReply = testReply;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
