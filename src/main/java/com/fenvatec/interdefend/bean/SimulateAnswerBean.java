package com.fenvatec.interdefend.bean;

import lombok.Data;

/**
 * One answer of a mock interview as it is handed in (simulate/answer).
 */
@Data
public class SimulateAnswerBean {
    private Integer testId;
    private int userId;
    private String answerUrl;
    private long audioTime;
    private Integer cptId;
    private int sort;
    private String title;
    private String answer;
    private String explain;
}
