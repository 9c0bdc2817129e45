/*
 * Holds the class list and the VIP-app list for the second-level subject screen. Both setters
 * clear and refill the same list objects. Any reference already handed out by a getter, such as
 * the list given to the adapter, therefore sees the new contents.
 */
package com.elranix.yikaobaodian.subject;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectItemModel extends BaseModel<ClassInfoBean> {
    private List<ClassInfoBean> rightData;
    private List<UserVipBean.VipAppBean> vipData;

    public SubjectItemModel(Activity mContext) {
        super(mContext);
        // Both lists start empty, so the getters never return null.
        rightData = new ArrayList<>();
        vipData = new ArrayList<>();
    }

    public void setRightData(List<ClassInfoBean> result){
        rightData.clear();
        rightData.addAll(result);
    }

    public List<ClassInfoBean> getRightData(){
        return rightData;
    }

    public void setVipData(UserVipBean result){
        vipData.clear();
        // Keeps only the VIP app entries and drops the rest of the UserVipBean.
        this.vipData.addAll(result.getVipApp());
    }

    public List<UserVipBean.VipAppBean> getVipData(){
        return vipData;
    }
}
