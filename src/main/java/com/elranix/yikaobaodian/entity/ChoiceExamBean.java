package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * Menu of the sprint and exam-site papers. data is a tree of ChildBean nodes; isVip is 1 when
 * the user may open every paper.
 */
public class ChoiceExamBean {
    private List<ChildBean> data;
    private int isVip;

    public List<ChildBean> getData() {
        return data;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * One node of the paper menu. isAvailable is "1" for a paper that is open without VIP;
     * pid is the id of the paper a node opens when it has no own id to use.
     */
    public static class ChildBean {
        private String name;
        private List<ChildBean> childs;
        private String isAvailable;
        private int id;
        private int pid;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChilds() {
            return childs;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }
    }
}
