/*
 * Holds one style's settings as independent fields with getters and setters and no logic, so any
 * combination of values, including null strings, can be stored.
 */
package com.elranix.yikaobaodian.entity;

public class ConfigStyleBean {

    private int StyleID;
    private String StyleName;
    /**
     * TestCount is an int while TestNum is a String, so nothing keeps the two in agreement, and a
     * caller comparing them must parse TestNum.
     */
    private int TestCount;
    private String TestNum;
    private String Explain;
    /**
     * Score is a double, unlike the int score in ComputerBean, so fractional values are kept here.
     */
    private double Score;
    private String Type;
    private String SubType;

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String StyleName) {
        this.StyleName = StyleName;
    }

    public int getTestCount() {
        return TestCount;
    }

    public void setTestCount(int TestCount) {
        this.TestCount = TestCount;
    }

    public String getTestNum() {
        return TestNum;
    }

    public void setTestNum(String TestNum) {
        this.TestNum = TestNum;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }
}
