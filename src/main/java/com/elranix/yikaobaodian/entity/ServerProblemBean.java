package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * A category of the customer-service questions, built by the app from the server's flat
 * question list: a title, a local icon resource and the questions of that category.
 */
public class ServerProblemBean {
    private String problemType;
    private int icon;
    private List<ChildsBean> childsBeans;

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<ChildsBean> getChildsBeans() {
        return childsBeans;
    }

    public void setChildsBeans(List<ChildsBean> childsBeans) {
        this.childsBeans = childsBeans;
    }

    /**
     * One question with its answer. className is the category the server put it in.
     */
    public static class ChildsBean {
        private String className;
        private String title;
        private String content;

        public String getClassName() {
            return className;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
