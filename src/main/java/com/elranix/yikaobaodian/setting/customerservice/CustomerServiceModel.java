/*
 * Holds the help-center data for the presenter: setData sorts the flat problem list from the
 * server into four fixed groups, and setSearchData keeps the latest search hits. Both getters
 * return the same list objects every time, and those lists are refilled in place. Adapters built
 * from them therefore see new contents once setNewData is called.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.app.Activity;
import android.text.TextUtils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ServerProblemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 客服中心
 */

public class CustomerServiceModel extends BaseModel {
    private List<ServerProblemBean> data = new ArrayList<>();
    /**
     * Cleared and refilled by setSearchData, never replaced.
     */
    private List<ServerProblemBean.ChildsBean> searchData = new ArrayList<>();

    //分类问题列表
    private List<ServerProblemBean.ChildsBean> iosProblems = new ArrayList<>();
    private List<ServerProblemBean.ChildsBean> pointProblems = new ArrayList<>();
    private List<ServerProblemBean.ChildsBean> payProblems = new ArrayList<>();
    private List<ServerProblemBean.ChildsBean> hotProblems = new ArrayList<>();

    private CustomerServiceActivity mContext;

    public CustomerServiceModel(Activity mContext) {
        super(mContext);
        this.mContext = (CustomerServiceActivity) mContext;
    }

    /**
     * data must not be null, since addAll is called on it.
     */
    protected void setSearchData(List<ServerProblemBean.ChildsBean> data) {
        this.searchData.clear();
        this.searchData.addAll(data);
    }

    protected void setData(List<ServerProblemBean.ChildsBean> list) {
        this.data.clear();
        this.iosProblems.clear();
        this.pointProblems.clear();
        this.payProblems.clear();
        this.hotProblems.clear();

        // Each item goes to the first group whose name matches exactly; anything else, including a
        // null class name, lands in the hot group. For example, names 支付问题, 其他, 功能使用 give pay 1,
        // point 1, hot 1 and ios 0.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getClassName(), "iOS版问题")) {
                iosProblems.add(list.get(i));
            } else if (TextUtils.equals(list.get(i).getClassName(), "功能使用")) {
                pointProblems.add(list.get(i));
            } else if (TextUtils.equals(list.get(i).getClassName(), "支付问题")) {
                payProblems.add(list.get(i));
            } else {
                hotProblems.add(list.get(i));
            }
        }
        ServerProblemBean ios = new ServerProblemBean();
        ServerProblemBean point = new ServerProblemBean();
        ServerProblemBean pay = new ServerProblemBean();
        ServerProblemBean hot = new ServerProblemBean();

        // Display titles are set separately from the strings used for matching above.
        ios.setProblemType("ios版问题");
        ios.setIcon(R.mipmap.icon_ios_p);
        ios.setChildsBeans(iosProblems);

        point.setProblemType("功能使用");
        point.setIcon(R.mipmap.icon_point_p);
        point.setChildsBeans(pointProblems);

        pay.setProblemType("支付问题");
        pay.setIcon(R.mipmap.icon_pay_p);
        pay.setChildsBeans(payProblems);

        hot.setProblemType("热点问题");
        hot.setIcon(R.mipmap.icon_hot_p);
        hot.setChildsBeans(hotProblems);

        // This order fixes the outer positions 0 to 3 that the adapter's click listener reports;
        // all four groups are added even when empty.
        this.data.add(ios);
        this.data.add(point);
        this.data.add(pay);
        this.data.add(hot);
    }

    protected List<ServerProblemBean.ChildsBean> getSearchData() {
        return searchData;
    }

    protected List<ServerProblemBean> getData() {
        return data;
    }
}
