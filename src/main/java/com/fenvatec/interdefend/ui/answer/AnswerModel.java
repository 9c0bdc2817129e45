package com.fenvatec.interdefend.ui.answer;

import android.app.Activity;

import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of the answer screen: a practice chapter's list (test/list) or the one paper of a
 * mock interview (simulate/list), which is kept at index 0.
 */
public class AnswerModel extends BaseModel<AnswerBean> {
    private final List<AnswerBean> data = new ArrayList<>();

    public AnswerModel(Activity mContext) {
        super(mContext);
    }

    public void setData(List<AnswerBean> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public void setDataSimulation(AnswerBean bean) {
        data.clear();
        data.add(bean);
    }

    public List<AnswerBean> getData() {
        return data;
    }
}
