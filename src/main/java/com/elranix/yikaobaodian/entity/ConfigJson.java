/*
 * Describes a configuration as a tree. The top level carries user, app, rule and title fields plus
 * a list of ConfigItemsBean, and each item lists ConfigStyleBean styles, integer CPTIDS, and
 * CPTClassIDSBean pairs of SourceID and SubjectID. Every level is plain fields whose setters store
 * and getters return the given references without copying, so editing a returned list changes this
 * object.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

public class ConfigJson implements Serializable {

  private int UserID;
  private String AppEName;
  private String SimulationExamRuleID;
  private String ConfigTitle;
  private String ConfigEditTime;
  /**
   * rule is an int with no range check, and unset it reads as 0.
   */
  private int rule;
  private List<ConfigItemsBean> ConfigItems;

  public int getUserID() {
    return UserID;
  }

  public void setUserID(int userID) {
    UserID = userID;
  }

  public String getAppEName() {
    return AppEName;
  }

  public void setAppEName(String AppEName) {
    this.AppEName = AppEName;
  }

  public String getSimulationExamRuleID() {
    return SimulationExamRuleID;
  }

  public void setSimulationExamRuleID(String simulationExamRuleID) {
    SimulationExamRuleID = simulationExamRuleID;
  }

  public String getConfigTitle() {
    return ConfigTitle;
  }

  public void setConfigTitle(String ConfigTitle) {
    this.ConfigTitle = ConfigTitle;
  }

  public String getConfigEditTime() {
    return ConfigEditTime;
  }

  public void setConfigEditTime(String ConfigEditTime) {
    this.ConfigEditTime = ConfigEditTime;
  }

  public int getRule() {
    return rule;
  }

  public void setRule(int rule) {
    this.rule = rule;
  }

  public List<ConfigItemsBean> getConfigItems() {
    return ConfigItems;
  }

  public void setConfigItems(List<ConfigItemsBean> ConfigItems) {
    this.ConfigItems = ConfigItems;
  }

  /**
   * All three lists start null, so callers walking the tree must check each list before iterating.
   */
  public static class ConfigItemsBean {

    private List<ConfigStyleBean> Styles;
    private List<Integer> CPTIDS;
    private List<CPTClassIDSBean> CPTClassIDS;

    public List<CPTClassIDSBean> getCPTClassIDS() {
      return CPTClassIDS;
    }

    public void setCPTClassIDS(List<CPTClassIDSBean> CPTClassIDS) {
      this.CPTClassIDS = CPTClassIDS;
    }

    /**
     * Holds one SourceID and SubjectID pair. Both default to 0 when unset, the same value an
     * explicit 0 gives.
     */
    public static class CPTClassIDSBean {
      private int SourceID;

      public int getSourceID() {
        return SourceID;
      }

      public void setSourceID(int sourceID) {
        SourceID = sourceID;
      }

      public int getSubjectID() {
        return SubjectID;
      }

      public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
      }

      private int SubjectID;
    }

    public List<Integer> getCPTIDS() {
      return CPTIDS;
    }

    public void setCPTIDS(List<Integer> CPTIDS) {
      this.CPTIDS = CPTIDS;
    }

    public List<ConfigStyleBean> getStyles() {
      return Styles;
    }

    public void setStyles(List<ConfigStyleBean> Styles) {
      this.Styles = Styles;
    }
  }
}
