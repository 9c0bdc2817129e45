package com.fenvatec.interdefend.bean;

import lombok.Data;

/**
 * One entry of the module menu (function/list). image and imageMore are local drawables that
 * InterviewDefenseModel picks by name.
 */
@Data
public class InterViewBean {
    private String name;
    private String describe;
    private int image;
    private int imageMore;
}
