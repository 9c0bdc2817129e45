/*
 * Holds the filtered package list that ComputerTestPresenter reads to name packages carrying the
 * computer-test label. setData replaces the list with server results and keeps only visible,
 * enabled packages whose version name is outside a fixed exclusion list. It also copies any
 * vnLabel array in a package's JSON into that package's label list. getData returns the same list
 * instance.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.PayListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：机考指南数据中心
 */
public class ComputerTestModel extends BaseModel {

    private ComputerTestActivity mContext;

    /**
     * The same list object is kept for the model's lifetime; setData clears and refills it instead
     * of replacing it, so callers holding it see the new contents.
     */
    private List<PayListBean> data = new ArrayList<>();

    protected List<PayListBean> getData() {
        return data;
    }

    public ComputerTestModel(Activity mContext) {
        super(mContext);
        this.mContext = (ComputerTestActivity) mContext;
    }

    protected void setData(List<PayListBean> bean) {
        // Clearing first means a repeated price-list response replaces the old entries instead of
        // adding duplicates.
        data.clear();
        for (PayListBean payListBean : bean) {
            // A package is kept only when getBuyListHide is 0, getEnable is 1 and its version name
            // matches none of the listed names. For example, hide 0, enable 1 and an unlisted name
            // is kept, while hide 1 drops the package whatever its name.
            if (payListBean.getBuyListHide() == 0 && payListBean.getEnable() == 1 &&
                    !TextUtils.equals(payListBean.getVerName(), "影像高手") &&
                    !TextUtils.equals(payListBean.getVerName(), "影像高手高高手") &&
                    !TextUtils.equals(payListBean.getVerName(), "临床病例") &&
                    !TextUtils.equals(payListBean.getVerName(), "病例精讲班") &&
                    !TextUtils.equals(payListBean.getVerName(), "用药指南") &&
                    !TextUtils.equals(payListBean.getVerName(), "医学检验") &&
                    !TextUtils.equals(payListBean.getVerName(), "影像图鉴") &&
                    !TextUtils.equals(payListBean.getVerName(), "临床路径") &&
                    !TextUtils.equals(payListBean.getVerName(), "疾病知识") &&
                    !TextUtils.equals(payListBean.getVerName(), "医学名词") &&
                    !TextUtils.equals(payListBean.getVerName(), "诊断助手") &&
                    !TextUtils.equals(payListBean.getVerName(), "中医助手") &&
                    !TextUtils.equals(payListBean.getVerName(), "手术操作") &&
                    !TextUtils.equals(payListBean.getVerName(), "护理助手") &&
                    !TextUtils.equals(payListBean.getVerName(), "经典病例") &&
                    !TextUtils.equals(payListBean.getVerName(), "用药助手") &&
                    !TextUtils.equals(payListBean.getVerName(), "医学公式") &&
                    !TextUtils.equals(payListBean.getVerName(), "心电助手")) {
                //对VerJson进行判断
                String verJson = payListBean.getVerJson();
                if (verJson != null && verJson.length() > 0) {
                    Map<String, Object> map = mGson.fromJson(verJson, Map.class);
                    if (map.containsKey("vnLabel")) {
                        // Round-trips the vnLabel value through JSON so Gson can rebuild it as a
                        // list of strings; packages without vnLabel keep whatever label list they
                        // already had.
                        String json = mGson.toJson(map.get("vnLabel"));
                        List<String> vnLabel = mGson.fromJson(json, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        payListBean.setLabelList(vnLabel);
                    }
                }
                data.add(payListBean);
            }
        }
    }
}
