/*
 * Data holder for a set of test questions. The outer object keeps shared fields such as style,
 * type, score and testCount, plus the list of questions. Each TestItemsBean keeps one question's
 * own data together with two view-state fields, position and hasEnd. Every member is a plain
 * getter or setter with no checks, so values are stored and returned exactly as given.
 */
package com.fenvatec.interdefend.bean;

import java.util.List;

public class AnswerBean {

    /**
     * Declared apart from the other fields but handled the same way: a plain string that stays
     * null until set.
     */
    private String subType;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    private String style;
    private String type;
    /**
     * styleID, score and testCount are boxed Integer, so they stay null until set, and unboxing
     * one into an int while it is null throws NullPointerException.
     */
    private Integer styleID;
    private Integer score;
    private Integer testCount;
    /**
     * Separate from the explain field inside TestItemsBean; this code never links the two.
     */
    private String explain;
    /**
     * The setter stores the list reference itself, so changes made through getTestItems() are seen
     * by every holder of this bean.
     */
    private List<TestItemsBean> testItems;


    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStyleID() {
        return styleID;
    }

    public void setStyleID(Integer styleID) {
        this.styleID = styleID;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<TestItemsBean> getTestItems() {
        return testItems;
    }

    public void setTestItems(List<TestItemsBean> testItems) {
        this.testItems = testItems;
    }

    /**
     * One question entry. Its fields are boxed or String and stay null until set, except position,
     * hasEnd and audioTime, which are primitives with default values.
     */
    public static class TestItemsBean {
        /**
         * Starts at 0 and changes only through setPosition; nothing here checks it against the
         * size of testItems.
         */
        private int position = 0;

        /**
         * Primitive, so it reads false until setHasEnd(true) is called.
         */
        private boolean hasEnd ;

        public boolean isHasEnd() {
            return hasEnd;
        }

        public void setHasEnd(boolean hasEnd) {
            this.hasEnd = hasEnd;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * The ID fields are boxed Integer and stay null until set. Compare them with equals,
         * because == on two Integer objects checks identity for values outside the cached range
         * -128 to 127.
         */
        private Integer jdtestID;
        private Integer allTestID;
        private Integer childTableID;
        private Integer srcID;
        private Integer sbjID;
        private Integer cptID;
        private String difficulty;
        private String testPoint;
        /**
         * Holds a number rather than a Boolean, and is null until set.
         */
        private Integer isFav;
        private String userNoteContent;
        private String dealInfo;
        private String levelRate;
        private String replyRate;
        private String styleType;
        private String title;
        private String answer;
        private String explain;
        private String answerUrl;
        /**
         * A primitive long, so it reads 0 when never set, unlike the boxed fields; this class does
         * not fix its unit.
         */
        private long audioTime ;

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public long getAudioTime() {
            return audioTime;
        }

        public void setAudioTime(long audioTime) {
            this.audioTime = audioTime;
        }

        public String getTestPoint() {
            return testPoint;
        }

        public void setTestPoint(String testPoint) {
            this.testPoint = testPoint;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public Integer getAllTestID() {
            return allTestID;
        }

        public void setAllTestID(Integer allTestID) {
            this.allTestID = allTestID;
        }

        public Integer getChildTableID() {
            return childTableID;
        }

        public void setChildTableID(Integer childTableID) {
            this.childTableID = childTableID;
        }

        public Integer getJdtestID() {
            return jdtestID;
        }

        public void setJdtestID(Integer jdtestID) {
            this.jdtestID = jdtestID;
        }

        public Integer getSrcID() {
            return srcID;
        }

        public void setSrcID(Integer srcID) {
            this.srcID = srcID;
        }

        public Integer getSbjID() {
            return sbjID;
        }

        public void setSbjID(Integer sbjID) {
            this.sbjID = sbjID;
        }

        public Integer getCptID() {
            return cptID;
        }

        public void setCptID(Integer cptID) {
            this.cptID = cptID;
        }

        public Integer getIsFav() {
            return isFav;
        }

        public void setIsFav(Integer isFav) {
            this.isFav = isFav;
        }

        public String getUserNoteContent() {
            return userNoteContent;
        }

        public void setUserNoteContent(String userNoteContent) {
            this.userNoteContent = userNoteContent;
        }

        public String getDealInfo() {
            return dealInfo;
        }

        public void setDealInfo(String dealInfo) {
            this.dealInfo = dealInfo;
        }

        public String getLevelRate() {
            return levelRate;
        }

        public void setLevelRate(String levelRate) {
            this.levelRate = levelRate;
        }

        public String getReplyRate() {
            return replyRate;
        }

        public void setReplyRate(String replyRate) {
            this.replyRate = replyRate;
        }

        public String getStyleType() {
            return styleType;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

    }

}
