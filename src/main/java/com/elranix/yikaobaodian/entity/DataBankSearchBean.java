/*
 * Nests search results two levels deep. The outer object has a label, a label time and a list of
 * ListBeanX, and each ListBeanX repeats label and time and holds its own list of DataBankBean
 * items. Only the inner level carries the items, so callers reach them through getList on each
 * ListBeanX. Lists start null and are returned as stored, with no copy.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class DataBankSearchBean {
    private LabelTitleBean label;
    private String label_create_time;
    private List<ListBeanX> list;

    public LabelTitleBean getLabel() {
        return label;
    }

    public void setLabel(LabelTitleBean label) {
        this.label = label;
    }

    public String getLabel_create_time() {
        return label_create_time;
    }

    public void setLabel_create_time(String label_create_time) {
        this.label_create_time = label_create_time;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {
        private LabelTitleBean label;

        public LabelTitleBean getLabel() {
            return label;
        }

        public void setLabel(LabelTitleBean label) {
            this.label = label;
        }

        public List<DataBankBean> getList() {
            return list;
        }

        public void setList(List<DataBankBean> list) {
            this.list = list;
        }

        public String getLabel_create_time() {
            return label_create_time;
        }

        public void setLabel_create_time(String label_create_time) {
            this.label_create_time = label_create_time;
        }

        private String label_create_time;
        private List<DataBankBean> list;

    }
}
