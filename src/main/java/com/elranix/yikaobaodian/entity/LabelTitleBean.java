package com.elranix.yikaobaodian.entity;

/**
 * A news label title. No caller reads its members yet, so it holds no fields; Gson skips
 * the JSON members it does not know.
 */
public class LabelTitleBean {
}
