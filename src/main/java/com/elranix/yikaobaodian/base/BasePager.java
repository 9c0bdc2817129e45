/*
 * Base for a page that is not a fragment: the constructor stores the activity, loads the saved
 * user info and then builds the root view through initView, which getRoot returns.
 */
package com.elranix.yikaobaodian.base;

import android.view.View;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.utils.SPUtils;

public abstract class BasePager {
    protected BaseActivity mContext;
    private View root;

    protected LoginBean loginBean;
    protected String TAG = this.getClass().getSimpleName();


    //基本，初始化上下文和view root对象
    public BasePager(BaseActivity mContext) {
        this.mContext = mContext;


        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        // initView runs inside the base constructor, before any subclass field initializers, so
        // those fields are still at their defaults when it runs.
        root = initView();
    }


    protected abstract View initView();

    public void initData() {

    }

    public View getRoot() {
        return root;
    }


    public abstract void notifyDataChange();
}
