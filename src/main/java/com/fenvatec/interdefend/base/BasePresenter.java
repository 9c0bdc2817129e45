/*
 * Base for presenters: the constructor reads the saved login, module and pay-list data from
 * SPUtils for the given activity, and subclasses supply setAdapter and setOnListener.
 */
package com.fenvatec.interdefend.base;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.fenvatec.interdefend.bean.LoginBean;
import com.fenvatec.interdefend.bean.ModuleInfoXBean;
import com.fenvatec.interdefend.bean.PayListBean;
import com.fenvatec.interdefend.net.Constants;
import com.fenvatec.interdefend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public abstract  class BasePresenter {
    protected String TAG = this.getClass().getSimpleName();
    private Activity mContext;
    /**
     * Static, so one value is shared by every presenter, and each new presenter overwrites it with
     * the latest saved value.
     */
    public static LoginBean loginBean;
    public ModuleInfoXBean moduleInfoX;
    public List<PayListBean> payListBeans = new ArrayList<>();

    public BasePresenter(Activity context){
        this.mContext = context;
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        moduleInfoX = SPUtils.getInstance().getData(mContext,"moduleInfoX",ModuleInfoXBean.class);
        // Replaces the empty list assigned at the field declaration.
        payListBeans = SPUtils.getInstance().getDataList(context, Constants.PayList, PayListBean.class);
        initNetWork();
    }

    /**
     *初始化
     */
    private void initNetWork() {

    }

    /**
     * Activity的结果回调
     */
    public void setActivityResult(int requestCode, int resultCode, Intent data){

    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        // alpha ranges from 0.0 (fully transparent) to 1.0 (opaque); for example, 0.5f makes the
        // whole activity window half transparent, and 1.0f restores it.
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    /**
     * 设置适配器
     */
    public abstract void setAdapter();

    /**
     * 设置监听
     */
    public abstract void setOnListener();
}
