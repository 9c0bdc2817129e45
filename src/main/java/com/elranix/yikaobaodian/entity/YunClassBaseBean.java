package com.elranix.yikaobaodian.entity;

/**
 * Holder of the classroom label type that LoginBean keeps.
 */
public class YunClassBaseBean {
    /**
     * The classroom label chosen by the user. No caller reads its members yet, so it holds
     * no fields.
     */
    public static class labelBean {
    }
}
