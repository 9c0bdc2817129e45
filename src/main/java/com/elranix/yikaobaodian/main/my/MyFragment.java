/*
 * Builds the profile page: a header with avatar, nickname and user id, and a list of menu entries
 * whose contents depend on whether the logged-in user is a visitor. initData takes the presenter
 * and model from the hosting MainActivity, fills the header and builds the parallel entry lists.
 * adapter() hands those lists to the list adapter, and listener() dispatches clicks by the entry
 * name at the clicked index to other screens, a share dialog or settings. onStart reloads the
 * stored user to refresh the avatar and name, and onResume records a page view.
 */
package com.elranix.yikaobaodian.main.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ShareBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.MainModel;
import com.elranix.yikaobaodian.main.MainPresenter;
import com.elranix.yikaobaodian.setting.SettingActivity;
import com.elranix.yikaobaodian.subject.open.SubjectOpenActivity;
import com.elranix.yikaobaodian.update.UpdateLogActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.WXUtils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment {
    @BindView(R.id.niv_portrait)
    NiceImageView userHead;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_user_id)
    TextView userId;
    @BindView(R.id.cl_portrait)
    ConstraintLayout portrait;
    @BindView(R.id.rv_my_point)
    RecyclerView pointList;

    /**
     * Each map holds one entry name mapped to its icon resource; the list's order matches keyArray
     * entry for entry.
     */
    private List<Map<String, Integer>> pointData = new ArrayList<>();//name icon
    /**
     * listener() reads the name at the clicked position to pick the action, so this list and
     * pointData must stay index-aligned.
     */
    private List<String> keyArray = new ArrayList<>(); //放map的name
    private PointAdapter adapter;
    private MainPresenter mPresenter;
    private MainModel mModel;

    @Override
    protected void listener() {
        // Visitors only get a toast here; other users open the personal info screen. The tracker
        // call runs in both cases.
        portrait.setOnClickListener(view -> {
            if (loginBean.isVisitor()) {
                ToastUtil.centerToast(mContext, "您当前是游客，不能修改，点击设置按钮进行注册！");
            } else {
                SensersAnalyticsUntil.addButton(portrait, "基本信息", "我的页");
                nextActivity(PersonalInfoActivity.class, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // adapter is dereferenced here, so adapter() must already have created it before this
        // runs.
        adapter.setListener(position -> {
            // The position indexes keyArray, so a visitor's row 0 is "更新日志" while a member's row 0
            // is "已开通班次".
            String pointName = keyArray.get(position);
            switch (pointName) {
                case "已开通班次":
                    SensersAnalyticsUntil.addButton(portrait, "已开通班次", "我的页");
                    mContext.nextActivity(SubjectOpenActivity.class, false);
                    break;
                case "我的消息":
                    SensersAnalyticsUntil.addButton(portrait, "我的消息", "我的页");
                    nextActivity(MyMsgActivity.class, false);
                    break;
                case "分享APP":
                    SensersAnalyticsUntil.addButton(portrait, "分享APP", "我的页");
                    // Copies the configured share targets into a new list so the fallback entries
                    // added below do not alter the list held by Constants; with no configured
                    // targets the dialog gets WeChat friend, Moments and copy-link entries.
                    List<ShareBean> data = new ArrayList<>();
                    data.addAll(Constants.getInstance().getShareBeans());
                    if (data.size() == 0) {
                        data.add(new ShareBean(R.drawable.ic_share_icon_wechat, "微信好友"));
                        data.add(new ShareBean(R.drawable.ic_share_icon_wechat_friends, "朋友圈"));
                        data.add(new ShareBean(R.mipmap.icon_share_link, "复制链接"));
                    }
                    // The dialog reports the tapped index, which is mapped back to an entry by its
                    // name; the last argument logs a cancel.
                    SlipDialog.getInstance().shareDialog(mContext, data, (v, position1) -> {
                        if (TextUtils.equals(data.get(position1).getName(), "复制链接")) {
                            SensersAnalyticsUntil.addButton(portrait, "分享-复制链接", "我的页");
                            ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            String text = "http://www.app-download.example";
                            ClipData myClip = ClipData.newPlainText("text", text);
                            myClipboard.setPrimaryClip(myClip);
                            ToastUtil.centerToast(mContext, "复制成功");
                        } else if (TextUtils.equals(data.get(position1).getName(), "微信好友")) {
                            SensersAnalyticsUntil.addButton(portrait, "分享-微信好友", "我的页");
                            WXUtils wxUtils = new WXUtils(mContext);
                            // A new API instance is created per tap; when the installed check
                            // fails, nothing is sent and no message is shown.
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
                            if (wxUtils.isWXInstalled(mContext, wxapi)) {
                                wxUtils.sendMsg(wxapi, 0, "http://www.app-download.example", getString(R.string.app_name) + "资料下载", getString(R.string.app_name) + getString(R.string.download_hint));
                            }
                        } else if (TextUtils.equals(data.get(position1).getName(), "朋友圈")) {
                            SensersAnalyticsUntil.addButton(portrait, "分享-朋友圈", "我的页");
                            WXUtils wxUtils = new WXUtils(mContext);
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
                            if (wxUtils.isWXInstalled(mContext, wxapi)) {
                                wxUtils.sendMsg(wxapi, 1, "http://www.app-download.example", getString(R.string.app_name) + "资料下载", getString(R.string.app_name) + getString(R.string.download_hint));
                            }
                        } else if (TextUtils.equals(data.get(position1).getName(), "QQ")) {
                        }
                    }, v -> SensersAnalyticsUntil.addButton(portrait, "分享-取消", "我的页"));
                    break;
                case "更新日志":
                    Intent intent = new Intent(mContext, UpdateLogActivity.class);
                    // The cast requires the model's vip data to be Serializable at run time,
                    // otherwise a ClassCastException is thrown before the screen opens.
                    intent.putExtra("vipData", (Serializable) mModel.getVipData());
                    mContext.nextActivity(intent, false);
                    break;
                case "设置":
                    SensersAnalyticsUntil.addButton(portrait, "设置", "我的页");
                    nextActivity(SettingActivity.class, false);
                    break;
            }
        });
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
        //初始化presenter
        mPresenter = ((MainActivity) mContext).getmPersenter();
        mModel = mPresenter.getmModel();
        Glide.with(mContext).load(loginBean.getHeadUrl()).error(R.mipmap.icon_default_portrait).into(userHead);
        if (loginBean.isVisitor()) {
            userName.setText("游客");
            // onStart does not touch userId, so its visibility is decided only here.
            userId.setVisibility(View.GONE);
        } else {
            userName.setText(loginBean.getNickName());
            userId.setText(loginBean.getUserName());
        }
        getPoint();
    }

    @Override
    public void adapter() {
        // keyArray.size() is read once at this point, so the lists must already be filled, giving
        // 3 entries for a visitor and 5 otherwise.
        adapter = new PointAdapter(keyArray.size(), keyArray, pointData);
        pointList.setLayoutManager(new LinearLayoutManager(mContext));
        pointList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
// 需要修改头部内容的重新加载
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        Glide.with(mContext).load(loginBean.getHeadUrl()).error(R.mipmap.icon_default_portrait).into(userHead);
        if (loginBean.isVisitor()) {
            userName.setText("游客");
        } else {
            userName.setText(loginBean.getNickName());
        }
    }

    /**
     * Clears and rebuilds both lists from loginBean. Visitors get 更新日志, 分享APP and 设置; other users
     * also get 已开通班次 first and 我的消息 third, five entries in all.
     */
    private void getPoint() {
        keyArray.clear();//清掉此页面所有数据;
        pointData.clear();
        Map<String, Integer> map1 = new HashMap<>();
        Map<String, Integer> map2 = new HashMap<>();
        Map<String, Integer> map3 = new HashMap<>();
        Map<String, Integer> map4 = new HashMap<>();
        Map<String, Integer> map5 = new HashMap<>();
        if (!loginBean.isVisitor()) {
            map1.put("已开通班次", R.mipmap.icon_open_subject);
        }
        map2.put("更新日志", R.mipmap.icon_update_log);
        if (!loginBean.isVisitor()) {
            map3.put("我的消息", R.mipmap.icon_my_notify);
        }
        map4.put("分享APP", R.mipmap.icon_share);
        map5.put("设置", R.mipmap.icon_setting);
        if (!loginBean.isVisitor()) {
            keyArray.add("已开通班次");
        }
        keyArray.add("更新日志");
        if (!loginBean.isVisitor()) {
            keyArray.add("我的消息");
        }
        keyArray.add("分享APP");
        keyArray.add("设置");
        if (!loginBean.isVisitor()) {
            pointData.add(map1);
        }
        pointData.add(map2);
        if (!loginBean.isVisitor()) {
            pointData.add(map3);
        }
        pointData.add(map4);
        pointData.add(map5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this page counts as a new page view.
        SensersAnalyticsUntil.addPageViewFragment(mContext, "我的页", "com.elranix.yikaobaodian.main.my.MyFragment");
        Constants.ScreenName = "我的页";// 当前页面名称，供埋点使用
    }
}
