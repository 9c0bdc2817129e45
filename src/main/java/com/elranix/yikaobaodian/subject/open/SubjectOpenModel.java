/*
 * Holds the VIP subject list for the open-subject screen. The presenter fills it from a server
 * reply, and the adapter is handed this same list.
 */
package com.elranix.yikaobaodian.subject.open;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectOpenModel extends BaseModel {
    private SubjectOpenActivity mContext;
    /**
     * This list object is never replaced, only cleared and refilled, so the instance the adapter
     * received earlier stays current.
     */
    private List<UserVipBean.VipAppBean> vipData = new ArrayList<>();

    public SubjectOpenModel(Activity mContext) {
        super(mContext);
        this.mContext = (SubjectOpenActivity) mContext;
    }

    public void setVipData(List<UserVipBean.VipAppBean> vipApp) {
        // Clearing first makes each call replace the contents rather than append.
        vipData.clear();
        vipData.addAll(vipApp);
    }

    public List<UserVipBean.VipAppBean> getVipData() {
        return vipData;
    }
}
