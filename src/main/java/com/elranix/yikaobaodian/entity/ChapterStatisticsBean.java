/*
 * Per-chapter counters identified by CptID: test, right, favourite, error, note and done counts,
 * plus a last reply time kept as a string, each with a getter and setter.
 */
package com.elranix.yikaobaodian.entity;

/**
 * 章节
 */
public class ChapterStatisticsBean  {

    private int CptID;
    /**
     * testCount is lower-case while the fields around it are capitalized; its accessors are
     * getTestCount and setTestCount either way.
     */
    private int testCount;
    private int RightCount;
    private String LastReplyTime;
    private int FavNum;
    private int TestErrorNum;
    private int NoteNum;

    /**
     * Every count is an int that reads 0 until set, and nothing here keeps DoneNumber or
     * RightCount at or below testCount.
     */
    private int DoneNumber;



    public int getDoneNumber() {
        return DoneNumber;
    }

    public void setDoneNumber(int DoneNumber) {
        this.DoneNumber = DoneNumber;
    }



    public int getCptID() {
        return CptID;
    }

    public void setCptID(int CptID) {
        this.CptID = CptID;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int RightCount) {
        this.RightCount = RightCount;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public void setLastReplyTime(String LastReplyTime) {
        this.LastReplyTime = LastReplyTime;
    }

    public int getFavNum() {
        return FavNum;
    }

    public void setFavNum(int FavNum) {
        this.FavNum = FavNum;
    }

    public int getTestErrorNum() {
        return TestErrorNum;
    }

    public void setTestErrorNum(int TestErrorNum) {
        this.TestErrorNum = TestErrorNum;
    }

    public int getNoteNum() {
        return NoteNum;
    }

    public void setNoteNum(int NoteNum) {
        this.NoteNum = NoteNum;
    }


}
