/*
 * Keeps the purchasable versions from the price list that the get-paper dialog can name. setData
 * filters the server list and turns each kept entry's JSON string into a label list, which
 * PointMustPresenter later scans for the core paper label.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.PayListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PointMustModel extends BaseModel {

    private PointMustActivity mContext;
    private List<PayListBean> data = new ArrayList<>();


    public PointMustModel(Activity mContext) {
        super(mContext);
        this.mContext = (PointMustActivity) mContext;
    }

    protected List<PayListBean> getData() {
        return data;
    }

    /**
     * An entry is dropped when it is hidden from the buy list (buyListHide not 0), not enabled
     * (enable not 1), or its version name equals one of the fixed names below; the rest are kept
     * in server order.
     */
    protected void setData(List<PayListBean> result) {
        // Clearing first makes each response replace the previous list rather than add to it.
        data.clear();
        for (PayListBean payListBean : result) {
            if (payListBean.getBuyListHide() != 0 || payListBean.getEnable() != 1) {
                continue;
            }
            if ("影像高手".equals(payListBean.getVerName()) || "影像高手高高手".equals(payListBean.getVerName()) || "临床病例".equals(payListBean.getVerName())) {
                continue;
            }
            if ("病例精讲班".equals(payListBean.getVerName())) {
                continue;
            }
            if ("用药指南".equals(payListBean.getVerName()) || "医学检验".equals(payListBean.getVerName()) || "影像图鉴".equals(payListBean.getVerName()) ||
                    "临床路径".equals(payListBean.getVerName()) || "疾病知识".equals(payListBean.getVerName()) || "医学名词".equals(payListBean.getVerName())) {
                continue;
            }
            if ("诊断助手".equals(payListBean.getVerName()) || "中医助手".equals(payListBean.getVerName()) || "手术操作".equals(payListBean.getVerName())) {
                continue;
            }
            if ("护理助手".equals(payListBean.getVerName()) || "经典病例".equals(payListBean.getVerName()) || "用药助手".equals(payListBean.getVerName())) {
                continue;
            }
            if ("医学公式".equals(payListBean.getVerName()) || "心电助手".equals(payListBean.getVerName())) {
                continue;
            }
            // verJson is parsed as a generic map; when it has a vnLabel entry, that value is
            // written back to JSON and reparsed as a string list, so an array such as ["a","b"]
            // becomes the label list. Entries without verJson or vnLabel get no label list set
            // here.
            String verJson = payListBean.getVerJson();
            if (verJson != null && verJson.length() > 0) {
                Map<String, Object> vnCodeMap = mGson.fromJson(verJson, Map.class);
                if (vnCodeMap.containsKey("vnLabel")) {
                    String textLabel = mGson.toJson(vnCodeMap.get("vnLabel"));
                    List<String> labelList = mGson.fromJson(textLabel, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    payListBean.setLabelList(labelList);
                }
            }
            data.add(payListBean);
        }

    }

}
