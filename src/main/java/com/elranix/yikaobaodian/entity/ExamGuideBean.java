package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * The exam guide menu, parsed from the JSON string the guide request returns. Each node has
 * either childs (a sub menu) or none (a page).
 */
public class ExamGuideBean {
    private List<ChildsBean> childs;

    public List<ChildsBean> getChilds() {
        return childs;
    }

    /**
     * One guide menu node. ID is the address of the node's page, SID its log id and hitView
     * is 1 when the node is marked as new.
     */
    public static class ChildsBean {
        private String name;
        private String ID;
        private int SID;
        private int hitView;
        private List<ChildsBean> childs;

        public String getName() {
            return name;
        }

        public String getID() {
            return ID;
        }

        public int getSID() {
            return SID;
        }

        public int getHitView() {
            return hitView;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }
    }
}
