/*
 * Drives the interview-defense screen: it saves the launch extras as user info, fetches the module
 * list from the server and binds it to the list view through the model and adapter. The activity
 * calls interview(), setAdapter() and setOnListener() in that order. The request runs
 * asynchronously, and its success callback relies on the adapter that setAdapter creates. The
 * model's list is the one data source shared by the adapter and the click handler, so positions
 * reported by the adapter index straight into it.
 */
package com.fenvatec.interdefend.ui;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.adapter.InterviewDefenseAdapter;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.InterViewBean;
import com.fenvatec.interdefend.bean.LoginBean;
import com.fenvatec.interdefend.net.Constants;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.practice.PracticeActivity;
import com.fenvatec.interdefend.ui.prepare.InterviewPrepareActivity;
import com.fenvatec.interdefend.ui.simulation.SimulationActivity;
import com.fenvatec.interdefend.utils.HintDialog;
import com.fenvatec.interdefend.utils.SPUtils;

import java.util.List;

public class InterviewDefensePresenter extends BasePresenter implements InterviewDefenseContract.Presenter {

    private final InterviewDefenseModel mModel;
    private final InterviewDefenseActivity mContext;
    private InterviewDefenseAdapter mAdapter;
    private AlertDialog dialog;

    public InterviewDefensePresenter(Activity mContext) {
        super(mContext);

        this.mContext = (InterviewDefenseActivity) mContext;
        mModel = new InterviewDefenseModel(mContext);
        // loginBean is inherited; a new one is created only when none exists, otherwise the
        // existing one is overwritten field by field.
        if (loginBean == null){
            loginBean = new LoginBean();
        }
        // Missing extras fall back to false for isVip, -1 for userId and null for the string
        // values.
        loginBean.setVip(mContext.getIntent().getBooleanExtra("isVip", false));
        loginBean.setUserID(mContext.getIntent().getIntExtra("userId", -1));
        loginBean.setBuyHint(mContext.getIntent().getStringExtra("buyHint"));
        loginBean.setAppEName(mContext.getIntent().getStringExtra("appEName"));
        loginBean.setmPackage(mContext.getIntent().getStringExtra("mPackage"));
        loginBean.setmClass(mContext.getIntent().getStringExtra("mClass"));
        SPUtils.getInstance().savaData(mContext,"userInfo", loginBean);

        // The loading dialog is created once here and is dismissed in both the success and failure
        // callbacks of interview().
        dialog = HintDialog.getInstance().loadingDialog(mContext);

    }

    @Override
    public void interview() {
        Log.e(TAG, "interview: "+Constants.INTERVIEW_URL);
        InterViewReq.getInstance().getService(InterViewApi.class).getInterView().compose(
                InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<InterViewBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<InterViewBean>> data) {
                        Gson gson = new Gson();
                        Log.e(TAG, "getInterView"+gson.toJson(data));
                        // data.getData() must be non-null, since setData iterates over it.
                        mModel.setData(data.getData());
                        mAdapter.setNewData(mModel.getData());
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "getInterView error:"+e.toString() );
                        dialog.dismiss();
                    }
                }));
    }

    @Override
    public void setAdapter() {

        mContext.tvTitle.setText("面试答辩");
        // The adapter receives the model's list instance and its size at this moment; later
        // setData calls refill that same list.
        mAdapter = new InterviewDefenseAdapter(mModel.getData(),mModel.getData().size());
        mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {

        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mAdapter.setListener(position -> {
            // The position indexes the model list the adapter shows; a name that matches none of
            // the cases does nothing.
            switch (mModel.getData().get(position).getName()){
                case "面试模拟":
                    mContext.nextActivity(SimulationActivity.class,false);

                    break;
                case "答题练习":

                    mContext.nextActivity(PracticeActivity.class,false);

                    break;
                case "面试准备":
                    mContext.nextActivity(InterviewPrepareActivity.class,false);
                    break;
            }
        });
    }

}
