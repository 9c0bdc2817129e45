/*
 * Drives the knowledge list screen by creating the model, setting up the RecyclerView adapter and
 * sending two requests whose results both land in the model. getData loads the items and switches
 * between the list and the empty view, and getTestPre loads the saved chapter. When items are
 * present, each response refreshes the adapter with the items, the VIP flag and the chapter, so
 * the later reply wins. Item taps open the detail screen, except that non-VIP users get a purchase
 * prompt for items past index 4.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;
import com.elranix.yikaobaodian.entity.TestPreBean;
import com.elranix.yikaobaodian.main.bank.adapters.KnowledgeShorthandAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeShorthandPresenter extends BasePresenter {

    private KnowledgeShorthandActivity mContext;
    private KnowledgeShorthandModel mModel;
    private KnowledgeShorthandAdapter mAdapter;

    public KnowledgeShorthandPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (KnowledgeShorthandActivity) mContext;
        // The model lives as long as the presenter, so loaded data carries over across onResume
        // calls.
        mModel = new KnowledgeShorthandModel(mContext);
    }

    @Override
    public void setAdapter() {
        // The adapter starts with the model's empty list and a count of 0, and setNewData supplies
        // real data later.
        mAdapter = new KnowledgeShorthandAdapter(mModel.getData(), mModel.getData().size());
        mContext.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mAdapter.setListener((v, pos) -> {
            SensersAnalyticsUntil.addButton(v,
                    mModel.getData().get(pos).getName());
            // Positions 0 to 4 stay open to everyone; from position 5 on, the VIP flag decides.
            if (pos > 4) {
                if (!moduleInfoX.getKshorthandTest().getIsVip()) {
                    if (payListBeans != null) {
                        Utils.showVip(mContext, "知识脉络速记", payListBeans);
                    }else {
                        SlipDialog.getInstance().doNotVip(mContext, v1 -> {
                            SensersAnalyticsUntil.addButton(v1, "去购买");
                            mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
                        });
                    }
                    // Returning here keeps a locked item from opening the detail screen.
                    return;
                }
            }
            Intent intent = new Intent(mContext, KnowledgeShorthandDetailActivity.class);
            // The whole list goes along with the index, so the detail screen can page through
            // every item.
            intent.putParcelableArrayListExtra("bean", mModel.getData());
            intent.putExtra("position", pos);
            mContext.nextActivity(intent,false);
        });
    }

    public void getData() {
        // Shown before the request and dismissed in both callbacks.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("module", "KshorthandTest");
        map.put("guid", loginBean.getGuid());

        ExaReq.getInstance().getService(ExaApi.class).getKnowledgeShorthand(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<KnowledgeShorthandBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<KnowledgeShorthandBean>> bean) {
                // The loading dialog is dismissed whatever the status.
                dialog.dismiss();
                if (bean.getStatus() == 200) {
                    mModel.setData(bean.getData());
                    if (mModel.getData().size() > 0) {
                        // The chapter may still be -1 here if getTestPre has not replied yet; its
                        // own callback refreshes the adapter again.
                        mAdapter.setNewData(mModel.getData(), mModel.getData().size(), moduleInfoX.getKshorthandTest().getIsVip(),mModel.getPreData());
                        mContext.llEmpty.setVisibility(View.GONE);
                        mContext.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mContext.llEmpty.setVisibility(View.VISIBLE);
                        mContext.recyclerView.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dialog.dismiss();
                mContext.llEmpty.setVisibility(View.VISIBLE);
                // A network failure shows the empty view even if items were loaded before.
                mContext.recyclerView.setVisibility(View.GONE);
                ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
            }
        }));
    }

    public void getTestPre(){
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        // Same type code as KnowledgeShorthandDetailPresenter.setTestPre, sent here as the string
        // "14".
        map.put("siginType", "14");
        map.put("guid", loginBean.getGuid());

        ExaReq.getInstance().getService(ExaApi.class)
                .getTestPre(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<TestPreBean>>() {
            @Override
            public void onSuccess(BaseBean<TestPreBean> bean) {
                if (bean.getStatus() == 200) {
                    mModel.setPreData(bean.getData().getTestJson().getChapter());
                    // Skipped while the list is empty; getData passes the stored chapter when its
                    // items arrive.
                    if (mModel.getData().size() > 0) {
                        mAdapter.setNewData(mModel.getData(), mModel.getData().size(), moduleInfoX.getKshorthandTest().getIsVip(),mModel.getPreData());
                    }
                } else if (bean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }
}
