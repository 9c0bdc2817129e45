/*
 * Base for pages held in a ViewPager: the constructor loads the saved login data and builds the
 * page view once through initView, and getRoot then returns that view.
 */
package com.fenvatec.interdefend.base;

import android.view.View;

import com.fenvatec.interdefend.bean.LoginBean;
import com.fenvatec.interdefend.utils.SPUtils;

/**
 * ViewPager的base
 **/
public abstract class BasePager {
    protected BaseActivity mContext;
    private View root;
    protected String TAG = this.getClass().getSimpleName();
    protected LoginBean loginBean;
    public BasePager(BaseActivity mContext) {
        this.mContext = mContext;
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        // initView is called from the constructor, so a subclass override runs before the
        // subclass's own fields are initialised.
        root = initView();
    }

    /**
     * 初始化控件
     */
    protected abstract View initView();

    /**
     * 初始化数据
     */
    public void initData(){

    }


    /**
     * 每个界面都有一个布局
     */
    public View getRoot() {
        return root;
    }

    /**
     * 数据改变刷新adapter通知UI改变
     */
    public abstract void notifyDataChange();
}
