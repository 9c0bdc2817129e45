package com.elranix.yikaobaodian.base;

import android.app.Activity;

import com.google.gson.Gson;

/**
 * Base for the models behind the presenters: a Gson and the log tag. Subclasses keep the
 * activity themselves when they need it.
 * Each model declares its own data accessors, so none are fixed here.
 *
 * @param <T> type of the items the model holds
 */
public abstract class BaseModel<T> {
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Read by presenters in other packages to (de)serialize request maps and replies.
     */
    public Gson mGson;

    public BaseModel(Activity context) {
        this.mGson = new Gson();
    }
}
