/*
 * Keeps the module list for the interview-defense screen and gives each recognised module its icon
 * pair before storing the list.
 */
package com.fenvatec.interdefend.ui;

import android.app.Activity;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.InterViewBean;

import java.util.ArrayList;
import java.util.List;

public class InterviewDefenseModel extends BaseModel {

    private InterviewDefenseActivity mContext;
    private List<InterViewBean> mList = new ArrayList<>();


    /**
     * The cast throws ClassCastException unless the given Activity is an InterviewDefenseActivity.
     */
    public InterviewDefenseModel(Activity mContext) {
        super(mContext);
        this.mContext = (InterviewDefenseActivity) mContext;

    }

    /**
     * mData must not be null; names outside the three cases keep whatever images they already had.
     */
    public void setData(List<InterViewBean> mData) {
        for (InterViewBean bean : mData){
            switch (bean.getName()){
                case "面试准备":
                    bean.setImage(R.mipmap.icon_interview1);
                    bean.setImageMore(R.mipmap.icon_interview_more1);
                    break;
                case "面试模拟":
                    bean.setImage(R.mipmap.icon_interview3);
                    bean.setImageMore(R.mipmap.icon_interview_more3);
                    break;
                case "答题练习":
                    bean.setImage(R.mipmap.icon_interview2);
                    bean.setImageMore(R.mipmap.icon_interview_more2);
                    break;
            }
        }

        // Clearing and refilling keeps the same list instance, so an adapter built on getData()
        // sees the new items.
        mList.clear();
        mList.addAll(mData);
    }

    public List<InterViewBean> getData(){
        return mList;
    }

}
