/*
 * Keeps the state built from the latest exam result: the total count, style items, info entries
 * re-parsed one by one through Gson, and a catalog menu headed by a fixed entry. setData and
 * setMenuData clear and refill the same lists, so the getters return live lists that change on the
 * next call. Page counts and lookups by test ID read this state.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.CatalogBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.ArrayList;
import java.util.List;

public class W_DetailModel extends BaseModel implements W_DetailContract.Model {

    private W_DetailActivity mContext;
    private int count = 0;//总条数
    /**
     * The three lists are created once in the constructor and only cleared and refilled after
     * that, so any reference a caller got earlier reflects later loads.
     */
    private List<ExamTestBean.TestBean.StyleItemsBean> styleItemsData;
    private List<ExamTestBean.InfoBean> infoData;
    private List<CatalogBean> menuData;
    private String examHistoryID;
    private ExamTestBean examData;
    private ExamTestBean.InfoBean infoBean;

    public W_DetailModel(Activity context) {
        super(context);
        // Any Activity other than W_DetailActivity makes this cast throw ClassCastException.
        mContext = (W_DetailActivity) context;
        styleItemsData = new ArrayList<>();
        infoData = new ArrayList<>();
        menuData = new ArrayList<>();
    }

    /**
     * Pages at the given page size; a partial last page adds one page. For example, 120 items at
     * 50 a page gives 3 pages; 100 items gives exactly 2 pages.
     */
    @Override
    public int getMaxPage(int eachPageNum) {
        // An eachPageNum of 0 throws ArithmeticException.
        return count % eachPageNum != 0 ? count / eachPageNum + 1 : count / eachPageNum;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setData(ExamTestBean result) {
        // The count comes from the server result, not from the size of the loaded lists.
        count = result.getCount();
        styleItemsData.clear();
        infoData.clear();
        examData = result;
        examHistoryID = result.getExamHistoryID();
        if (result.getTest() != null) {
            if (result.getTest().getStyleItems() != null) {
                styleItemsData.addAll(result.getTest().getStyleItems());
            }
        }
        // A parsing failure is swallowed: entries added before the failure stay in infoData, and
        // the rest are dropped.
        try {
            Gson GSON = new GsonBuilder().create();

            // 逐个元素重新解析为 InfoBean
            JsonArray arry = new JsonParser().parse(GSON.toJson(result.getInfo())).getAsJsonArray();
            for (JsonElement jsonElement : arry) {
                infoData.add(GSON.fromJson(jsonElement, ExamTestBean.InfoBean.class));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuData(List<CatalogBean> result) {
        menuData.clear();
        // This entry always sits at index 0, so menu positions are one greater than in result. A
        // null result throws only after this entry is added.
        CatalogBean catalogBean = new CatalogBean("全部", null, -1, true);
        menuData.add(catalogBean);
        menuData.addAll(result);
    }

    @Override
    public ExamTestBean getExamData() {
        return examData;
    }

    @Override
    public List<CatalogBean> getMenuData() {
        return menuData;
    }

    @Override
    public List<ExamTestBean.TestBean.StyleItemsBean> getData() {
        return styleItemsData;
    }

    @Override
    public List<ExamTestBean.InfoBean> getInfoData() {
        return infoData;
    }

    public String getExamHistoryID() {
        return examHistoryID;
    }

    public ExamTestBean.InfoBean getInfoBean(int allTestID) {
        infoBean = null;
        // The loop never breaks, so with duplicate IDs the last match wins; with no match it
        // returns null.
        for (ExamTestBean.InfoBean infoDatum : infoData) {
            if (infoDatum.getAllTestID() == allTestID) {
                infoBean = infoDatum;
            }
        }
        return infoBean;
    }
}
