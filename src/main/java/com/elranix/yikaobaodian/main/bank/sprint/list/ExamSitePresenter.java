/*
 * Loads one exam-site tab and routes its clicks. setAdapter creates the model and two adapters
 * over the model's single list, SprintExpandAdapter for type 0 and SprintExpandTwoAdapter
 * otherwise, and attaches only the matching one to the fragment's ExpandableListView. getExamTest
 * and getExamSite post the login guid, appID and the fragment's subject id to two different
 * endpoints, store the returned list and VIP flag in the model and refresh the matching adapter.
 * Click handlers open AnswerCardActivity or KnowledgeActivity, letting VIP users through and
 * others only for items whose isAvailable is "1".
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChoiceExamBean;
import com.elranix.yikaobaodian.interfaces.OnRvItemClickListener;
import com.elranix.yikaobaodian.knowledge.KnowledgeActivity;
import com.elranix.yikaobaodian.main.bank.adapters.SprintExpandAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.SprintExpandTwoAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.CustomExpandableListView;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class ExamSitePresenter extends BasePresenter implements ExamSiteContract.Presenter {

    private SprintLookListActivity mContext;
    private ExamSiteFragment mFragment;
    private SprintExpandAdapter mAdapter;
    private ExamSiteModel mModel;
    /**
     * Created with the presenter; each response branch and the failure path dismiss it.
     */
    private AlertDialog dialog;
    private SprintExpandTwoAdapter mAdapterTwo;

    public ExamSitePresenter(Activity mContext, ExamSiteFragment mFragment) {
        super(mContext);
        this.mContext = (SprintLookListActivity) mContext;
        this.mFragment = mFragment;
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }

    public void setAdapter() {
        // The model is created here rather than in the constructor, and setOnListener relies on
        // this having run.
        mModel = new ExamSiteModel(mContext);
        //考点
        mAdapter = new SprintExpandAdapter(mContext, mModel.getData(), mFragment.type, mModel.isVip());
        //考形
        mAdapterTwo = new SprintExpandTwoAdapter(mContext, mModel.getData(), mModel.isVip());
        if (mFragment.type == 0) {
            //考点
            mFragment.expandLv.setAdapter(mAdapter);
        } else {
            //考形
            mFragment.expandLv.setAdapter(mAdapterTwo);
        }

    }

    public void setOnListener() {
        // Listeners go on both adapters whatever the type, although only one is attached to the
        // list view.
        mAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void OnItemClick(int position, int position1, CustomExpandableListView finalCustomExpandableListView) {
                // Toggles inner group position1: a tap on an open group collapses it, and a closed
                // group opens only when its entry under outer item position has at least one
                // child, so an empty group stays shut.
                if (finalCustomExpandableListView.isGroupExpanded(position1)) {
                    finalCustomExpandableListView.collapseGroup(position1);
                } else {
                    if (mModel.getData().get(position).getChilds().get(position1).getChilds().size() > 0) {
                        finalCustomExpandableListView.expandGroup(position1);//打开分组点击事件
                    }
                }
            }

            @Override
            public void OnOptionViewClick(int positionOut, int position1, int pos2, View v, String name, ChoiceExamBean.ChildBean data) {
                // VIP users can answer any item; the question set is keyed by the item's own id
                // here.
                if (mModel.isVip() == 1) {
                        goToAnswer(name,data.getId());
                } else {
                    // Non-VIP: isAvailable must be non-empty and equal "1" ignoring case; null,
                    // empty or any other value shows the not-VIP dialog.
                    if (!TextUtils.isEmpty(data.getIsAvailable()) && data.getIsAvailable().equalsIgnoreCase("1")) {
                        goToAnswer(name,data.getId());
                    } else {
                        SlipDialog.getInstance().doNotVip(mContext);
                    }
                }
            }
        });

        // For the second adapter, group-row taps do nothing; only option clicks are handled.
        mAdapterTwo.setOnRvItemClickListener(new OnRvItemClickListener() {

            @Override
            public void OnItemClick(int position, int position1, CustomExpandableListView finalCustomExpandableListView) {

            }

            @Override
            public void OnOptionViewClick(int positionOut, int position1, int pos2, View v, String name, ChoiceExamBean.ChildBean data) {
                if (mModel.isVip() == 1) {
                    // Dispatch by clicked view: ll_layout opens KnowledgeActivity with the item's
                    // name, its id as menuID and the subject id; ll_small starts answering keyed
                    // by the item's pid, not its id.
                    switch (v.getId()) {
                        case R.id.ll_layout:
                            Intent intent = new Intent(mContext, KnowledgeActivity.class);
                            intent.putExtra("title", data.getName());
                            intent.putExtra("menuID", data.getId());
                            intent.putExtra("subjectID", mFragment.id);
                            mContext.nextActivity(intent, false);
                            break;
                        case R.id.ll_small:
                            goToAnswer(name,data.getPid());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Same dispatch as the VIP branch, reached only when isAvailable is "1".
                    if (!TextUtils.isEmpty(data.getIsAvailable()) && data.getIsAvailable().equalsIgnoreCase("1")) {
                        switch (v.getId()) {
                            case R.id.ll_layout:
                                Intent intent = new Intent(mContext, KnowledgeActivity.class);
                                intent.putExtra("title", data.getName());
                                intent.putExtra("menuID", data.getId());
                                intent.putExtra("subjectID", mFragment.id);
                                mContext.nextActivity(intent, false);
                                break;
                            case R.id.ll_small:
                                goToAnswer(name,data.getPid());
                                break;
                            default:
                                break;
                        }
                    } else {
                        SlipDialog.getInstance().doNotVip(mContext);

                    }
                }
            }
        });

    }

    /**
     * Opens AnswerCardActivity with the given title and pid, a fixed examType and the fragment's
     * subject id.
     */
    private void goToAnswer(String name,int pid) {
        Intent intent = new Intent(mContext, AnswerCardActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("examType", "ccbk");
        intent.putExtra("location","冲刺必看");
        intent.putExtra("subjectID", mFragment.id);
        intent.putExtra("pid", pid);
        // A later putExtra with the same key replaces the earlier value, so "location" ends up
        // holding name rather than the fixed text.
        intent.putExtra("location", name);
        mContext.nextActivity(intent, false);
    }

    //考点
    public void getExamTest() {
        // Same request shape as getExamSite; only the endpoint and the adapter refreshed differ.
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("subjectID", mFragment.id);
        ExaReq.getInstance().getService(ExaApi.class).choiceExam(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChoiceExamBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChoiceExamBean> sprintOutBean) {
                        // Every status dismisses the dialog here. Status 401 logs the user out,
                        // and other statuses show the server message.
                        if (sprintOutBean.getStatus() == 200) {
                            dialog.dismiss();
                            // The list sits one level down inside the response body; the VIP flag
                            // is stored before the refresh so setNewData receives the new value.
                            mModel.setData(sprintOutBean.getData().getData());
                            mModel.setVip(sprintOutBean.getData().getIsVip());
                            mAdapter.setNewData(mModel.getData(), mModel.isVip());
                        } else if (sprintOutBean.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, sprintOutBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure leaves the model and the adapter unchanged.
                        dialog.dismiss();
                    }
                }));

    }

    //考形
    @Override
    public void getExamSite() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("subjectID", mFragment.id);
        ExaReq.getInstance().getService(ExaApi.class).testMenu(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChoiceExamBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChoiceExamBean> sprintOutBean) {
                        if (sprintOutBean.getStatus() == 200) {
                            dialog.dismiss();
                            mModel.setData(sprintOutBean.getData().getData());
                            mModel.setVip(sprintOutBean.getData().getIsVip());
                            // Refreshes only the second adapter, the one attached when type is not
                            // 0.
                            mAdapterTwo.setNewData(mModel.getData(), mModel.isVip());
                        } else if (sprintOutBean.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, sprintOutBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // As with the other fetch, failure only closes the loading dialog.
                        dialog.dismiss();
                    }
                }));

    }
}
