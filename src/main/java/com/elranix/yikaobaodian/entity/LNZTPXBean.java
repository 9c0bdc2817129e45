/*
 * Plain holder for one node's ID, Name and NodeType and three counts: RightCount, DoneNumber and
 * TestCount. There is no logic beyond reading and replacing fields, and nothing checks how the
 * counts relate to each other.
 */
package com.elranix.yikaobaodian.entity;

public class LNZTPXBean {

    private int RightCount;
    private int DoneNumber;
    private int ID;
    private String Name;
    private int TestCount;
    private String NodeType;

    public int getRightCount() {
        return RightCount;
    }

    /**
     * The setters for RightCount and DoneNumber take lowercase parameter names and assign the
     * field without this., which works because the two names differ in case.
     */
    public void setRightCount(int rightCount) {
        RightCount = rightCount;
    }

    public int getDoneNumber() {
        return DoneNumber;
    }

    public void setDoneNumber(int doneNumber) {
        DoneNumber = doneNumber;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getTestCount() {
        return TestCount;
    }

    public void setTestCount(int TestCount) {
        this.TestCount = TestCount;
    }

    public String getNodeType() {
        return NodeType;
    }

    public void setNodeType(String NodeType) {
        this.NodeType = NodeType;
    }
}
