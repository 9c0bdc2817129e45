/*
 * Holds the sprint result list and a PDF path for the sprint item screen.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.SprintListBean;

import java.util.ArrayList;
import java.util.List;

public class SprintItemModel extends BaseModel {
    private SprintItemActivity mContext;
    private String pdfPath;
    private List<SprintListBean.ResultBean> listData = new ArrayList<>();

    public SprintItemModel(Activity mContext) {
        super(mContext);
        this.mContext = (SprintItemActivity) mContext;
    }

    protected List<SprintListBean.ResultBean> getListData() {
        return listData;
    }

    /**
     * Replaces the contents in place with the bean's result list, keeping the same list instance;
     * a null bean or a null result list throws NullPointerException.
     */
    protected void setListData(SprintListBean result) {
        this.listData.clear();
        this.listData.addAll(result.getResult());
    }

    /**
     * Stores the path as given; getPdfPath returns it and gives null until it is set.
     */
    protected void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    protected String getPdfPath() {
        return pdfPath;
    }
}
