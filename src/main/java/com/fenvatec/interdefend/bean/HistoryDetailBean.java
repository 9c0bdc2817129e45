package com.fenvatec.interdefend.bean;

import java.util.List;

import lombok.Data;

/**
 * The answers of one mock interview (simulate/recordDetail). voiceImage is the local icon of a
 * row's playback state.
 */
@Data
public class HistoryDetailBean {
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String title;
        private String explain;
        private String answerUrl;
        private int audioTime;
        private int voiceImage;
    }
}
