/*
 * Keeps the payment parameters from an order response: setData turns the response data into JSON
 * and stores its "weixinInfo" object as a map, which getWXInfo hands to the presenter to start a
 * WeChat payment.
 */
package com.elranix.yikaobaodian.pays;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;

import java.util.Map;

public class PayInfoModel extends BaseModel {
    private PayInfoActivity mContext;
    private Map<String, String> weiXinInfo;


    public PayInfoModel(Activity mContext) {
        super(mContext);
        this.mContext = (PayInfoActivity) mContext;
    }

    protected void setData(Object o) {
        // Serializing and then re-parsing turns whatever object Gson produced for the response
        // into a JsonObject; data that is not a JSON object makes getAsJsonObject throw.
        JsonObject data = new JsonParser().parse(mGson.toJson(o)).getAsJsonObject();
        // The presenter reads the entries of this map as strings by key.
        weiXinInfo = mGson.fromJson(data.get("weixinInfo").getAsJsonObject(), Map.class);
    }

    protected Map<String, String> getWXInfo() {
        return weiXinInfo;
    }
}
