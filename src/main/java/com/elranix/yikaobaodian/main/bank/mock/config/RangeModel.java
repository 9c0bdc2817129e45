/*
 * Holds the data behind the subject-range step of the mock exam setup. setMenuData flattens the
 * children of every top-level node of type "Source" into one range list and stamps each child with
 * its parent's ID. getRangeList returns that same list object, which the presenter's adapter
 * displays. A separate ConfigStyleBean list is replaced wholesale by setData.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.app.Activity;
import android.text.TextUtils;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ConfigJson;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;

import java.util.ArrayList;
import java.util.List;

public class RangeModel extends BaseModel {

    /**
     * The presenter gives this same instance to its adapter, so the list is cleared and refilled
     * in place rather than reassigned.
     */
    private List<ChapterMenuBean.ChildsBean> rangeList = new ArrayList<>();

    private List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> cptClassIDs = new ArrayList<>();
    private List<ConfigStyleBean> data = new ArrayList<>();

    private MockConfigActivity mContext;

    public RangeModel(Activity context) {
        super(context);
        mContext = (MockConfigActivity) context;
    }

    /**
     * 取出目录中Source节点下的子节点作为范围列表
     */
    protected void setMenuData(ChapterMenuBean list){
        // Cleared first so a repeated call does not append the same children twice.
        rangeList.clear();
        List<ChapterMenuBean.ChildsBean> childs = list.getChilds();
        if (childs != null && childs.size() > 0){
            for (ChapterMenuBean.ChildsBean child : childs) {
                if (TextUtils.equals(child.getNodeType(),"Source")){
                    for (ChapterMenuBean.ChildsBean childsBean : child.getChilds()) {
                        // Flattened children no longer sit under their Source node, so that node's
                        // ID is copied onto each of them.
                        childsBean.setSourceID(child.getID());
                        rangeList.add(childsBean);
                    }
                }
            }
        }
    }

    protected void setData(List<ConfigStyleBean> list) {
        // Copies into the existing list instead of keeping the caller's list, so holders of
        // getData see the new contents.
        data.clear();
        data.addAll(list);
    }

    protected List<ConfigStyleBean> getData() {
        return data;
    }

    protected List<ChapterMenuBean.ChildsBean> getRangeList() {
        return rangeList;
    }
}
