/*
 * Gives BaseBannerInfo subclasses a getXBannerTitle that always returns null, so overriding it is
 * optional.
 */
package com.elranix.yikaobaodian.entity;

import com.elranix.yikaobaodian.interfaces.BaseBannerInfo;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }

}
