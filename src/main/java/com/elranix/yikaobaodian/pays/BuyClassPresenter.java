/*
 * Runs the course purchase screen of BuyClassActivity: it fills a VIP class list and a price plan
 * list from BuyClassModel, handles each click on the screen, and calls the pay and user services.
 * setAdapter must run before setOnListener, because the list listeners are attached to the
 * adapters that setAdapter creates. Screens opened with request code 0 report back through
 * onResult, which fetches module info and the price list again; redeeming a recharge code also
 * fetches the price list again. Server replies are handled the same way each time: status 200
 * updates state, 401 logs the user out, and other statuses show the server message or are ignored.
 */
package com.elranix.yikaobaodian.pays;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.pays.adapters.PriceListAdapter;
import com.elranix.yikaobaodian.pays.adapters.VipClassAdapter;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.PermissionUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyClassPresenter extends BasePresenter {
    private BuyClassActivity mContext;
    private BuyClassModel mModel;
    private PriceListAdapter priceAdapter;
    private VipClassAdapter vipClassAdapter;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Loading dialog created in the constructor and again in onResult; only a 200 price-list reply
     * dismisses it.
     */
    private AlertDialog dialog;

    /**
     * The Activity is cast to BuyClassActivity, so passing any other activity type throws
     * ClassCastException.
     */
    public BuyClassPresenter(Activity context) {
        super(context);
        this.mContext = (BuyClassActivity) context;
        mModel = new BuyClassModel(mContext);
        dialog = SlipDialog.getInstance().loadingDialog(context);
    }

    @Override
    public void setAdapter() {
        // Adapters start with whatever the model holds now; priceList later swaps in fresh lists
        // through setNewData.
        vipClassAdapter = new VipClassAdapter(mModel.getVipClassData().size(), mModel.getVipClassData());
        mContext.vipClass.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.vipClass.setAdapter(vipClassAdapter);
        priceAdapter = new PriceListAdapter(mModel.getData().size(), mModel.getData());
        mContext.priceList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.priceList.setAdapter(priceAdapter);
    }

    @Override
    public void setOnListener() {
        // Records the analytics event before finishing, so the click is logged even though the
        // screen closes.
        mContext.back.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "返回");
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Online tab: after initPoint, colours this tab's underline and shows the price list; the
        // recharge-code tab below does the same for its own line and panel.
        mContext.online.setOnClickListener(v -> {
            mContext.initPoint();
            mContext.line.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.priceList.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.codeAct.setOnClickListener(v -> {
            mContext.initPoint();
            mContext.codeLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.llRecharge.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.activation.setOnClickListener(v -> {
            // TextUtils.isEmpty also treats null as empty, so a missing code shows the hint and
            // sends no request.
            if (TextUtils.isEmpty(mContext.regCode())) {
                SlipDialog.getInstance().btn1Hint(mContext, "充值码不能为空");
            } else
                newVnCode(mContext.regCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Renewal passes the tapped VIP item as payData with a payType marker; request code 0
        // makes the return trigger the refresh in onResult.
        vipClassAdapter.setListener(postion -> {
            Intent intent = new Intent(mContext, PayInfoActivity.class);
            intent.putExtra("payData", (Serializable) mModel.getVipClassData().get(postion));
            intent.putExtra("payType", "续费");
            mContext.nextActivity(intent, 0);
        });
        priceAdapter.setListener((v, postion) -> {
            // Clicks are dispatched by view id: the buy button, the trial block, and any other
            // view in the row, which opens the detail screen.
            if (v.getId()== R.id.btn_buy){
                SensersAnalyticsUntil.addButtonLocation(v, "购买", mModel.getData().get(postion).getVerName());
                // Buy types 3 and 5 first ask for confirmation in the upgrade dialog, which shows
                // the part of the end time before "T". For example, "yyyy-MM-ddTHH:mm:ss" becomes
                // "yyyy-MM-dd". If the end time has no "T", indexOf returns -1 and substring
                // throws.
                if (mModel.getData().get(postion).getBuydetailed().getType() ==3 || mModel.getData().get(postion).getBuydetailed().getType() ==5) {
                    SlipDialog.getInstance().upgradeDialog(mContext, mModel.getData().get(postion).getVerName(), mModel.getData().get(postion).getEndTime().substring(0, mModel.getData().get(postion).getEndTime().indexOf("T")), view -> {
                        Intent intent = new Intent(mContext, PayInfoActivity.class);
                        intent.putExtra("payData", (Serializable) mModel.getData().get(postion));
                        intent.putExtra("buydetailed", (Serializable) mModel.getData().get(postion).getBuydetailed());
                        mContext.nextActivity(intent, 0);
                    });
                } else {
                    // All other buy types go straight to PayInfoActivity with the same two extras
                    // and request code 0.
                    Intent intent = new Intent(mContext, PayInfoActivity.class);
                    intent.putExtra("payData", (Serializable) mModel.getData().get(postion));
                    intent.putExtra("buydetailed", (Serializable) mModel.getData().get(postion).getBuydetailed());
                    mContext.nextActivity(intent, 0);
                }
            }else if (v.getId() == R.id.ll_shiting){
                // Writes the shared location title and type before launch; the same type 6 is also
                // passed to the video screen as its "type" extra.
                Constants.LOCATION_TITLE ="免费课程";
                Constants.LOCATION_TYPE =6;
                SensersAnalyticsUntil.addButtonLocation(v, "试听", "免费课程");
                Intent shiTing = new Intent(mContext, VideoPlayActivity.class);
                shiTing.putExtra("type",6 );
                mContext.nextActivity(shiTing,false);
            }else {
                SensersAnalyticsUntil.addButton(v, mModel.getData().get(postion).getVerName(),"充值购买页");
                // The detail screen gets the whole plan list plus the tapped index, not just the
                // single item.
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                intent.putExtra("payDatas", (Serializable) mModel.getData());
                intent.putExtra("index", postion);
                mContext.nextActivity(intent, false);
            }


        });
        mContext.qq.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "QQ咨询");
            // The QQ number saved under Constants.QQ is copied to the clipboard as plain text with
            // the label "text".
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            myClip = ClipData.newPlainText("text", SPUtils.getInstance().getDataString(mContext, Constants.QQ));
            myClipboard.setPrimaryClip(myClip);

            ToastUtil.centerToast(mContext, "复制QQ成功");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.phone.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "电话咨询");
            // If the phone permission group is not fully granted, it is requested with code 10010
            // and the call dialog is not shown now. The activity's permission callback for 10010
            // then takes over, as ClassDetailActivity does.
            boolean checkPer = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
            if (!checkPer) {
                PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
            } else {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", SPUtils.getInstance().getDataString(mContext, Constants.TEL));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //激活码充值
    private void newVnCode(String code) {
        // Sends the user ID, the code, the app name and the fixed agent code. Status 200 fetches
        // the price list again, 401 logs out, and any other status toasts the server message.
        // onFailure is empty, so a network error leaves the screen unchanged.
        PayReq.getInstance().getService(PayApi.class)
                .newvncode(loginBean.getUserID(), code, loginBean.getAppEName(), "101417-1")
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            //充值成功要重新获取课程列表
                            priceList();
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

    /**
     * Requests the plan list for this app and user and pushes the result into the model, both
     * adapters and the VIP list's visibility.
     */
    protected void priceList() {
        Content content = new Content();
        content.setSpecial(true);
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("appID", loginBean.getAppID());
        body.put("agentCode", "101417-1");
        body.put("withPoint", 1);
        body.put("guid", loginBean.getGuid());
        // "groups" and "contents" are sent as strings holding JSON text, not as nested objects.
        body.put("groups", "[0,1,2,5]");
        body.put("contents", "{\"special\":true}");
        body.put("clientType", "deep_android");
        PayReq.getInstance().getService(PayApi.class)
                .priceList(body)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PayListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PayListBean>> payListZBeanBaseBean) {
                        if (payListZBeanBaseBean.getStatus() == 200) {
                            Log.e(TAG, "onSuccess: " + GsonUtils.toJson(payListZBeanBaseBean.getData()));
                            mModel.setData(payListZBeanBaseBean.getData());
                        // The VIP list is shown only when the model holds at least one VIP item;
                        // otherwise the noVipClass view replaces it.
                        if (mModel.getVipClassData() != null && mModel.getVipClassData().size() > 0) {
                            vipClassAdapter.setNewData(mModel.getVipClassData());
                            mContext.vipClass.setVisibility(View.VISIBLE);
                            mContext.noVipClass.setVisibility(View.GONE);
                        } else {
                            mContext.vipClass.setVisibility(View.GONE);
                            mContext.noVipClass.setVisibility(View.VISIBLE);
                        }
                        priceAdapter.setNewData(mModel.getData());
                        Log.e(TAG, "onSuccess: " + GsonUtils.toJson(mModel.getData()));
                        // The open flag from the model is handed to the price adapter after its
                        // data is replaced.
                        priceAdapter.setOpenVnOrder(mModel.getOpenVnOrder());
                        dialog.dismiss();
                        } else if (payListZBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get price list is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Fetches module info, stores it in the inherited moduleInfoX field and saves it in SPUtils
     * under the key "moduleInfoX".
     */
    private void moduleInfoX() {
                Map<String, Object> map = new HashMap<>();
                map.put("appEName",loginBean.getAppEName());
                map.put("appID", loginBean.getAppID());
                map.put("guid",  loginBean.getGuid());
                map.put("agentCode", "101417-1");
                UserReq.getInstance().getService(UserApi.class)
                        .moduleInfoX(map)
                        .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ModuleInfoXBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ModuleInfoXBean> moduleInfoXBeanBaseBean) {
                                if (moduleInfoXBeanBaseBean.getStatus() == 200) {
                                    moduleInfoX =moduleInfoXBeanBaseBean.getData();
                                    SPUtils.getInstance().savaData(mContext, "moduleInfoX", moduleInfoX);
                                }else if (moduleInfoXBeanBaseBean.getStatus() == 401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }else {
                                    ToastUtil.centerToast(mContext,moduleInfoXBeanBaseBean.getMsg());
                                }
                            }
                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get moduleInfoX is error:\n" + e.toString());
                            }
                        }));
    }

    /**
     * Sets the starting state: the online tab is highlighted with the price list shown, the title,
     * user name and app name come from loginBean, and the banner image is loaded.
     */
    protected void initPager() {
        mContext.line.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
        mContext.priceList.setVisibility(View.VISIBLE);
        mContext.title.setText(mContext.getString(R.string.buy_class));
        mContext.userName.setText(loginBean.getUserName());
        mContext.className.setText(loginBean.getAppCName());
        String bannerImg = ServerSetting.url("https://images.example/banner/pay-banner.jpg");
        // DiskCacheStrategy.DATA caches the downloaded image as it was received, before any
        // resizing.
        Glide.with(mContext)
                .load(bannerImg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mContext.banner);
    }

    /**
     * Only request code 0 is handled; resultCode and data are ignored, so the refresh runs after
     * any return, including a cancelled one.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // A new loading dialog is created for this refresh; the priceList reply dismisses it
            // on status 200.
            dialog = SlipDialog.getInstance().loadingDialog(mContext);
            //返回后重新请求模块信息和价格列表
            moduleInfoX();
            priceList();
        }
    }

    /**
     * Non-static inner holder for a single "special" flag.
     */
    public class Content {
        private boolean special;

        public boolean getSpecial() {
            return special;
        }

        public void setSpecial(boolean special) {
            this.special = special;
        }
    }
}
