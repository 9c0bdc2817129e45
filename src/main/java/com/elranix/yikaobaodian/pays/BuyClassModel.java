/*
 * Sorts the price list returned for course purchase into two lists: courses to show for purchase,
 * and VIP courses. setData must run first; it clears and refills both lists. The two getters then
 * return those same list objects. The purchase list keeps only entries that are not hidden, are
 * enabled, and whose verName is not on a fixed exclusion list. It also reads any labels from each
 * entry's verJson and marks entries that carry a trial label. getOpenVnOrder scans the purchase
 * list for the highest vnOrder among VIP entries.
 */
package com.elranix.yikaobaodian.pays;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.PayListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购买课程数据处理类
 */

public class BuyClassModel extends BaseModel {
    /**
     * The constructor casts its argument, so passing any Activity other than BuyClassActivity
     * throws ClassCastException.
     */
    BuyClassActivity mContext;
    private List<PayListBean> data = new ArrayList<>();
    private List<PayListBean> vipClassData = new ArrayList<>();
    /**
     * Kept between calls to getOpenVnOrder, so the value it returns can rise but never fall.
     */
    private int openVnOrder = 0;

    public BuyClassModel(Activity mContext) {
        super(mContext);
        this.mContext = (BuyClassActivity) mContext;
    }

    /**
     * Both lists are cleared first, so each call replaces the previous result instead of adding to
     * it.
     */
    protected void setData(List<PayListBean> result) {
        data.clear();
        vipClassData.clear();
        for (PayListBean payListBean : result) {
            // An entry is kept only if buyListHide is 0, enable is 1 and verName matches none of
            // the names below; TextUtils.equals also handles a null verName.
            if (payListBean.getBuyListHide() == 0 && payListBean.getEnable() == 1 && !TextUtils.equals(payListBean.getVerName(),"影像高手") && !TextUtils.equals(payListBean.getVerName(),"影像高手高高手") && !TextUtils.equals(payListBean.getVerName(),"临床病例")
                    && !TextUtils.equals(payListBean.getVerName(),"病例精讲班") && !TextUtils.equals(payListBean.getVerName(),"用药指南") && !TextUtils.equals(payListBean.getVerName(),"医学检验")
                    && !TextUtils.equals(payListBean.getVerName(), "影像图鉴") && !TextUtils.equals(payListBean.getVerName(), "临床路径") && !TextUtils.equals(payListBean.getVerName(), "疾病知识")
                    && !TextUtils.equals(payListBean.getVerName(),"医学名词") && !TextUtils.equals(payListBean.getVerName(),"诊断助手") && !TextUtils.equals(payListBean.getVerName(),"中医助手")
                    && !TextUtils.equals(payListBean.getVerName(),"手术操作") && !TextUtils.equals(payListBean.getVerName(),"护理助手") && !TextUtils.equals(payListBean.getVerName(),"经典病例")
                    && !TextUtils.equals(payListBean.getVerName(),"用药助手") && !TextUtils.equals(payListBean.getVerName(),"医学公式") && !TextUtils.equals(payListBean.getVerName(),"心电助手")) {
                //包班的判断 -- 如果verJson不为空，然后解析json数据中的vnLabel来代表包班对应的科目
                String verJson = payListBean.getVerJson();
                // A null or empty verJson sets showST to false; a non-empty verJson without
                // vnLabel leaves showST unchanged.
                if (null != verJson && verJson.length()>0){
                    // Gson parses the JSON object into a Map; a string that is not a JSON object
                    // would throw here.
                    Map<String,Object> map= mGson.fromJson(verJson, Map.class);
                    if (map.containsKey("vnLabel")){
                        // The vnLabel value is turned back into JSON and parsed again as a list of
                        // strings, so {"vnLabel":["试听","内科"]} gives ["试听","内科"].
                        String vnLabel = mGson.toJson(map.get("vnLabel"));
                        List<String> labelList = mGson.fromJson(vnLabel, new TypeToken<ArrayList<String>>(){}.getType());
                        if (labelList.contains("试听")){
                            payListBean.setShowST(true);
                            // remove deletes only the first "试听", so the example above ends as
                            // ["内科"] with showST set to true.
                            labelList.remove("试听");//去除试听字段
                        }else {
                            payListBean.setShowST(false);
                        }
                        payListBean.setLabelList(labelList);
                    }
                }else {
                    payListBean.setShowST(false);
                }
                data.add(payListBean);
            }
            //会员课程
            if (payListBean.getIsVip() == 1) {
                vipClassData.add(payListBean);
            }
        }
    }


    /**
     * Returns the live list, so callers see the next setData refill and any changes they make
     * affect this model.
     */
    protected List<PayListBean> getVipClassData() {
        return vipClassData;
    }

    protected List<PayListBean> getData() {
        return data;
    }

    /**
     * 返回列表中会员课程的最大vnOrder
     */
    protected int getOpenVnOrder(){
        // Only entries in data are scanned, not vipClassData; if data has no VIP entry on the
        // first call, the result is 0.
        for (PayListBean payListBean : data) {
            if (payListBean.getIsVip() == 1 && (payListBean.getVnOrder() > openVnOrder)) {
                openVnOrder = payListBean.getVnOrder();
            }
        }
        return openVnOrder;
    }
}
