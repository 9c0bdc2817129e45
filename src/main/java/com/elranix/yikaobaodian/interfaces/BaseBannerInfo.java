/*
 * Banner carousel items expose an untyped image source and a title.
 */
package com.elranix.yikaobaodian.interfaces;

/**
 * Banner实体类接口
 * 使用广告轮播的实体类需实现该接口
 */
public interface BaseBannerInfo {

    Object getXBannerUrl() ;

    String getXBannerTitle();
}
