/*
 * Plain holder for two int identifiers, epID and PID, and a String context, with no logic beyond
 * reading and replacing each field.
 */
package com.elranix.yikaobaodian.entity;

public class KnowledgeBean {

    private int epID;
    private int PID;
    private String context;

    public int getEpID() {
        return epID;
    }

    public void setEpID(int epID) {
        this.epID = epID;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
