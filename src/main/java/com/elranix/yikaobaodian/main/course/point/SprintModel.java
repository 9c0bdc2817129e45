/*
 * Holds the sprint menu entries, the PDF address and the selected chapter for SprintActivity's
 * presenter. The menu list is parsed from a server result, and the other setters and getters
 * simply store and return single values.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.SprintMenuBean;

import java.util.ArrayList;
import java.util.List;

public class SprintModel extends BaseModel {

    private List<SprintMenuBean> menuData = new ArrayList<>();
    private SprintActivity mContext;
    private String pdfPath;
    private String chapterID;

    public SprintModel(Activity mContext) {
        super(mContext);
        this.mContext = (SprintActivity) mContext;
    }

    /**
     * The "menuJson" field carries the array as a string, so it is parsed a second time; for
     * example, a value holding two objects yields two SprintMenuBean entries. Clearing first makes
     * a reload replace the list rather than append to it. If the field is missing, get returns
     * null and the next call throws.
     */
    protected void setMenuData(JsonObject result) {
        menuData.clear();
        String s = result.get("menuJson").getAsString();
        JsonArray arry = new JsonParser().parse(s).getAsJsonArray();
        for (JsonElement jsonElement : arry) {
            menuData.add(mGson.fromJson(jsonElement, SprintMenuBean.class));
        }
    }

    protected List<SprintMenuBean> getMenuData() {
        return menuData;
    }

    protected void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    protected String getPdfPath() {
        return pdfPath;
    }

    protected void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    protected String getChapterID() {
        return chapterID;
    }
}
