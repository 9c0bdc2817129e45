package com.elranix.yikaobaodian.base;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the presenters. On creation it loads the signed-in user ("userInfo"), the module
 * rights ("moduleInfoX") and the price list ("PayList") from SPUtils, the same keys BaseFragment
 * and the interview module read.
 */
public abstract class BasePresenter {
    protected String TAG = this.getClass().getSimpleName();
    private Activity mContext;
    /**
     * Static, so every presenter shares one value. Each new presenter overwrites it with the
     * currently stored user.
     */
    public static LoginBean loginBean;
    public ModuleInfoXBean moduleInfoX;
    /**
     * The constructor replaces this empty list with whatever SPUtils returns for "PayList".
     */
    public List<PayListBean> payListBeans = new ArrayList<>();

    public BasePresenter(Activity context) {
        this.mContext = context;
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        moduleInfoX = SPUtils.getInstance().getData(mContext, "moduleInfoX", ModuleInfoXBean.class);
        payListBeans = SPUtils.getInstance().getDataList(mContext, "PayList", PayListBean.class);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 1.0 opaque, 0.0 fully transparent; applied to the whole activity window
     */
    protected void setBackgroundAlpha(float bgAlpha) {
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
