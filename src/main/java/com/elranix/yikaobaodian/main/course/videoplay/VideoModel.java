/*
 * Holds the video screen's list data. setVideoData turns a loosely typed response into beans by
 * writing it back to JSON with mGson and reading it again, picking the parse path by an integer
 * type code, and setTeacherData copies a teacher list. The getters return the live lists, and
 * every refill clears and reloads that same instance, so a held reference sees the new contents.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.TeacherBean;

import java.util.ArrayList;
import java.util.List;

public class VideoModel extends BaseModel implements VideoContract.Model {

    /**
     * Filled by types 6, 2, 7 and 34; whichever of those runs last decides the contents.
     */
    private List<FreeVideoBean> freeData = new ArrayList<>();
    /**
     * Filled only by type 1, with exam-point child beans.
     */
    private List<ExamVideoListBean.ChildsBean> kdjjData = new ArrayList<>();
    private List<TeacherBean.TeacherListBean> teacherData = new ArrayList<>();

    public VideoModel(Activity context) {
        super(context);
    }

    /**
     * Any other type code returns without touching any list. If entity's JSON is not the expected
     * shape, getAsJsonArray or getAsJsonObject throws after the target list has already been
     * cleared.
     */
    @Override
    public void setVideoData(Object entity, int type) {
        // 结果为数组
        if (type == 6) {
            freeData.clear();
            JsonArray arry = new JsonParser().parse(mGson.toJson(entity)).getAsJsonArray();
            for (JsonElement info : arry) {
                FreeVideoBean courseBean = mGson.fromJson(info, FreeVideoBean.class);
                freeData.add(courseBean);
            }
        }
        // 结果为考点数组
        else if (type == 1) {
            kdjjData.clear();
            JsonArray arry = new JsonParser().parse(mGson.toJson(entity)).getAsJsonArray();
            for (JsonElement info : arry) {
                ExamVideoListBean.ChildsBean courseBean = mGson.fromJson(info, ExamVideoListBean.ChildsBean.class);
                kdjjData.add(courseBean);
            }
        } // 结果为对象, 列表在 data 字段中
        else if (type == 2 || type == 7) {
            freeData.clear();
            JsonObject obj = new JsonParser().parse(mGson.toJson(entity)).getAsJsonObject();
            // The array sits under the object's data field; it is serialized and parsed once more
            // before being read as an array.
            JsonArray arry = new JsonParser().parse(mGson.toJson(obj.get("data"))).getAsJsonArray();
            for (JsonElement info : arry) {
                FreeVideoBean freeBean = mGson.fromJson(info, FreeVideoBean.class);
                freeData.add(freeBean);
            }
        }
        else if (type == 34) {
            freeData.clear();
            JsonObject obj = new JsonParser().parse(mGson.toJson(entity)).getAsJsonObject();
            JsonArray arry = new JsonParser().parse(mGson.toJson(obj.get("data"))).getAsJsonArray();
            for (JsonElement info : arry) {
                FreeVideoBean freeBean = mGson.fromJson(info, FreeVideoBean.class);
                freeData.add(freeBean);
            }
        }
    }

    @Override
    public List<FreeVideoBean> getFreeData() {
        return freeData;
    }

    @Override
    public void setTeacherData(TeacherBean entity) {
        // Replaces contents in place rather than swapping the list, so earlier getTeacherData
        // results stay current.
        teacherData.clear();
        teacherData.addAll(entity.getTeacherList());
    }

    @Override
    public List<TeacherBean.TeacherListBean> getTeacherData() {
        return teacherData;
    }
}
