package com.elranix.yikaobaodian.entity;

/**
 * Details of one news article for the current user: whether it is in the favourites.
 */
public class InfoDetailBean {
    private boolean isCollection;

    public boolean isIsCollection() {
        return isCollection;
    }
}
