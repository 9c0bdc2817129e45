/*
 * Holds the leaf entries of one guide category. setData parses the menu JSON and keeps the
 * children of each top-level entry whose name equals the title, ignoring case. getData returns
 * that same list.
 */
package com.elranix.yikaobaodian.update;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamGuideBean;

import java.util.ArrayList;
import java.util.List;

public class GuideLogModel extends BaseModel implements GuideLogContract.Model {
    private GuideLogActivity mContext;
    private List<ExamGuideBean.ChildsBean> data = new ArrayList<>();

    public GuideLogModel(Activity mContext) {
        super(mContext);
        this.mContext = (GuideLogActivity) mContext;
    }

    @Override
    public void setData(String result, String title) {
        ExamGuideBean guideBean = mGson.fromJson(result,ExamGuideBean.class);

        // Clearing keeps the list instance the adapter was given. Matches from several entries are
        // appended in order.
        data.clear();

        for (ExamGuideBean.ChildsBean bean:guideBean.getChilds()){
            if (bean.getName().equalsIgnoreCase(title)){
                data.addAll(bean.getChilds());
            }
        }
    }

    @Override
    public List<ExamGuideBean.ChildsBean> getData() {
        return data;
    }
}
