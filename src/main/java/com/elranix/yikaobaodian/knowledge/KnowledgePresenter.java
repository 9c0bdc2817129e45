/*
 * Loads the knowledge points of one chapter and turns them into ViewPager pages. The constructor
 * reads the chapter and subject IDs from the launching intent. getKnowledge posts those IDs with
 * the login's appID and guid. On a 200 status it stores the list in the model and calls
 * setAdapter, which builds one KnowledgePager per point. setOnListener wires the activity's back,
 * previous and next controls, and this class reads those bound views directly. A 401 status logs
 * the user out, and any other status shows the server's message.
 */
package com.elranix.yikaobaodian.knowledge;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.base.VpAdapter;
import com.elranix.yikaobaodian.entity.KnowledgeBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgePresenter extends BasePresenter implements KnowledgeContract.Presenter {

    public KnowledgeModel mModel;
    private KnowledgeActivity mContext;
    private VpAdapter adapter ;
    private List<BasePager> basePagers = new ArrayList<>();
    private int index;
    private int menuID;
    private int subjectID;

    public KnowledgePresenter(Activity mContext) {
        super(mContext);
        // The cast ties this presenter to KnowledgeActivity; passing any other Activity throws
        // ClassCastException here.
        this.mContext = (KnowledgeActivity)mContext;
        mModel = new KnowledgeModel(this.mContext);
        // Both IDs fall back to 0 when the launching intent lacks the extra.
        menuID = mContext.getIntent().getIntExtra("menuID",0);//知识章节ID
        subjectID = mContext.getIntent().getIntExtra("subjectID",0);//科目ID
    }

    @Override
    public void setAdapter (){
        mContext.tvTitle.setText(mContext.getIntent().getStringExtra("title"));//章节名
        //知识点集合
        basePagers.clear();
        // An empty list shows a toast and finishes the activity; with zero points the loop below
        // adds no pages.
        if (null == mModel.getData() || mModel.getData().size() == 0){
            ToastUtil.centerToast(mContext,"未查询到知识点！");
            mContext.finish();
        }
        for (int i = 0; i < mModel.getData().size(); i++) {
            // Each page receives its 1-based number and the list size for its counter.
            KnowledgePager pager = new KnowledgePager(mContext,i + 1,mModel.getData().size(), mModel.getData().get(i));
            basePagers.add(pager);
            index = i;
            // Every page gets the same feedback handler, which only shows a toast.
            pager.setListener(view -> {
                ToastUtil.centerToast(mContext, "考点有误");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        adapter = new VpAdapter(basePagers);//创建适配器
        mContext.vpPager.setAdapter(adapter);//给viewpage设置适配器
        // Rebuilding always starts at the first point.
        mContext.vpPager.setCurrentItem(0);
    }

    @Override
    public void setOnListener () {
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.tvUp.setOnClickListener(view -> {
            // Previous stops at index 0, so the pager is never asked for position -1.
            if (mContext.vpPager.getCurrentItem() > 0) {
                mContext.vpPager.setCurrentItem(mContext.vpPager.getCurrentItem() - 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.tvNext.setOnClickListener(view -> {
            if (mContext.vpPager.getCurrentItem() < mModel.getData().size()){
                mContext.vpPager.setCurrentItem(mContext.vpPager.getCurrentItem() + 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void getKnowledge() {
        // The loading dialog is dismissed in both onSuccess and onFailure, so it closes whatever
        // the outcome.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);//加载提示
        Map<String, Object> map = new HashMap<>();
        map.put("appID",loginBean.getAppID());
        map.put("guid",loginBean.getGuid());
        map.put("menuID",menuID);//知识章节ID
        // isSumEp is sent as a fixed 0.
        map.put("isSumEp",0);
        map.put("subjectID",subjectID);//科目ID
        //请求获取知识点
        ExaReq.getInstance().getService(ExaApi.class).testKnowledge(map)
                .compose(ExaReq.getInstance().applySchedulers(
                        new BaseObserver<BaseBean<List<KnowledgeBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<KnowledgeBean>> data) {
                                dialog.dismiss();
                                if (data.getStatus() == 200) {
                                    // setAdapter must follow setData because it builds the pages
                                    // from the model's list.
                                    mModel.setData(data.getData());//知识点数据
                                    setAdapter();
                                } else if (data.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext,data.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // Network errors are logged and shown to the user.
                                dialog.dismiss();
                                Log.e(TAG, "获取试题错误：" + e.toString());
                                ToastUtil.centerToast(mContext, "获取知识点失败！");
                            }
                        }));
    }
}
