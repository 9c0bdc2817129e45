/*
 * Wraps a list of configuration entries. The outer class and its nested ArrConfigsBean both
 * implement Serializable, and each entry holds only Strings and an int, so a populated instance
 * can go through Java serialization when the list implementation is itself serializable.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {

    private List<ArrConfigsBean> arrConfigs;


    public List<ArrConfigsBean> getArrConfigs() {
        return arrConfigs;
    }

    public void setArrConfigs(List<ArrConfigsBean> arrConfigs) {
        this.arrConfigs = arrConfigs;
    }

    /**
     * Each entry pairs SimulationExamRuleID with a title, an edit time and a ConfigJson string,
     * all stored as given. IsShow is a plain int with no accepted range. Fields are declared after
     * the accessors that use them, which Java allows.
     */
    public static class ArrConfigsBean implements Serializable {
        private String SimulationExamRuleID;

        public String getSimulationExamRuleID() {
            return SimulationExamRuleID;
        }

        public void setSimulationExamRuleID(String simulationExamRuleID) {
            SimulationExamRuleID = simulationExamRuleID;
        }

        public String getConfigTitle() {
            return ConfigTitle;
        }

        public void setConfigTitle(String configTitle) {
            ConfigTitle = configTitle;
        }

        public String getConfigJson() {
            return ConfigJson;
        }

        public void setConfigJson(String configJson) {
            ConfigJson = configJson;
        }

        private int IsShow;
        private String ConfigTitle;
        private String ConfigJson;

        public String getConfigEditTime() {
            return ConfigEditTime;
        }

        public void setConfigEditTime(String configEditTime) {
            ConfigEditTime = configEditTime;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int isShow) {
            IsShow = isShow;
        }

        private String ConfigEditTime;
    }
}
