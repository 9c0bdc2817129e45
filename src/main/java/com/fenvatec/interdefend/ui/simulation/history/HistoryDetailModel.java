/*
 * Holds the detail record of one past simulation for HistoryDetailPresenter, resetting every
 * answer row to the idle voice icon whenever new data is stored.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.app.Activity;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.bean.HistoryDetailBean;

public class HistoryDetailModel extends BaseModel<AnswerBean> {
    private HistoryDetailActivity mContext;
    private HistoryDetailBean data;


    public HistoryDetailModel(Activity mContext) {
        super(mContext);
        this.mContext = (HistoryDetailActivity) mContext;

    }

    public void setData(HistoryDetailBean data) {
        // Null data, or a null or empty list, skips the reset; the value, even null, is still
        // stored below.
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            for (HistoryDetailBean.ListBean listBean : data.getList()) {
                listBean.setVoiceImage(R.mipmap.icon_weibofang);
            }
        }
        this.data = data;
    }

    public HistoryDetailBean getData() {
        return data;
    }
}
