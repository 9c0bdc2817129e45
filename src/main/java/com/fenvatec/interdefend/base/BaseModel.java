package com.fenvatec.interdefend.base;

import android.app.Activity;

/**
 * Base for the models behind the presenters. Each model declares its own data accessors (their
 * types differ from T in some models), so none are fixed here.
 *
 * @param <T> type of the items the model holds
 */
public abstract class BaseModel<T> {
    protected String TAG = this.getClass().getSimpleName();

    public BaseModel(Activity context) {
    }
}
