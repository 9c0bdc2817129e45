/*
 * Holds the question types for the count step. setData refills the single list instance that
 * getData returns, so anyone holding that list sees each new response.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;

import java.util.ArrayList;
import java.util.List;

public class VolumeModel extends BaseModel {

    private List<ConfigStyleBean> data = new ArrayList<>();

    private MockConfigActivity mContext;

    public VolumeModel(Activity context) {
        super(context);
    }

    protected void setData(List<ConfigStyleBean> list) {
        // Cleared and refilled rather than reassigned, so references handed out earlier stay
        // current.
        data.clear();
        data.addAll(list);
    }

    protected List<ConfigStyleBean> getData() {
        return data;
    }
}
