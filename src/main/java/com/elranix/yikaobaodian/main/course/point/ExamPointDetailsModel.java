/*
 * Converts raw catalogue responses into typed beans for the details presenter. A menu array
 * becomes ExamVideoMenuBean entries, and a video-list object supplies ExamVideoListBean children
 * and the VIP flag. The two lists are created once and only ever cleared and refilled, so any
 * holder of them sees each new response.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.ExamVideoMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ExamPointDetailsModel extends BaseModel {

    private ExamPointDetailsActivity mContext;
    private List<ExamVideoMenuBean> menuData = new ArrayList<>();
    private List<ExamVideoListBean.ChildsBean> videoLists = new ArrayList<>();
    private int isVip;
    private int nameID;

    public ExamPointDetailsModel(Activity context) {
        super(context);
        mContext = (ExamPointDetailsActivity) context;
    }

    protected void setMenuData(Object result) {
        menuData.clear();
        // The result arrives as an untyped object, so it is serialised back to JSON and parsed as
        // an array; a payload that is not an array makes getAsJsonArray throw.
        JsonArray arry = new JsonParser().parse(mGson.toJson(result)).getAsJsonArray();
        for (JsonElement jsonElement : arry) {
            menuData.add(mGson.fromJson(jsonElement, ExamVideoMenuBean.class));
        }
    }

    protected void setListData(Object result) {
        videoLists.clear();
        ExamVideoListBean examVideoListBean = mGson.fromJson(mGson.toJson(result), ExamVideoListBean.class);
        // isVip changes only when list data arrives.
        isVip = examVideoListBean.getIsVip();
        videoLists.addAll(examVideoListBean.getChilds());
    }

    List<ExamVideoListBean.ChildsBean> getListData() {
        return videoLists;
    }

    List<ExamVideoMenuBean> getMenuData() {
        return menuData;
    }

    protected int getIsVip() {
        return isVip;
    }

    protected void setNameID(int nameID) {
        this.nameID = nameID;
    }

    protected int getNameID() {
        return nameID;
    }
}
