/*
 * Stores the exam-site list and VIP flag for ExamSitePresenter; both of its adapters are built
 * over the list returned by getData.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChoiceExamBean;

import java.util.ArrayList;
import java.util.List;

public class ExamSiteModel extends BaseModel implements ExamSiteContract.Model {
    private SprintLookListActivity mContext;

    private List<ChoiceExamBean.ChildBean> data;
    /**
     * Stays 0 until setVip runs, so adapters built before the first response treat the user as
     * non-VIP.
     */
    private int isVip;

    public ExamSiteModel(Activity mContext) {
        super(mContext);
        this.mContext = (SprintLookListActivity) mContext;
        data = new ArrayList<>();

    }

    @Override
    public void setData(List<ChoiceExamBean.ChildBean> childsBeans) {
        // Refills the same list so both adapters sharing it see the new items; null input throws
        // after the clear.
        data.clear();
        data.addAll(childsBeans);
    }

    @Override
    public List<ChoiceExamBean.ChildBean> getData() {
        return data;
    }

    @Override
    public void setVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    public int isVip() {
        return isVip;
    }
}
