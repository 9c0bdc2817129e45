package com.fenvatec.interdefend.bean;

import lombok.Data;

/**
 * One handed-in mock interview (simulate/record).
 */
@Data
public class HistoryBean {
    private String id;
    private String createTime;
}
