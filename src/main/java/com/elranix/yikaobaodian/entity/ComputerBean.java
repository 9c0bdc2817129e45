/*
 * Mutable carrier for one answer or exam record. Fields are set one at a time through setters and
 * read back unchanged, with no checks, so a half-filled instance is legal and unset fields keep
 * Java defaults. Most identifiers are ints, but childTableID and examHistoryID are Strings, so
 * callers passing those must convert.
 */
package com.elranix.yikaobaodian.entity;

public class ComputerBean {
    private String Type;
    private String styles;
    /**
     * This is the only field with an initializer. It starts as an empty string, so
     * getLastUserReply returns "" rather than null until a caller explicitly sets null. Other
     * String fields such as answer or lastUserScore start null and need a null check before use.
     */
    private String lastUserReply="";
    private int appID;
    private int cptID;
    /**
     * getTestID and setTestID use this capitalised field. allTestID below is a separate int, and
     * no relation is kept between the two.
     */
    private int TestID;
    private int allTestID;
    private String childTableID;
    private String childTableName;
    private int srcID;
    private int sbjID;
    private int ScoreType;
    private String SubType;
    private String examHistoryID;
    private int styleID;
    /**
     * score is an int while lastUserScore is held as a String, so comparing them needs a parse by
     * the caller. isRight is an int, not a boolean, and any integer is accepted.
     */
    private int score;
    private String lastUserScore;
    private String userName;
    /**
     * No range is enforced: spendTime, progress and examType accept negative values or zero. Since
     * 0 is also what an unset field reads as, a caller cannot tell "set to zero" from "never set".
     */
    private int spendTime;
    private int examType;
    private String answer;
    private int isRight;
    private int progress;
    /**
     * clientType is a free-form String; nothing limits its values.
     */
    private String clientType;

    public int getTestID() {
        return TestID;
    }

    public void setTestID(int testID) {
        TestID = testID;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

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

    public int getCptID() {
        return cptID;
    }

    public void setCptID(int cptID) {
        this.cptID = cptID;
    }

    public int getAllTestID() {
        return allTestID;
    }

    public void setAllTestID(int allTestID) {
        this.allTestID = allTestID;
    }

    public String getChildTableID() {
        return childTableID;
    }

    public void setChildTableID(String childTableID) {
        this.childTableID = childTableID;
    }

    public String getChildTableName() {
        return childTableName;
    }

    public void setChildTableName(String childTableName) {
        this.childTableName = childTableName;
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

    public String getLastUserScore() {
        return lastUserScore;
    }

    public void setLastUserScore(String lastUserScore) {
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getScoreType() {
        return ScoreType;
    }

    public void setScoreType(int scoreType) {
        ScoreType = scoreType;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
