/*
 * Holds a feedback listing in three nested levels: the outer bean has a RemindBean of counters and
 * a list of RowsBean entries, and each RowsBean has its own list of ReplyListBean entries. Every
 * member is a plain field with a direct getter and setter, so no totals are recomputed, no links
 * are checked and no values are converted; a RemindBean count need not match what the rows hold.
 * Status values such as IsRead, IsDone and IsAccept are int, not boolean, and several fields are
 * typed Object, which readers must cast.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class VideoFeedbackInfoBean {


    /**
     * Null until setRemind is called, and getRemind then returns null rather than an empty counter
     * object.
     */
    private RemindBean remind;
    /**
     * Stored and returned by reference, so edits made through getRows change this bean's list. It
     * is null when never set.
     */
    private List<RowsBean> rows;

    public RemindBean getRemind() {
        return remind;
    }

    public void setRemind(RemindBean remind) {
        this.remind = remind;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Three independent counters that nothing here adds up or ties to the rows, so ReplyCount plus
     * unReplyCount is not forced to equal the number of rows.
     */
    public static class RemindBean {

        private int ReplyCount;
        private int unReplyCount;
        private int unReadCount;

        public int getReplyCount() {
            return ReplyCount;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public int getUnReplyCount() {
            return unReplyCount;
        }

        public void setUnReplyCount(int unReplyCount) {
            this.unReplyCount = unReplyCount;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }

    /**
     * Holds one feedback record. Some fields are declared after the accessors, which Java treats
     * the same as declaring them all at the top.
     */
    public static class RowsBean {

        /**
         * The same ErrorTestFeedbackID field also appears on each ReplyListBean. Nothing in these
         * classes keeps the two values equal, so whoever fills them must.
         */
        private int ErrorTestFeedbackID;
        private int AppID;
        private int UserID;
        private String chapterName;
        private int bookID;
        private String bookName;
        private int AllTestID;
        private int ChildTableID;
        private String ChildTableName;
        private String FeedbackTime;
        private String ErrorType;
        private String FeedbackContent;
        private int FeedbackType;
        private String VideoUrl;
        /**
         * IsRead and IsDone are int flags, not booleans, so callers compare them to numbers, and
         * an unset value reads as 0.
         */
        private int IsRead;
        /**
         * Null until setReplyList is called, so a record with no replies set gives null here, not
         * an empty list.
         */
        private List<ReplyListBean> replyList;
        /**
         * The wildcard element type means readers get elements only as Object and can add nothing
         * but null.
         */
        private List<?> history;
        /**
         * Exposed through isVisible() and setVisible(boolean), not the get/set pattern the other
         * fields use, and false until set.
         */
        private boolean isVisible;
        private int IsDone;
        private int DeviceType;

        public int getErrorTestFeedbackID() {
            return ErrorTestFeedbackID;
        }

        public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
            this.ErrorTestFeedbackID = ErrorTestFeedbackID;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public int getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(int AllTestID) {
            this.AllTestID = AllTestID;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int ChildTableID) {
            this.ChildTableID = ChildTableID;
        }

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getChildTableName() {
            return ChildTableName;
        }

        public void setChildTableName(String ChildTableName) {
            this.ChildTableName = ChildTableName;
        }

        public String getFeedbackTime() {
            return FeedbackTime;
        }

        public void setFeedbackTime(String FeedbackTime) {
            this.FeedbackTime = FeedbackTime;
        }

        public String getErrorType() {
            return ErrorType;
        }

        public void setErrorType(String ErrorType) {
            this.ErrorType = ErrorType;
        }

        public String getFeedbackContent() {
            return FeedbackContent;
        }

        public void setFeedbackContent(String FeedbackContent) {
            this.FeedbackContent = FeedbackContent;
        }

        public int getIsDone() {
            return IsDone;
        }

        public void setIsDone(int IsDone) {
            this.IsDone = IsDone;
        }

        /**
         * RightAnswer, ImageJson, DoneTime and chapterMenu are typed Object, so any value can be
         * stored; readers must check the runtime type before casting.
         */
        private Object RightAnswer;
        private Object ImageJson;
        private Object DoneTime;


        public Object getChapterMenu() {
            return chapterMenu;
        }

        public void setChapterMenu(Object chapterMenu) {
            this.chapterMenu = chapterMenu;
        }

        private Object chapterMenu;
        private int videoID;

        public Object getDoneTime() {
            return DoneTime;
        }

        public void setDoneTime(Object DoneTime) {
            this.DoneTime = DoneTime;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public Object getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(Object RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public Object getImageJson() {
            return ImageJson;
        }

        public void setImageJson(Object ImageJson) {
            this.ImageJson = ImageJson;
        }

        public int getFeedbackType() {
            return FeedbackType;
        }

        public void setFeedbackType(int FeedbackType) {
            this.FeedbackType = FeedbackType;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getVideoID() {
            return videoID;
        }

        public void setVideoID(int videoID) {
            this.videoID = videoID;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        /**
         * Returns the stored list itself, not a copy, so adding a reply through it changes this
         * record.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public List<?> getHistory() {
            return history;
        }

        public void setHistory(List<?> history) {
            this.history = history;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Holds one reply to a feedback record. It is nested inside RowsBean but keeps its own
         * FeedbackTime, FeedbackContent and ImageJson, separate from the record's fields of the
         * same names, and nothing syncs the two.
         */
        public static class ReplyListBean {

            private int ReplyID;
            private int ErrorTestFeedbackID;
            private int AppID;
            private int UserID;
            /**
             * IsWrong, IsRead, IsReplyRead, Enabled and IsAccept are all int flags, so an unset
             * one reads as 0 and callers test them against numbers.
             */
            private int IsWrong;
            private String ReplyContent;
            private String ReplyTime;
            /**
             * ReplyImageJson, AdoptContent and TeacherName are typed Object while the neighbouring
             * text fields are String, so readers must check and cast them.
             */
            private Object ReplyImageJson;
            private int IsRead;
            private int IsReplyRead;
            private String FeedbackTime;
            private String FeedbackContent;
            private Object ImageJson;
            private int Enabled;
            private int TeacherID;
            private int IsAccept;
            private Object AdoptContent;
            /**
             * AdoptTime is a String even though AdoptContent beside it is an Object; no date
             * parsing happens here.
             */
            private String AdoptTime;
            private Object TeacherName;

            public int getReplyID() {
                return ReplyID;
            }

            public void setReplyID(int ReplyID) {
                this.ReplyID = ReplyID;
            }

            public int getErrorTestFeedbackID() {
                return ErrorTestFeedbackID;
            }

            public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
                this.ErrorTestFeedbackID = ErrorTestFeedbackID;
            }

            public int getAppID() {
                return AppID;
            }

            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public int getIsWrong() {
                return IsWrong;
            }

            public void setIsWrong(int IsWrong) {
                this.IsWrong = IsWrong;
            }

            public String getReplyContent() {
                return ReplyContent;
            }

            public void setReplyContent(String ReplyContent) {
                this.ReplyContent = ReplyContent;
            }

            public String getReplyTime() {
                return ReplyTime;
            }

            public void setReplyTime(String ReplyTime) {
                this.ReplyTime = ReplyTime;
            }

            public Object getReplyImageJson() {
                return ReplyImageJson;
            }

            public void setReplyImageJson(Object ReplyImageJson) {
                this.ReplyImageJson = ReplyImageJson;
            }

            public int getIsRead() {
                return IsRead;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public int getIsReplyRead() {
                return IsReplyRead;
            }

            public void setIsReplyRead(int IsReplyRead) {
                this.IsReplyRead = IsReplyRead;
            }

            public String getFeedbackTime() {
                return FeedbackTime;
            }

            public void setFeedbackTime(String FeedbackTime) {
                this.FeedbackTime = FeedbackTime;
            }

            public String getFeedbackContent() {
                return FeedbackContent;
            }

            public void setFeedbackContent(String FeedbackContent) {
                this.FeedbackContent = FeedbackContent;
            }

            public Object getImageJson() {
                return ImageJson;
            }

            public void setImageJson(Object ImageJson) {
                this.ImageJson = ImageJson;
            }

            public int getEnabled() {
                return Enabled;
            }

            public void setEnabled(int Enabled) {
                this.Enabled = Enabled;
            }

            public int getTeacherID() {
                return TeacherID;
            }

            public void setTeacherID(int TeacherID) {
                this.TeacherID = TeacherID;
            }

            public int getIsAccept() {
                return IsAccept;
            }

            public void setIsAccept(int IsAccept) {
                this.IsAccept = IsAccept;
            }

            public Object getAdoptContent() {
                return AdoptContent;
            }

            public void setAdoptContent(Object AdoptContent) {
                this.AdoptContent = AdoptContent;
            }

            public String getAdoptTime() {
                return AdoptTime;
            }

            public void setAdoptTime(String AdoptTime) {
                this.AdoptTime = AdoptTime;
            }

            public Object getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(Object TeacherName) {
                this.TeacherName = TeacherName;
            }
        }
    }
}
