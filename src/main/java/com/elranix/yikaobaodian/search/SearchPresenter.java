/*
 * Drives subject search. A text watcher on the search field sends a class search for each
 * non-blank change and records typed values for analytics, and results are shown only if they
 * still match the field. Tapping a result saves the choice locally and sends it to the server. A
 * successful server update copies the new subject into the login bean and restarts the main
 * screen. setAdapter must run before setOnListener, and userVipApp supplies the VIP data sent with
 * analytics on a tap. A 401 reply to a search or subject switch sends the user to login with the
 * task cleared.
 */
package com.elranix.yikaobaodian.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.search.adapters.SearchAdapter;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter implements SearchContract.Presenter{

    private SearchModel mModel;
    private SearchActivity mContext;
    public SearchAdapter adapter;
    /**
     * Collects each non-blank field value as typed, untrimmed and followed by &. For example,
     * typing a and then ab gives a&ab&.
     */
    private StringBuilder stringBuilder;
    /**
     * The history without its trailing &, such as a&ab. It is sent with analytics events and stays
     * empty until the first search.
     */
    public String substring = "";

    public SearchPresenter(Activity context) {
        super(context);
        this.mContext = (SearchActivity) context;
        this.mModel = new SearchModel(this.mContext);
        stringBuilder = new StringBuilder();
    }

    @Override
    public void setAdapter() {
        // The adapter is given the model's own list, so it reflects whatever setData later copies
        // into that list.
        this.adapter = new SearchAdapter(mModel.getData().size(),mModel.getData());
        mContext.searchRes().setLayoutManager(new LinearLayoutManager(mContext));
        mContext.searchRes().setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        mContext.search().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank field clears the results and hides the clear icon without sending a
                // request. Otherwise the untrimmed text goes into the history and the trimmed text
                // is searched.
                if (mContext.search.getText().toString().trim().length() > 0) {
                    mContext.clear.setVisibility(View.VISIBLE);
                    stringBuilder.append(mContext.search.getText().toString());
                    stringBuilder.append("&");
                    searchReq(mContext.search.getText().toString().trim());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    mContext.clear.setVisibility(View.GONE);
                }
            }
        });

        // Receives the tapped row's position, which indexes the model's result list.
        adapter.setListener(position -> {
            // The server update is only started here, and the local steps below run without
            // waiting for it. Navigation to the main screen happens in its success callback.
            setLastApp(mModel.getData().get(position));
            if (mModel.getData() == null || mModel.getData().size() == 0) {
                return;
            }
            // The global subject names change only when the chosen class has a non-empty English
            // name.
            if (!TextUtils.isEmpty(mModel.getData().get(position).getAppEName())) {
                Constants.appEName = mModel.getData().get(position).getAppEName();
                Constants.appCName = mModel.getData().get(position).getName();
            }
            Constants.isTrue = false;
            // Sends the VIP list loaded by userVipApp, which stays empty if that request has not
            // succeeded.
            SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData(), mModel.getData().get(position).getAppID());
            // The other subject switches save the choice as "lastApp" too; the daily practice reads it.
            LastAppBean lastApp = new LastAppBean();
            lastApp.setAppEName(mModel.getData().get(position).getAppEName());
            lastApp.setAppID(mModel.getData().get(position).getAppID());
            lastApp.setName(mModel.getData().get(position).getName());
            lastApp.setGuid(loginBean.getGuid());
            lastApp.setUserID(loginBean.getUserID());
            SPUtils.getInstance().savaData(mContext, "lastApp", lastApp);
        });
    }

    /**
     * 科目 / 课程 搜索
     * @param km_code 关键字
     */
    @Override
    public void searchReq(String km_code) {
        // An empty keyword shows a hint toast and sends no request.
        if (km_code.isEmpty()) {
            ToastUtil.centerToast(mContext, "请填写科目，再进行搜索");
        } else {
            // Dropping the last character strips the trailing &, so a history of ab& gives ab.
            if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().length() > 1) {
                substring = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                SensersAnalyticsUntil.addButtonLocation(mContext.search, "科目搜索-列表", substring);
            }
            ActReq.getInstance().getService(ActApi.class)
                    .searchClass(km_code)
                    .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ClassInfoBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<ClassInfoBean>> listBaseBean) {
                            if (listBaseBean.getStatus() == 200) {
                                // A reply for a keyword that is no longer in the field is ignored.
                                if (!km_code.equals(mContext.search.getText().toString().trim())) {
                                    return;
                                }
                                // An empty result only shows a toast, and rows from an earlier
                                // search stay on screen.
                                if (listBaseBean.getData().isEmpty()) {
                                    ToastUtil.centerToast(mContext, "抱歉!没有搜到相关科目");
                                } else {
                                    mModel.setData(listBaseBean.getData());
                                    adapter.setNewData(mModel.getData(), km_code);
                                }
                            } else if (listBaseBean.getStatus() == 401) {
                                // Starts login in a new task and clears the existing one, so back
                                // cannot return to this screen.
                                mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            } else {
                                ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A network failure is only logged, and the list keeps its current
                            // rows.
                            Log.e(SearchPresenter.this.TAG, "search classes is error: " + e.toString());
                        }
                    }));
        }
    }

    @Override
    public void setLastApp(ClassInfoBean selectedClass) {
        UserReq.getInstance().getService(UserApi.class)
                .setLastApp(selectedClass.getAppID(), loginBean.getGuid(), selectedClass.getAppVn())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On success the choice is copied into the login bean and saved as
                        // userInfo. The main screen is then started in a fresh task.
                        if (baseBean.getStatus() == 200) {
                            loginBean.setAppID(selectedClass.getAppID());
                            loginBean.setAppCName(selectedClass.getName());
                            loginBean.setAppEName(selectedClass.getAppEName());
                            loginBean.setAppVnName(selectedClass.getAppVnName());
                            loginBean.setAppVn(selectedClass.getAppVn());
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            mContext.nextActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else if (baseBean.getStatus() == 401) {
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(SearchPresenter.this.TAG, "set last app is error: " + e.toString());
                        // Unlike a failed search, a failed switch is shown to the user as a toast.
                        ToastUtil.centerToast(mContext, "切换科目失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void userVipApp() {
        UserReq.getInstance().getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
                        // Other statuses are ignored, leaving the VIP list as it was.
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            mModel.setVipData(userVipBeanBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(SearchPresenter.this.TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

}
