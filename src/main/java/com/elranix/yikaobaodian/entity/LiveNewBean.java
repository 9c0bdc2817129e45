package com.elranix.yikaobaodian.entity;

/**
 * Answer of the live-room list request. No caller reads it yet, so it holds no fields; Gson
 * skips the JSON members it does not know.
 */
public class LiveNewBean {
}
