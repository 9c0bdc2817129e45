/*
 * Keeps the video list screen's data: missed-problem items, either a flat or a two-level video
 * list, and the learning progress. setVideoDataDouble reads an untyped result by turning it into
 * JSON with Gson. It takes the "data" array and the "directoryLevel" number from it and fills only
 * the list that matches. Callers read getLevelType to know which list is current. List setters
 * clear and refill the same list objects.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.entity.VideoLearnProgressBean;

import java.util.ArrayList;
import java.util.List;

class VideoListShowModel extends BaseModel {
    private VideoListShowActivity mContext;


    private List<MissProblemVideoBean.TestBean.StyleItemsBean> missData = new ArrayList<>();
    private List<FreeVideoBean> videoData = new ArrayList<>();
    private List<FreeVideoDoubleBean> videoDoubleData = new ArrayList<>();

    private VideoLearnProgressBean videoLearnBean;

    public VideoListShowModel(Activity mContext) {
        super(mContext);
        this.mContext = (VideoListShowActivity) mContext;
    }

    protected void setMissData(MissProblemVideoBean bean) {
        missData.clear();
        // Only the style items nested under the bean's test part are kept.
        missData.addAll(bean.getTest().getStyleItems());
    }

    protected List<MissProblemVideoBean.TestBean.StyleItemsBean> getMissData() {
        return missData;
    }

    protected void setVideoData(List<FreeVideoBean> bean) {
        videoData.clear();
        videoData.addAll(bean);
    }

    public List<FreeVideoBean> getVideoData() {
        return videoData;
    }

    public void setVideoDataDouble(Object result, int pos) {
        // The result has no static type, so it is serialized and parsed back to reach its fields
        // as a JsonObject.
        JsonObject jsonObject = new JsonParser().parse(mGson.toJson(result)).getAsJsonObject();
        JsonArray arry = new JsonParser().parse(mGson.toJson(jsonObject.get("data"))).getAsJsonArray();
        // The level is stored before either list is filled, so getLevelType matches the list
        // refilled by this call.
        int levelType = new JsonParser().parse(mGson.toJson(jsonObject.get("directoryLevel"))).getAsInt();
        setLevelType(levelType);
        // A level of 1 refills videoData with FreeVideoBean; any other value, e.g. 2, refills
        // videoDoubleData with FreeVideoDoubleBean. The list not chosen keeps its earlier
        // contents.
        if (levelType == 1) {
            videoData.clear();
            for (JsonElement jsonElement : arry) {
                FreeVideoBean bean = mGson.fromJson(jsonElement, FreeVideoBean.class);
                videoData.add(bean);
            }
        }else {
            videoDoubleData.clear();
            for (JsonElement jsonElement : arry) {
                FreeVideoDoubleBean bean = mGson.fromJson(jsonElement, FreeVideoDoubleBean.class);
                videoDoubleData.add(bean);
            }
        }
    }

    public List<FreeVideoDoubleBean> getVideoDataDouble() {
        return videoDoubleData;
    }

    /**
     * 目录类型
     */
    private int levelType = 1;

    /**
     * levelType starts at 1, so the flat list counts as current until a result is parsed.
     */
    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public int getLevelType() {
        return levelType;
    }

    protected void setVideoLearnData(VideoLearnProgressBean bean) {
        // The bean is stored as given; getVideoLearnData returns null until this has been called.
        videoLearnBean = bean;
    }

    public VideoLearnProgressBean getVideoLearnData() {
        return videoLearnBean;
    }


}
