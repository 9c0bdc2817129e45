/*
 * Model for the update log screen; it only passes the activity to BaseModel.
 */
package com.elranix.yikaobaodian.update;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;

public class UpdateLogModel extends BaseModel {
    private UpdateLogActivity mContext;

    public UpdateLogModel(Activity mContext) {
        super(mContext);
    }
}
