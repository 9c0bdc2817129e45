/*
 * Serializable per-item record holding text, answer, explanation, type and style, several ids, the
 * user's answer and note, favourite and right values, a score, and a list of SelectedItems.
 * Several fields start at set values: childTableID and IsRight are -1, UserAnswer is the empty
 * string, isFirst and isCheck are true and position is 0. Every other field takes Java's default
 * of 0, false or null.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

public class CardDataBean implements Serializable {


    /**
     * Starts at -1 rather than 0, so a new instance reports -1 until setChildTableID is called.
     */
    private int childTableID = -1;
    private int AllTestID;
    private int TestID;

    private String Title;
    private String Answer;


    private String current;
    private String Explain;
    private String FrontTitle;
    private String Style;
    private int StyleID;
    private String Type;
    private String SubType;
    /**
     * Starts as the empty string, so getUserAnswer on a new instance returns "" rather than null,
     * unlike newSelAnswer.
     */
    private String UserAnswer = "";
    private String newSelAnswer;
    private int SrcID;
    private int SbjID;
    private int CptID;
    private int IsFav;
    /**
     * Starts at -1, so a new instance can be told apart from one set to 0 or 1 through setIsRight.
     */
    private int IsRight = -1;
    /**
     * A float that reads 0.0 until setScore is called.
     */
    private float score;
    /**
     * The field and its element type are both named SelectedItems; Java keeps type and field names
     * apart, so this compiles, and the assignments in the setter target the field.
     */
    private List<SelectedItems> SelectedItems;
    private String UserNote;
    private String examHistoryID;
    private String UserNoteContent;
    private String testExplain;

    /**
     * Both start true; their accessors are isFirst/setFirst and isCheck/setCheck.
     */
    private boolean isFirst = true;
    private boolean isCheck = true;

    /**
     * Starts at 0 and is stored and returned unchanged; nothing here checks its range.
     */
    private int position=0;
    public String getTestExplain() {
        return testExplain;
    }

    public void setTestExplain(String testExplain) {
        this.testExplain = testExplain;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }



    public String getExamHistoryID() {
        return examHistoryID;
    }

    public void setExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public String getStyle() {
        return Style;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * The setter for Style comes after getScore, away from getStyle; the pair still reads and
     * writes the same field.
     */
    public void setStyle(String style) {
        Style = style;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }



    public int getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(int allTestID) {
        AllTestID = allTestID;
    }

    public int getTestID() {
        return TestID;
    }

    public void setTestID(int testID) {
        TestID = testID;
    }

    public int getChildTableID() {
        return childTableID;
    }

    public void setChildTableID(int childTableID) {
        this.childTableID = childTableID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getFrontTitle() {
        return FrontTitle;
    }

    public void setFrontTitle(String frontTitle) {
        FrontTitle = frontTitle;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public String getNewSelAnswer() {
        return newSelAnswer;
    }

    public void setNewSelAnswer(String newSelAnswer) {
        this.newSelAnswer = newSelAnswer;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String userNote) {
        UserNote = userNote;
    }

    public int getSrcID() {
        return SrcID;
    }

    public void setSrcID(int srcID) {
        SrcID = srcID;
    }

    public int getSbjID() {
        return SbjID;
    }

    public void setSbjID(int sbjID) {
        SbjID = sbjID;
    }

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int cptID) {
        CptID = cptID;
    }

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int isFav) {
        IsFav = isFav;
    }

    public String getUserNoteContent() {
        return UserNoteContent;
    }

    public void setUserNoteContent(String userNoteContent) {
        UserNoteContent = userNoteContent;
    }

    public List<SelectedItems> getSelectedItems() {
        return SelectedItems;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list afterwards are visible
     * through getSelectedItems.
     */
    public void setSelectedItems(List<SelectedItems> selectedItems) {
        SelectedItems = selectedItems;
    }


}
