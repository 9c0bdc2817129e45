/*
 * Holds the sprint list for SprintLookPresenter in one ArrayList that lives as long as the model.
 */
package com.elranix.yikaobaodian.main.bank.sprint;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.SprintOutBean;

import java.util.ArrayList;
import java.util.List;

public class SprintLookModel extends BaseModel implements SprintLookContract.Model {
    private List<SprintOutBean> sprintOutBeanList;
    private SprintLookActivity mContext;


    public SprintLookModel(Activity mContext) {
        super(mContext);
        // The cast throws ClassCastException for any Activity other than SprintLookActivity.
        this.mContext = (SprintLookActivity) mContext;
        sprintOutBeanList = new ArrayList<>();
    }

    @Override
    public void setData(List<SprintOutBean> sprintOutBean) {
        // Refills the same list instance instead of replacing it, so an adapter built from
        // getSprintLook keeps seeing current items; a null argument makes addAll throw after the
        // list is already cleared.
        sprintOutBeanList.clear();
        sprintOutBeanList.addAll(sprintOutBean);
    }

    @Override
    public List<SprintOutBean> getSprintLook() {
        return sprintOutBeanList;
    }

}
