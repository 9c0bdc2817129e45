/*
 * Holds the three lists the subject screen shows: first-level classes kept only when their medical
 * flag is nonzero, the entries for the chosen class, and the user's VIP apps. Each setter clears
 * and refills its list in place, so a list taken from a getter keeps seeing later updates.
 */
package com.elranix.yikaobaodian.subject;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ClassBean;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectModel extends BaseModel implements SubjectContract.Model {
    /**
     * Created once and never reassigned; only clear and add change these lists.
     */
    private List<ClassBean> leftData = new ArrayList<>();
    private List<ClassInfoBean> rightData = new ArrayList<>();
    private List<UserVipBean.VipAppBean> vipData = new ArrayList<>();

    private SubjectActivity mContext;

    public SubjectModel(Activity mContext) {
        super(mContext);
        this.mContext = (SubjectActivity) mContext;
    }

    @Override
    public void setLeftData(List<ClassBean> result) {
        leftData.clear();
        /*只保留与医学相关的一级科目*/
        for (ClassBean classBean : result) {
            // An isMedi of 0 drops the class; any other value, negative included, keeps it.
            if (classBean.getIsMedi() != 0) {
                leftData.add(classBean);
            }
        }
        // This marks the first kept item, if any.
        if (!leftData.isEmpty()) {
            leftData.get(0).setSelected(true);
        }
    }

    @Override
    public List<ClassBean> getLiftData() {
        return leftData;
    }

    @Override
    public void setRightData(List<ClassInfoBean> result) {
        rightData.clear();
        rightData.addAll(result);
    }

    @Override
    public List<ClassInfoBean> getRightData() {
        return rightData;
    }

    @Override
    public void setVipData(UserVipBean result) {
        vipData.clear();
        // The whole VIP app list is copied over; a null list here would make addAll throw.
        vipData.addAll(result.getVipApp());
    }

    @Override
    public List<UserVipBean.VipAppBean> getVipData() {
        return vipData;
    }

}
