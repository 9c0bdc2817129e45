/*
 * Holds one video record made of numeric IDs, text fields, a video code and a Diffculty value, all
 * through direct accessors with no checks. It implements Serializable, so instances can go through
 * Java serialization as long as whatever Object is stored in Diffculty is serializable too;
 * otherwise writing the bean fails with NotSerializableException.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

public class VideoLogNameBean implements Serializable {



    private int knowledgeID;
    private String Summary;
    /**
     * Typed Object, so any value fits here; readers must check and cast it before use.
     */
    private Object Diffculty;
    private int PermissionID;
    private String KnowledgeText;
    /**
     * CCID and videoCode are Strings while the other IDs are int, so when unset they read as null
     * rather than 0.
     */
    private String CCID;
    private int MaterialCptID;
    private int BookID;
    private int VideoType;
    private String videoCode;

    public int getKnowledgeID() {
        return knowledgeID;
    }

    public void setKnowledgeID(int knowledgeID) {
        this.knowledgeID = knowledgeID;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public Object getDiffculty() {
        return Diffculty;
    }

    public void setDiffculty(Object Diffculty) {
        this.Diffculty = Diffculty;
    }

    public int getPermissionID() {
        return PermissionID;
    }

    public void setPermissionID(int PermissionID) {
        this.PermissionID = PermissionID;
    }

    public String getKnowledgeText() {
        return KnowledgeText;
    }

    public void setKnowledgeText(String KnowledgeText) {
        this.KnowledgeText = KnowledgeText;
    }

    public String getCCID() {
        return CCID;
    }

    public void setCCID(String CCID) {
        this.CCID = CCID;
    }

    public int getMaterialCptID() {
        return MaterialCptID;
    }

    public void setMaterialCptID(int MaterialCptID) {
        this.MaterialCptID = MaterialCptID;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int BookID) {
        this.BookID = BookID;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int VideoType) {
        this.VideoType = VideoType;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }
}
