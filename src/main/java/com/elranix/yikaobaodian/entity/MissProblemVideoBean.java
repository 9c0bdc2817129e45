/*
 * Models a test whose StyleItems list holds per-video entries with ids, names, codes, progress
 * counters and a select flag. Lombok's @Data generates the outer class's accessors, equals,
 * hashCode and toString. It does not reach the nested classes, which carry hand-written accessors
 * and have no generated equals or toString.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MissProblemVideoBean implements Serializable {

    private TestBean test;
    /**
     * isVip is an int rather than a boolean, so Lombok names its accessors getIsVip and setIsVip.
     */
    private int isVip;
    private int examHistoryID;
    private int type;
    /**
     * testInfo and info are typed List<?>, so callers must cast their elements, and Java
     * serialization fails with NotSerializableException if a list or an element is not
     * Serializable.
     */
    private List<?> testInfo;
    private List<?> info;

    /**
     * None of these Serializable classes declares serialVersionUID, so the JVM derives one from
     * the class shape, and adding or removing a field breaks deserialization of older forms.
     */
    public static class TestBean implements Serializable {
        private List<StyleItemsBean> StyleItems;

        public List<StyleItemsBean> getStyleItems() {
            return StyleItems;
        }

        public void setStyleItems(List<StyleItemsBean> StyleItems) {
            this.StyleItems = StyleItems;
        }

        public static class StyleItemsBean implements Serializable {


            /**
             * select defaults to false and, since it is not transient, is serialized with the
             * other fields.
             */
            private boolean select = false;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            private int id;
            /**
             * Capitalized field names such as AllTestID give accessor-derived property names
             * allTestID and childTableID, so mappers that read fields and mappers that read
             * accessors expect different keys.
             */
            private int AllTestID;
            private int ChildTableID;
            private String videoName;
            private String videoCode;
            private int progress;
            private int canYouTry;
            private int percent;
            private int totalProgress;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAllTestID() {
                return AllTestID;
            }

            public void setAllTestID(int ALLTestId) {
                this.AllTestID = ALLTestId;
            }

            public int getChildTableID() {
                return ChildTableID;
            }

            public void setChildTableID(int ChildTableID) {
                this.ChildTableID = ChildTableID;
            }

            public int getCanYouTry() {
                return canYouTry;
            }

            public void setCanYouTry(int canYouTry) {
                this.canYouTry = canYouTry;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoCode() {
                return videoCode;
            }

            public void setVideoCode(String videoCode) {
                this.videoCode = videoCode;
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


        }
    }
}
