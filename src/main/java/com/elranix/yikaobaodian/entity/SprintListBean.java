package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The videos of one sprint course chapter.
 */
public class SprintListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One sprint video with the user's progress. progress and totalProgress are in the same
     * unit, so progress * 100 / totalProgress is the watched percentage. select marks the video
     * playing now. The list travels in Intent extras.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private String videoName;
        private int progress;
        private int totalProgress;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
