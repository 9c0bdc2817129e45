/*
 * Drives the chapter list screen: setAdapter binds an adapter over the model's flat list,
 * setOnListener turns a row tap into an answer-card launch, and pointMustData fetches the chapter
 * tree and switches between the list and the empty view. setAdapter must run before the other two,
 * because both use the adapter field it creates.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.PointMustBean;
import com.elranix.yikaobaodian.main.bank.pointmust.adapter.PointMustListAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class PointMustListPresenter extends BasePresenter {

    private PointMustListActivity mContext;
    private PointMustListModel mModel;
    private PointMustListAdapter adapter;

    public PointMustListPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PointMustListActivity) mContext;
        mModel = new PointMustListModel(mContext);
    }

    @Override
    public void setAdapter() {
        mContext.tvTitle.setText(mContext.getString(R.string.point_must));
        adapter = new PointMustListAdapter(mModel.getData());
        mContext.rvPoint.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rvPoint.setAdapter(adapter);

    }

    @Override
    public void setOnListener() {
        // Rebuilds the ID and title lists from every row in the adapter, not just the tapped one,
        // so the answer card gets the whole chapter sequence plus the tapped position; with rows
        // A, B, C and a tap on B it receives IDs of A, B and C, position 1 and the cptID of B.
        adapter.setListener((view, position) -> {
            // Clearing first stops earlier taps from leaving duplicate entries in the lists.
            mModel.getChapterIDList().clear();
            mModel.getChapterTitle().clear();
            for (PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean in : adapter.getData()) {
                mModel.setListChapterID(in.getID());
                mModel.setListTitle(in.getName());
            }
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            // Title and cptID are read from the model list by position while the lists come from
            // the adapter's data, so both must hold the same rows in the same order.
            intent.putExtra("title", mModel.getData().get(position).getName());
            intent.putExtra("examType", "zdbst");
            // examType, index and location are fixed for this source; index stays 0 whichever row
            // was tapped, and the tapped row travels as position.
            intent.putExtra("index", 0);
            intent.putExtra("cptID", mModel.getData().get(position).getID());
            intent.putIntegerArrayListExtra("chapterIDList", mModel.getChapterIDList());
            intent.putStringArrayListExtra("titleList", mModel.getChapterTitle());
            intent.putExtra("position", position);
            intent.putExtra("location", mContext.getString(R.string.point_must));
            mContext.nextActivity(intent, false);
        });
    }


    /**
     * 核心金题卷章节数据
     */
    public void pointMustData() {
        // The loading dialog is dismissed first in both callbacks, so every outcome closes it.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("appEName", loginBean.getAppEName());
        params.put("sourceName", "核心金题卷");
        params.put("guid", loginBean.getGuid());

        ExaReq.getInstance().getService(ExaApi.class).pointMustData(params)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PointMustBean>>() {
            @Override
            public void onSuccess(BaseBean<PointMustBean> chapterBeanBaseBean) {
                dialog.dismiss();
                // Status 200 fills the list, 401 logs the user out, and any other status shows the
                // server's message.
                if (chapterBeanBaseBean.getStatus() == 200) {
                    mModel.setData(chapterBeanBaseBean.getData());
                    // An empty flattened result, such as a tree whose second-level nodes have no
                    // children, shows the empty view and hides the list.
                    if (mModel.getData() == null || mModel.getData().size() == 0) {
                        mContext.llEmpty.setVisibility(View.VISIBLE);
                        mContext.rvPoint.setVisibility(View.GONE);
                        return;
                    }
                    mContext.llEmpty.setVisibility(View.GONE);
                    mContext.rvPoint.setVisibility(View.VISIBLE);
                    adapter.setNewData(mModel.getData());
                } else if (chapterBeanBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, chapterBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dialog.dismiss();
                Log.e(TAG, "获取章节目录数据" + e.toString());
                ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
            }
        }));
    }
}
