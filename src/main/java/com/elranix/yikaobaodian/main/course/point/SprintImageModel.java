/*
 * Holds the image URL list shown by the sprint image screen.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SprintImageModel extends BaseModel {
    private SprintImageActivity mContext;
    private String pdfPath;
    private List<String> listData = new ArrayList<>();

    public SprintImageModel(Activity mContext) {
        super(mContext);
        this.mContext = (SprintImageActivity) mContext;
    }

    protected List<String> getListData() {
        return listData;
    }

    /**
     * Clears and refills the same list instead of replacing it, so lists already obtained from
     * getListData stay current; a null result throws NullPointerException.
     */
    protected void setListData(List<String> result) {
        this.listData.clear();
        this.listData.addAll(result);
    }
}
