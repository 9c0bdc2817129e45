/*
 * Stores the knowledge points fetched by the presenter until the pages are built.
 */
package com.elranix.yikaobaodian.knowledge;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.KnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeModel extends BaseModel implements KnowledgeContract.Model {

    //知识点数据
    private List<KnowledgeBean> data = new ArrayList<>();

    public KnowledgeModel(Activity mContext) {
        super(mContext);
    }

    @Override
    public void setData(List<KnowledgeBean> result) {
        // Contents are replaced, not appended, so repeated fetches keep only the latest points
        // while getData keeps returning the same list object.
        data.clear();
        data.addAll(result);
    }

    @Override
    public List<KnowledgeBean> getData() {
        return data;
    }
}
