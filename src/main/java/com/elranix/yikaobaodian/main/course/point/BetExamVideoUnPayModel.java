/*
 * Holds the recent-buyer response and turns its user names into congratulation lines: one picked
 * at random for the rotating hint, or all of them as a list.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.HasBetExamVideoBean;

import java.util.ArrayList;
import java.util.List;

public class BetExamVideoUnPayModel extends BaseModel {

    private BetExamVideoUnPayActivity mContext;
    private HasBetExamVideoBean data;

    public HasBetExamVideoBean getData() {
        return data;
    }

    public void setData(HasBetExamVideoBean data) {
        this.data = data;
    }

    public BetExamVideoUnPayModel(Activity context) {
        super(context);
        mContext = (BetExamVideoUnPayActivity) context;
    }

    //轮播文本
    public String getPayPersonal() {
        List<HasBetExamVideoBean.UserListBean> userList = data.getUserList();
        if (userList.isEmpty()) return "";
        // Math.random() is in [0, 1), so with 6 users the product lies in [0, 6) and the cast
        // yields an index from 0 to 5.
        int randomIndex = (int) (Math.random() * userList.size());
        return "恭喜 " + userList.get(randomIndex).getUserName() + " 用户已获取临考点题课";
    }

    /**
     * 获取最新支付用户列表
     */
    public ArrayList<String> getPayUserName() {
        // Returns an empty list rather than null when no response is stored or the response has no
        // users.
        ArrayList<String> mList = new ArrayList<>();
        if (data != null && data.getUserList().size() != 0) {
            for (HasBetExamVideoBean.UserListBean bean : data.getUserList()) {
                mList.add("恭喜 " + bean.getUserName() + " 用户已获取临考点题课");
            }
            return mList;
        } else {
            return mList;
        }
    }
}
