/*
 * Drives the main screen: it wires the bottom navigation to three tab fragments through NavHelper,
 * shows a subject-switch popup from the title bar, and loads the data those tabs display into
 * MainModel through a series of network calls. Several requests share one pattern: on status 200
 * the result goes into MainModel or the shared loginBean (often persisted with SPUtils), 401 logs
 * the user out, and other codes show the server message as a toast. Some calls chain: GndList
 * leads to getCount, which leads to springConfig, which builds the local exam-point grid with
 * getPoint. setAdapter must run before setOnListener and before any callback that touches the
 * adapter or homeFragment, since both are set there. Picking a subject in the popup saves it
 * locally, sends it to the server with setLastApp and restarts MainActivity.
 */
package com.elranix.yikaobaodian.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.BuildConfig;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseCBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.AgentInfoBean;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.CourseCountBean;
import com.elranix.yikaobaodian.entity.CourseListBean;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.entity.PointBean;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.entity.UserHeadBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.helper.NavHelper;
import com.elranix.yikaobaodian.main.bank.BankNewFragment;
import com.elranix.yikaobaodian.main.home.HomeFragment;
import com.elranix.yikaobaodian.main.my.MyFragment;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.CMApi;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.CMReq;
import com.elranix.yikaobaodian.network.net.CMReq3;
import com.elranix.yikaobaodian.network.net.CMReq4;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.PopupSwitchClass;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter implements MainContract.Presenter, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Loading dialog built once in the constructor; the moduleInfoX callbacks dismiss it on both
     * success and failure.
     */
    private final AlertDialog dialog;
    /**
     * The constructor casts the given Activity to MainActivity, so passing any other Activity type
     * throws ClassCastException.
     */
    private MainActivity mContext;
    private MainModel mModel;
    /**
     * Assigned in setAdapter only when the current tab is a HomeFragment; the banner, exam-point
     * and recommend callbacks call notifyAdapter on it.
     */
    private HomeFragment homeFragment;
    private BottomNavigationView nav;
    /**
     * Tracks whether the subject popup is open; the title click flips it and hint() resets it to
     * false.
     */
    private boolean isShow = false;
    /**
     * Recreated by every showPopup call and set to null by hint(), so a non-null value means a
     * popup was shown and not yet closed through hint().
     */
    private PopupSwitchClass popupSwitch;
    /**
     * Created in setAdapter from the model's VIP subject list and reused by every popup;
     * userVipApp refreshes it with setNewData.
     */
    private SwitchListAdapter adapter;
    /**
     * Maps the three bottom-menu item ids to tab fragments placed in R.id.fl_container.
     */
    private NavHelper<Integer> mNavHelper;
    /**
     * The model, the loading dialog and the nav helper are all built from the host activity; the
     * nav helper uses its support fragment manager.
     */
    public MainPresenter(Activity context) {
        super(context);
        mContext = (MainActivity) context;
        mModel = new MainModel(mContext);
        dialog = SlipDialog.getInstance().loadingDialog(context);
        mNavHelper = new NavHelper<>(mContext, R.id.fl_container, mContext.getSupportFragmentManager());
    }

    @Override
    public void setAdapter() {
        // Title trimming drops the text from the last full-width "［" onward, e.g. "Anatomy［A］"
        // becomes "Anatomy" and "X［a］［b］" becomes "X［a］"; a name without "［" is used whole, and
        // nothing is set when loginBean or its name is empty.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getAppCName())) {
            String title;
            if (loginBean.getAppCName().lastIndexOf("［") == -1) {
                title = loginBean.getAppCName();
            } else {
                title = loginBean.getAppCName().substring(0, loginBean.getAppCName().lastIndexOf("［"));
            }
            mContext.title().setText(title);
        }

        nav = mContext.nav();
        // A null tint list makes the bottom items show their icons' own colors instead of a shared
        // tint.
        nav.setItemIconTintList(null);
        // Registers the three tabs, keyed by their bottom-menu item ids, before any item is
        // selected below.
        mNavHelper.add(R.id.menu_home, new NavHelper.Tab<>(HomeFragment.class, R.string.home))
                .add(R.id.menu_bank, new NavHelper.Tab<>(BankNewFragment.class, R.string.bank))
                .add(R.id.menu_my, new NavHelper.Tab<>(MyFragment.class, R.string.my));
        nav.setOnNavigationItemSelectedListener(this);
        //默认选中首页
        Menu menu = nav.getMenu();
        // Activates the home item through the menu so a tab is current before getCurrentTab() is
        // read.
        menu.performIdentifierAction(R.id.menu_home, 0);
        nav.setSelectedItemId(nav.getId());
        Fragment fragment = mNavHelper.getCurrentTab().getFragment();
        // Only assigned when the current tab's fragment is a HomeFragment; later callbacks call
        // homeFragment.notifyAdapter(), so they depend on this assignment.
        if (fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        // The adapter is created here, so setOnListener and the userVipApp callback must run after
        // setAdapter.
        adapter = new SwitchListAdapter(mModel.getVipData().size(), mModel.getVipData(), 0);
    }

    @Override
    public void setOnListener() {
        // Each title tap flips isShow: true opens the popup with the up arrow, false closes it and
        // restores the down arrow.
        mContext.rlTitle.setOnClickListener(v -> {
            isShow = !isShow;
            if (isShow) {
                showPopup();
                mContext.ivTitle.setImageResource(R.mipmap.icon_up);
            } else {
                hint();
                mContext.ivTitle.setImageResource(R.mipmap.icon_down);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A tap on a subject in the popup records it as the last opened subject, updates the
        // global subject names in Constants, and sends it to the server; setLastApp restarts
        // MainActivity on success.
        adapter.setListener(position -> {
            // An empty VIP list only shows a toast; no record is saved and no request is sent.
            if (mModel.getVipData().size() == 0) {
                ToastUtil.centerToast(mContext, mContext.getString(R.string.open_empty));
            } else {
                //记录最近打开的科目
                LastAppBean classInfoBean = new LastAppBean();
                classInfoBean.setAppEName(mModel.getVipData().get(position).getAppEName());
                classInfoBean.setAppID(mModel.getVipData().get(position).getAppID());
                classInfoBean.setName(mModel.getVipData().get(position).getCName());
                classInfoBean.setGuid(loginBean.getGuid());
                classInfoBean.setUserID(loginBean.getUserID());

                // Constants and analytics are only updated when the tapped entry has an English
                // name; the lastApp save and setLastApp below run either way.
                if (mModel.getVipData() != null && mModel.getVipData().size() != 0 && !TextUtils.isEmpty(mModel.getVipData().get(position).getAppEName())) {
                    // The VIP flag is taken from the entry matching the currently logged-in
                    // subject (English name compared ignoring case, plus app id), not from the
                    // tapped entry; if several match the last one wins, and if none match setVip
                    // is never called.
                    for (UserVipBean.VipAppBean appBean : mModel.getVipData()) {
                        if (appBean.getAppEName().equalsIgnoreCase(loginBean.getAppEName()) && appBean.getAppID() == loginBean.getAppID()) {
                            int dateCompare = Utils.dateCompare(Utils.formatToBJDate(appBean.getEndTime()));
                            // Traced: a comparison result of -1 or 0 sets VIP, 1 clears it, and
                            // any other value leaves it untouched.
                            switch (dateCompare) {
                                case -1:
                                case 0:
                                    classInfoBean.setVip(true);
                                    break;
                                case 1:
                                    classInfoBean.setVip(false);
                                    break;
                                default:
                            }
                        }
                    }

                    Constants.appEName = mModel.getVipData().get(position).getAppEName();
                    Constants.appCName = mModel.getVipData().get(position).getCName();
                    Constants.isTrue = false;
                    //更新科目  神策统计
                    SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData().get(position), classInfoBean.getAppID());
                }
                // Saved under "lastApp" before the server call, so the local record changes even
                // if setLastApp later fails.
                SPUtils.getInstance().savaData(mContext, "lastApp", classInfoBean);
                setLastApp(mModel.getVipData().get(position));
            }
        });
    }

    //显示pop
    private void showPopup() {
        // A new popup and content view are built on every open; only the adapter is shared between
        // them.
        popupSwitch = new PopupSwitchClass(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_subject_switch, null, false);
        popupSwitch.setContentView(contentView);
        popupSwitch.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66666666")));
        RecyclerView rvSwitch = contentView.findViewById(R.id.rv_switch_class);
        TextView tv_switch = contentView.findViewById(R.id.tv_switch_class);
        LinearLayout ll_switch = contentView.findViewById(R.id.ll_switch);
        // With more than five subjects the list container is capped at a third of
        // Constants.HEIGHT, e.g. 1920 gives 640; with five or fewer it keeps its layout height.
        if (mModel.getVipData().size() > 5) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_switch.getLayoutParams();
            params.height = Constants.HEIGHT / 3;
            ll_switch.setLayoutParams(params);
        }
        rvSwitch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSwitch.setAdapter(adapter);

        // Anchored to the title row with zero x and y offsets.
        popupSwitch.showOnAnchor(mContext.rlTitle, 0, 0, false);

        //遮罩
        contentView.findViewById(R.id.rl_mask).setOnClickListener(v -> {
            // Tapping the mask goes through hint(), which also resets isShow and the arrow icon so
            // the next title tap opens the popup again.
            hint();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //跳转到科目选择页
        tv_switch.setOnClickListener(v -> {
            // Opens the subject selection screen.
            mContext.nextActivity(SubjectActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public MainModel getmModel() {
        return mModel;
    }

    /**
     * Each known tab first sends an analytics event with its page label and fragment class name;
     * the returned value comes from performClickMenu and, as BottomNavigationView defines, decides
     * whether the tapped item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_bank:
                SensersAnalyticsUntil.addButtonTitle(nav, Constants.ScreenName, "学习页", "com.elranix.yikaobaodian.main.bank.BankNewFragment");
                break;
            case R.id.menu_home:
                SensersAnalyticsUntil.addButtonTitle(nav, Constants.ScreenName, "首页", "com.elranix.yikaobaodian.main.home.HomeFragment");
                break;
            case R.id.menu_my:
                SensersAnalyticsUntil.addButtonTitle(nav, Constants.ScreenName, "我的页", "com.elranix.yikaobaodian.main.my.MyFragment");
                break;
        }
        boolean cat = mNavHelper.performClickMenu(item.getItemId());
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        return cat;
    }

    /**
     * Requests banners with type 1 for the "jsyk" build flavor (compared ignoring case) and 2 for
     * any other flavor; 200 stores them and refreshes the home tab, and failures are only logged.
     */
    @Override
    public void getBanner() {
        CMReq3.getInstance()
                .getService(CMApi.class)
                .getBanner("bn1", BuildConfig.FLAVOR.equalsIgnoreCase("jsyk") ? 1 : 2)
                .compose(CMReq3.getInstance().applySchedulers(new BaseObserver<BaseCBean<List<BannerBean>, Object>>() {
                    @Override
                    public void onSuccess(BaseCBean<List<BannerBean>, Object> listObjectBaseCBean) {
                        if (listObjectBaseCBean.getCode() == 200) {
                            mModel.setBanner(listObjectBaseCBean.getData());
                            homeFragment.notifyAdapter();
                        } else if (listObjectBaseCBean.getCode() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listObjectBaseCBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "get banner data is error:" + e.toString());
                    }
                }));
    }

    //获取考点详情
    @Override
    public void springConfig() {
        // Last network step of the GndList, getCount, springConfig chain; it acts only on status
        // 200 with non-null data, otherwise nothing happens and getPoint is not called.
        ActReq.getInstance()
                .getService(ActApi.class)
                .sprintConfig(loginBean.getAppEName())
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PointBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PointBean> jsonObjectBaseBean) {
                        if (jsonObjectBaseBean.getStatus() == 200 && jsonObjectBaseBean.getData() != null) {
                            mModel.setCoursePointData(jsonObjectBaseBean.getData());
                            homeFragment.notifyAdapter();
                            //根据科目是否包含历年真题创建考点列表
                            if (jsonObjectBaseBean.getData().getHasLNZT() == 1) {
                                getPoint(true);
                            } else {
                                getPoint(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

    //获取考点详情
    public void springConfigBetExamVideo() {
        // Same request as springConfig, but the result only goes to a separate model slot; it
        // neither refreshes the home tab nor rebuilds the grid.
        ActReq.getInstance()
                .getService(ActApi.class)
                .sprintConfig(loginBean.getAppEName())
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PointBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PointBean> jsonObjectBaseBean) {
                        if (jsonObjectBaseBean.getStatus() == 200 && jsonObjectBaseBean.getData() != null) {
                            mModel.setCoursePointDataBetExamVideo(jsonObjectBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

    @Override
    public void getInfo(String type) {
    }

    //获取头像数据
    protected void findUserImg() {
        // No request is made without a user name.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getUserName())) {
            return;
        }

        CMReq.getInstance()
                .getService(CMApi.class)
                .findUserImg(loginBean.getUserName())
                .compose(CMReq.getInstance().applySchedulers(new BaseObserver<BaseCBean<List<UserHeadBean>, Object>>() {
                    @Override
                    public void onSuccess(BaseCBean<List<UserHeadBean>, Object> userHeadBaseCBean) {
                        if (userHeadBaseCBean.getCode() == 200) {
                            // An empty list clears the head URL to "", dropping any stored avatar;
                            // in both cases loginBean is then persisted under "userInfo".
                            if (!userHeadBaseCBean.getData().isEmpty()) {
                                List<UserHeadBean> listBean = userHeadBaseCBean.getData();
                                loginBean.setHeadUrl(listBean.get(0).getImg_url());
                            } else {
                                loginBean.setHeadUrl("");
                            }
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                        } else {
                            ToastUtil.centerToast(mContext, userHeadBaseCBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "find user head img url is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * First step of the chain: on 200 it copies the class flag into loginBean, persists it, stores
     * the course list and point flag in the model, then calls getCount.
     */
    @Override
    public void GndList() {
        CMReq4.getInstance()
                .getService(CMApi.class)
                .GndList(loginBean.getAppEName())
                .compose(CMReq4.getInstance().applySchedulers(new BaseObserver<BaseCBean<List<CourseListBean>, Object>>() {
                    @Override
                    public void onSuccess(BaseCBean<List<CourseListBean>, Object> listObjectBaseCBean) {
                        if (listObjectBaseCBean.getCode() == 200) {
                            loginBean.setSimpclass(listObjectBaseCBean.getSimpclass());
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            mModel.setGndData(listObjectBaseCBean.getData());
                            mModel.setHasPoint(listObjectBaseCBean.getHas_str());
                            getCount();
                        } else if (listObjectBaseCBean.getCode() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listObjectBaseCBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get course data is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 获取课程统计
     */
    protected void getCount() {
        // Uses the app id from loginBean; on 200 it stores the counts and moves the chain on to
        // springConfig.
        ActReq.getInstance()
                .getService(ActApi.class)
                .getCount(loginBean.getAppID())
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<CourseCountBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CourseCountBean> courseCountBeanBaseBean) {
                        if (courseCountBeanBaseBean.getStatus() == 200) {
                            mModel.setCount(courseCountBeanBaseBean.getData());

                            // The free click count is only overwritten when the speak section
                            // exists and its count is non-empty, so otherwise the model keeps its
                            // earlier value.
                            if (courseCountBeanBaseBean.getData().getSpeakDitions() != null &&
                                    !TextUtils.isEmpty(courseCountBeanBaseBean.getData().getSpeakDitions().getClickcount())) {
                                mModel.setCountFree(courseCountBeanBaseBean.getData().getSpeakDitions().getClickcount());
                            }

                            // The chain continues only after a 200 count response; other statuses
                            // stop it with a toast.
                            springConfig();
                        } else {
                            ToastUtil.centerToast(mContext, courseCountBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get course count is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 根据agentKey获取渠道信息
     */
    protected void getAgentInfo() {
        // Stores the agent's QQ and phone number as strings under Constants.QQ and Constants.TEL;
        // non-200 results are ignored without a message.
        ActReq.getInstance()
                .getService(ActApi.class)
                .getAgentInfo("101417-1")
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<AgentInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AgentInfoBean> infoBean) {
                        if (infoBean.getStatus() == 200) {
                            SPUtils.getInstance().saveDataString(mContext, Constants.QQ, infoBean.getData().getAgentInfo().getQQ());
                            SPUtils.getInstance().saveDataString(mContext, Constants.TEL, infoBean.getData().getAgentInfo().getTelePhone());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get course count is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 判断是否有试用权限
     */
    public void getIsVip() {
        // Request body carries the subject names and id from loginBean, the guid, and vn fixed at
        // 0.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("vn", 0);

        UserReq.getInstance()
                .getService(UserApi.class)
                .getIsVip(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // 200 marks the user VIP and 201 not; any other status leaves the flag
                        // unchanged, but loginBean is still saved and the analytics attributes are
                        // still refreshed with it.
                        if (baseBean.getStatus() == 200) {
                            loginBean.setVip(true);
                        } else if (baseBean.getStatus() == 201) {
                            loginBean.setVip(false);
                        }
                        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                        SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData(), loginBean.getAppID(), loginBean.isVip());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Returns without a request when loginBean or its guid is missing.
     */
    @Override
    public void userVipApp() {
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) {
            return;
        }
        UserReq.getInstance()
                .getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
                        // 200 replaces the model's VIP list, refreshes the popup adapter, resets
                        // Constants.appCName to the logged-in subject and then checks access with
                        // getIsVip; 201 only refreshes the adapter with the list already in the
                        // model.
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            mModel.setVipData(userVipBeanBaseBean.getData().getVipApp());
                            adapter.setNewData(mModel.getVipData(), mContext);
                            Constants.appCName = loginBean.getAppCName();
                            getIsVip();
                        } else if (userVipBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else if (userVipBeanBaseBean.getStatus() == 201) {
                            adapter.setNewData(mModel.getVipData(), mContext);
                        } else {
                            ToastUtil.centerToast(mContext, userVipBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Sends the chosen subject's app id and version with the user's guid.
     */
    @Override
    public void setLastApp(UserVipBean.VipAppBean vipApp) {
        UserReq.getInstance()
                .getService(UserApi.class)
                .setLastApp(vipApp.getAppID(), loginBean.getGuid(), vipApp.getAppVn())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On 200 the chosen subject's five fields replace the current ones in
                        // loginBean, which is saved under "userInfo" before MainActivity is
                        // started again.
                        if (baseBean.getStatus() == 200) {
                            loginBean.setAppID(vipApp.getAppID());
                            loginBean.setAppCName(vipApp.getCName());
                            loginBean.setAppEName(vipApp.getAppEName());
                            loginBean.setAppVnName(vipApp.getAppVnName());
                            loginBean.setAppVn(vipApp.getAppVn());
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            mContext.nextActivity(MainActivity.class, true);
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure leaves loginBean unchanged and tells the user the
                        // subject switch failed.
                        Log.e(TAG, "set last app is error: " + e.toString());
                        ToastUtil.centerToast(mContext, "切换科目失败，请稍后重试");
                    }
                }));
    }

    /**
     * 获取moduleinfox
     */
    @Override
    public void moduleInfoX() {
        // Request body carries the subject names and id, the guid, and a fixed agent code.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("agentCode", "101417-1");

        UserReq.getInstance()
                .getService(UserApi.class)
                .moduleInfoX(map)
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ModuleInfoXBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ModuleInfoXBean> moduleInfoXBeanBaseBean) {
                        if (moduleInfoXBeanBaseBean.getStatus() == 200) {
                            // Also stored on the presenter's moduleInfoX field, because getPoint
                            // reads that field rather than the model.
                            moduleInfoX = moduleInfoXBeanBaseBean.getData();
                            mModel.setModuleInfoX(moduleInfoX);
                            SPUtils.getInstance().savaData(mContext, "moduleInfoX", moduleInfoX);
                        } else if (moduleInfoXBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, moduleInfoXBeanBaseBean.getMsg());
                        }
                        // Dismissed after every response and again in onFailure, so the loading
                        // dialog closes whatever the outcome.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get moduleInfoX is error:\n" + e.toString());
                        dialog.dismiss();
                    }
                }));
    }

    @Override
    public void getAdvDialog() {
    }

    @Override
    public void getRecommend() {
        // The contents parameter is sent as the JSON text {"special":true}.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("userID", loginBean.getUserID());
        map.put("agentCode", "101417-1");
        map.put("contents", "{\"special\":true}");

        PayReq.getInstance()
                .getService(CMApi.class)
                .getRecommend(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<RecommendBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<RecommendBean>> payListBean) {
                        // 200 stores the recommendations and refreshes the home tab; other
                        // statuses show getMessage as a toast.
                        if (payListBean.getStatus() == 200) {
                            mModel.setRecommendData(payListBean.getData());
                            homeFragment.notifyAdapter();
                        } else {
                            ToastUtil.centerToast(mContext, payListBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "addOrUploadImgUrl is error:" + e.toString());
                    }
                }));
    }

    //在本地构建考点列表，不从接口获取
    @Override
    public void getPoint(boolean hasYears) {
        // Builds the exam-point grid locally in this order: three fixed entries, then the optional
        // past-exam analysis, knowledge shorthand, past papers (when hasYears) and core question
        // set, and finally the exam guide, giving 4 to 8 entries.
        List<FreeBean.FreeItem> freelist = new ArrayList<>();
        freelist.clear();
        boolean isVip;
        // Without moduleInfoX or its base test, the fixed entries and past papers are marked
        // non-VIP and the three module-based entries are left out.
        if (moduleInfoX != null && moduleInfoX.getBaseTest() != null) {
            isVip = moduleInfoX.getBaseTest().getIsVip();
        } else {
            isVip = false;
        }
        FreeBean.FreeItem freeBean1 = new FreeBean.FreeItem("章节练习", R.mipmap.zhangjielianxi, isVip);
        FreeBean.FreeItem freeBean2 = new FreeBean.FreeItem("模拟考场", R.mipmap.monikaochang, isVip);
        FreeBean.FreeItem freeBean3 = new FreeBean.FreeItem("温故知新", R.mipmap.yicuoredian, isVip);
        freelist.add(freeBean1);
        freelist.add(freeBean2);
        freelist.add(freeBean3);

        // The module-based entries take their VIP flag from their own module, not from the base
        // test.
        if (moduleInfoX != null && moduleInfoX.getHexamAnalyseTest() != null) {
            FreeBean.FreeItem freeBean4 = new FreeBean.FreeItem("历年真题剖析", R.mipmap.icon_lnztpx, moduleInfoX.getHexamAnalyseTest().getIsVip());
            freelist.add(freeBean4);
        }

        if (moduleInfoX != null && moduleInfoX.getKshorthandTest() != null) {
            FreeBean.FreeItem freeBean4 = new FreeBean.FreeItem("知识脉络速记", R.mipmap.icon_zsmlsj, moduleInfoX.getKshorthandTest().getIsVip());
            freelist.add(freeBean4);
        }
        //添加历年真题
        if (hasYears) {
            FreeBean.FreeItem freeBean6 = new FreeBean.FreeItem("历年真题", R.mipmap.linianzhenti, isVip);
            freelist.add(freeBean6);
        }

        if (moduleInfoX != null && moduleInfoX.getFocalPointTest() != null) {
            FreeBean.FreeItem freeBean6 = new FreeBean.FreeItem("核心金题卷", R.mipmap.icon_hxjtj, moduleInfoX.getFocalPointTest().getIsVip());
            freelist.add(freeBean6);
        }

        FreeBean.FreeItem freeBean5 = new FreeBean.FreeItem("考试指南", R.mipmap.kaoshizhinan, isVip);
        freelist.add(freeBean5);

        List<FreeBean> freeBeanList = new ArrayList<>();
        freeBeanList.clear();
        // Items are grouped into pages of four.
        int sumCount = 4;
        List<FreeBean.FreeItem> currList = new ArrayList<>();
        currList.clear();
        // When the current page is full it is copied into a FreeBean, cleared, and i is
        // decremented so the same item is added on the next pass; with 6 items, indices 0 to 3
        // fill page one, at i=4 the page is flushed and i returns to 4, then 4 and 5 form page
        // two.
        for (int i = 0; i < freelist.size(); i++) {
            if (currList.size() == sumCount) {
                FreeBean bean = new FreeBean();
                List<FreeBean.FreeItem> needList = new ArrayList<>();
                needList.clear();
                // A copy is needed because currList is cleared and reused for the next page.
                needList.addAll(currList);
                bean.setItemList(needList);
                freeBeanList.add(bean);
                currList.clear();
                i--;
            } else {
                currList.add(freelist.get(i));
            }
        }
        // The last page keeps currList itself since it is not reused; with 4 or 8 items a full
        // page is left here and added too, e.g. 8 items give pages of 4 and 4.
        if (currList.size() != 0) {
            FreeBean bean = new FreeBean();
            bean.setItemList(currList);
            freeBeanList.add(bean);
        }

        mModel.setFreeList(freeBeanList);
    }

    /**
     * Does nothing unless a popup is showing; otherwise it closes it, restores the down arrow,
     * resets isShow and drops the popup so showPopup builds a fresh one.
     */
    private void hint() {
        if (popupSwitch != null && popupSwitch.isShowing()) {
            mContext.ivTitle.setImageResource(R.mipmap.icon_down);
            popupSwitch.dismiss();
            isShow = false;
            popupSwitch = null;
        }
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * 获取价格列表
     */
    protected void priceList() {
        // Query parameters: withPoint 1, groups sent as the literal text "[0,1,2,5]", and a fixed
        // client type string.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("agentCode", "101417-1");
        map.put("withPoint", 1);
        map.put("guid", loginBean.getGuid());
        map.put("groups", "[0,1,2,5]");
        map.put("clientType", "deep_android");

        PayReq.getInstance()
                .getService(PayApi.class)
                .priceList(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PayListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PayListBean>> listBaseBean) {
                        // Only 200 is handled: the full response is logged as JSON and the list
                        // stored; other statuses and failures leave the model's price data
                        // unchanged.
                        if (listBaseBean.getStatus() == 200) {
                            Log.e(TAG, "购买列表: " + GsonUtils.toJson(listBaseBean));
                            mModel.setDataPay(listBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get price list is error:\n" + e.toString());
                    }
                }));
    }

}
