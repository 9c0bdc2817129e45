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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class W_DetailModel extends BaseModel implements W_DetailContract.Model {

    private W_DetailActivity mContext;
    private int count = 0;//总条数
    private int maxPage;//总页数
    private List<ExamTestBean.TestBean.StyleItemsBean> styleItemsData;
    private List<ExamTestBean.InfoBean> infoData;
    private List<CatalogBean> menuData;
    private String examHistoryID;
    private ExamTestBean examData;
    private ExamTestBean.InfoBean infoBean;

    public W_DetailModel(Activity context) {
        super(context);
        // The context must be a W_DetailActivity, or this cast throws.
        mContext = (W_DetailActivity) context;
        styleItemsData = new ArrayList<>();
        infoData = new ArrayList<>();
        menuData = new ArrayList<>();
    }

    @Override
    public int getMaxPage() {
        return maxPage;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setData(ExamTestBean result) {
        count = result.getCount();
        // Pages hold 50 items each, and a partial last page adds one page. For example, 120 items
        // gives 2.4, so 3 pages; 100 items gives exactly 2 pages.
        if (div((double) count, 50.0, 1) > 1) {
            if (count % 50 != 0) {
                maxPage = count / 50 + 1;
            } else {
                maxPage = count / 50;
            }
        } else {
            maxPage = count % 50 != 0 ? count / 50 + 1 : count / 50;
        }
        // The same list instances are cleared and refilled, so callers holding a reference from
        // getData or getInfoData see the new contents.
        styleItemsData.clear();
        infoData.clear();
        examData = result;
        examHistoryID = result.getExamHistoryID();
        if (result.getTest() != null) {
            if (result.getTest().getStyleItems() != null) {
                styleItemsData.addAll(result.getTest().getStyleItems());
            }
        }
        // If parsing fails, infoData keeps only the elements added before the failure.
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
        // The "全部" entry is always at index 0, ahead of the given catalog.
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
        for (ExamTestBean.InfoBean infoDatum : infoData) {
            if (infoDatum.getAllTestID() == allTestID) {
                infoBean = infoDatum;
            }
        }
        return infoBean;
    }

    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString keeps the short decimal form, so 0.1 stays exactly 0.1. A zero v2 makes
        // divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
