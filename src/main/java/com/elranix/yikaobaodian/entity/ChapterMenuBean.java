package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The chapter menu of a subject, parsed from ChapterBean.getChapterMenuJson(). It is a tree of
 * ChildsBean nodes and travels in Intent extras ("menu"), so every level is Serializable.
 */
public class ChapterMenuBean implements Serializable {
    private List<ChildsBean> childs;

    public List<ChildsBean> getChilds() {
        return childs;
    }

    /**
     * One node of the chapter menu. A leaf has childs == null. nodeType tells the level; a node of
     * type "Source" groups chapters by source. testNum comes with the menu; the done, right,
     * wrong, favourite and note counts and sourceID are filled in by the app from the user's
     * statistics.
     */
    public static class ChildsBean implements Serializable {
        private int ID;
        private String name;
        private String nodeType;
        /**
         * Lock level of the node: below 2 it is open to everyone, 2 and above it needs VIP.
         */
        private int lock;
        private int testNum;
        /**
         * Free text the menu may carry with a node; nothing reads it.
         */
        private String remark;
        private int sourceID;
        private List<ChildsBean> childs;
        private int doneNum;
        private int rightCount;
        private int testErrorNum;
        private int favNum;
        private int noteNum;

        public ChildsBean(int ID, String name, String nodeType, int lock, int testNum, String remark,
                          int sourceID, List<ChildsBean> childs) {
            this.ID = ID;
            this.name = name;
            this.nodeType = nodeType;
            this.lock = lock;
            this.testNum = testNum;
            this.remark = remark;
            this.sourceID = sourceID;
            this.childs = childs;
        }

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getNodeType() {
            return nodeType;
        }

        public int getLock() {
            return lock;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public int getTestNum() {
            return testNum;
        }

        public void setTestNum(int testNum) {
            this.testNum = testNum;
        }

        public int getSourceID() {
            return sourceID;
        }

        public void setSourceID(int sourceID) {
            this.sourceID = sourceID;
        }

        public int getDoneNum() {
            return doneNum;
        }

        public void setDoneNum(int doneNum) {
            this.doneNum = doneNum;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public int getTestErrorNum() {
            return testErrorNum;
        }

        public void setTestErrorNum(int testErrorNum) {
            this.testErrorNum = testErrorNum;
        }

        public int getFavNum() {
            return favNum;
        }

        public void setFavNum(int favNum) {
            this.favNum = favNum;
        }

        public int getNoteNum() {
            return noteNum;
        }

        public void setNoteNum(int noteNum) {
            this.noteNum = noteNum;
        }
    }
}
