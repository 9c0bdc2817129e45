package com.fenvatec.interdefend.bean;

import lombok.Data;

/**
 * A practice chapter (chapter/list): its questions and how many of them the user has answered.
 */
@Data
public class PracticeBean {
    private int id;
    private String name;
    private int doneNum;
    private int testNum;
}
