/*
 * Keeps the menu entries, the PDF address and the chosen chapter for SprintTwoPresenter. The
 * setters and getters store and return single values, and the menu list is rebuilt from each
 * server result.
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

public class SprintTwoModel extends BaseModel {
    private List<SprintMenuBean> menuData = new ArrayList<>();
    private SprintTwoActivity mContext;
    private String pdfPath;
    private String chapterID;

    public SprintTwoModel(Activity mContext) {
        super(mContext);
        this.mContext = (SprintTwoActivity) mContext;
    }

    /**
     * menuJson holds the array as text, so it is parsed again before each element is mapped to a
     * SprintMenuBean; a two-object array gives two entries. The clear makes each load replace the
     * list. A result without menuJson throws, because get returns null.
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
