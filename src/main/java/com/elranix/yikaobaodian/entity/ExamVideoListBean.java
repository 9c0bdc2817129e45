/*
 * Holds a three-level tree of data. The outer object carries createTime, isVip and a list of
 * ChildsBean. Each ChildsBean carries chapter fields plus a list of NamesBean, and each NamesBean
 * carries the fields of one video. Every level implements Serializable, so a filled tree can go
 * through Java serialization as long as the List objects themselves are serializable. No method
 * here computes or validates anything; each one only reads or replaces a single field, so unset
 * lists stay null.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

public class ExamVideoListBean implements Serializable{

    private String createTime;
    private int isVip;
    /**
     * Stored and returned by reference, so the caller's list and this bean share one list and
     * edits through either side are seen by both. It stays null until setChilds is called.
     */
    private List<ChildsBean> childs;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBean> childs) {
        this.childs = childs;
    }

    /**
     * One entry in childs, whose names list holds the next level down. It declares Serializable
     * itself because a serializable parent holding an element that is not serializable throws
     * NotSerializableException when written.
     */
    public static class ChildsBean implements Serializable{

        private String chapterID;
        private int isPlay;
        private String chapterName;
        private int chapterTestNum;
        /**
         * NamesBean also has a newVideo field. The two are separate fields, and nothing here keeps
         * them in step.
         */
        private boolean newVideo;
        /**
         * Handled by reference in the same way as childs above, and null until set.
         */
        private List<NamesBean> names;
        /**
         * Read through isCheck() and written through setCheck(), whose parameter drops the is
         * prefix. Java's default makes it false for a new object.
         */
        private boolean isCheck;
        private int sortID;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getChapterID() {
            return chapterID;
        }

        public void setChapterID(String chapterID) {
            this.chapterID = chapterID;
        }

        public boolean isNewVideo() {
            return newVideo;
        }

        public void setNewVideo(boolean newVideo) {
            this.newVideo = newVideo;
        }

        public int getSortID() {
            return sortID;
        }

        public void setSortID(int sortID) {
            this.sortID = sortID;
        }

        public int getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(int isPlay) {
            this.isPlay = isPlay;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getChapterTestNum() {
            return chapterTestNum;
        }

        public void setChapterTestNum(int chapterTestNum) {
            this.chapterTestNum = chapterTestNum;
        }

        public List<NamesBean> getNames() {
            return names;
        }

        public void setNames(List<NamesBean> names) {
            this.names = names;
        }

        /**
         * One item inside a ChildsBean's names list.
         */
        public static class NamesBean implements Serializable{

            private int isKey;
            private int id;
            private String summary;
            private int bookID;
            private String videoCode;
            private int type;
            private int videoType;
            private int hitViewCount;
            /**
             * progress, percent and totalProgress are three independent ints. Nothing here derives
             * percent from the other two, so a caller that changes one must update the others
             * itself.
             */
            private int progress;
            private int percent;
            private int totalProgress;
            private boolean newVideo;
            private String knowledgeText;
            private int knowledgeTestNum;
            /**
             * selected and isCheck both start false and are separate flags, read through
             * isSelected() and isCheck(). Setting one leaves the other unchanged.
             */
            private boolean selected = false;
            private boolean isCheck = false;
            private int videoPlayPermission;
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getIsKey() {
                return isKey;
            }

            public void setIsKey(int isKey) {
                this.isKey = isKey;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getVideoType() {
                return videoType;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public int getBookID() {
                return bookID;
            }

            public void setBookID(int bookID) {
                this.bookID = bookID;
            }

            public int getHitViewCount() {
                return hitViewCount;
            }

            public void setHitViewCount(int hitViewCount) {
                this.hitViewCount = hitViewCount;
            }

            public String getVideoCode() {
                return videoCode;
            }

            public void setVideoCode(String videoCode) {
                this.videoCode = videoCode;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }


            public int getVideoPlayPermission() {
                return videoPlayPermission;
            }

            public void setVideoPlayPermission(int videoPlayPermission) {
                this.videoPlayPermission = videoPlayPermission;
            }

            public String getKnowledgeText() {
                return knowledgeText;
            }

            public void setKnowledgeText(String knowledgeText) {
                this.knowledgeText = knowledgeText;
            }

            public int getKnowledgeTestNum() {
                return knowledgeTestNum;
            }

            public void setKnowledgeTestNum(int knowledgeTestNum) {
                this.knowledgeTestNum = knowledgeTestNum;
            }

            public boolean isNewVideo() {
                return newVideo;
            }

            public void setNewVideo(boolean newVideo) {
                this.newVideo = newVideo;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getTotalProgress() {
                return totalProgress;
            }

            public void setTotalProgress(int totalProgress) {
                this.totalProgress = totalProgress;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
