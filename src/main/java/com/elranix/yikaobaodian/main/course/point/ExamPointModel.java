/*
 * Holds the book menu for the exam-point screen and the book ID of the last-watched entry, turning
 * the loosely typed catalogue payload into ExamVideoMenuBean objects.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamVideoMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ExamPointModel extends BaseModel {

    private ExamPointActivity mContext;
    private List<ExamVideoMenuBean> menuData = new ArrayList<>();
    private int bookID;

    public ExamPointModel(Activity mContext) {
        super(mContext);
        this.mContext = (ExamPointActivity) mContext;
    }

    List<ExamVideoMenuBean> getMenuData() {
        return menuData;
    }

    protected void setMenuData(Object result) {
        menuData.clear();
        // The untyped result is written back to JSON with the inherited mGson and reparsed as an
        // array, and each element becomes one ExamVideoMenuBean. A payload that is not a JSON
        // array makes getAsJsonArray throw.
        JsonArray arry = new JsonParser().parse(mGson.toJson(result)).getAsJsonArray();

        for (JsonElement jsonElement : arry) {
            menuData.add(mGson.fromJson(jsonElement, ExamVideoMenuBean.class));
        }
    }

    int getBookID() {
        return this.bookID;
    }

    protected void setBookID(int bookID) {
        this.bookID = bookID;
    }
}
