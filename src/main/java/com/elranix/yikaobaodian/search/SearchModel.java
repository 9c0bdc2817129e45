/*
 * Holds the latest class search results and the user's VIP app list for the search presenter. Both
 * are kept in lists created once and refilled in place.
 */
package com.elranix.yikaobaodian.search;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.ArrayList;
import java.util.List;

public class SearchModel extends BaseModel implements SearchContract.Model {

    private SearchActivity mContext;
    private List<ClassInfoBean> data = new ArrayList<>();
    private List<UserVipBean.VipAppBean> vipData = new ArrayList<>();

    public SearchModel(Activity context) {
        super(context);
        this.mContext = (SearchActivity) context;
    }

    @Override
    public void setData(List<ClassInfoBean> data) {
        // Contents are replaced in place, so the list that getData first handed to the adapter
        // stays the one holding the results.
        this.data.clear();
        this.data.addAll(data);
    }

    @Override
    public List<ClassInfoBean> getData() {
        return this.data;
    }

    /**
     * Only the bean's VIP app list is kept. Until this runs, getVipData returns an empty list.
     */
    @Override
    public void setVipData(UserVipBean data) {
        this.vipData.clear();
        this.vipData.addAll(data.getVipApp());
    }

    @Override
    public List<UserVipBean.VipAppBean> getVipData() {
        return this.vipData;
    }
}
