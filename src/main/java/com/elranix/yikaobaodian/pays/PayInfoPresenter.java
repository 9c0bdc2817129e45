/*
 * Drives the payment screen. initViewPager reads the pay option, an optional pay type label and an
 * optional upgrade detail from the intent, fills the name, expiry, price and label views, and sets
 * typePay. For an upgrade detail of type 3 or 5, the price is taken from the first upgrade entry
 * and a reduction row is shown; otherwise the price is the option's discount price. The pay button
 * calls spread when typePay is 3 or 5 and orderNumber otherwise. Each request stores the returned
 * payment data in PayInfoModel and, when the WeChat radio button is checked, starts a WeChat pay
 * request from it.
 */
package com.elranix.yikaobaodian.pays;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.BuydetailedBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PayInfoPresenter extends BasePresenter {

    private PayInfoActivity mContext;
    private PayInfoModel mModel;
    private PayListBean payListBean;
    private BuydetailedBean buydetailed;
    /**
     * 0 marks a normal order; 3 or 5 come from the upgrade detail and send the pay button to
     * spread.
     */
    private int         typePay = 0;


    public PayInfoPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PayInfoActivity) mContext;
        // The model exists before any request, so response handlers can store data in it.
        mModel = new PayInfoModel(mContext);
    }

    @Override
    public void setAdapter() {
    }

    protected void initViewPager() {
        Intent   intent  = mContext.getIntent();
        // Optional label; an empty or missing value hides the pay type view.
        String   type    = intent.getStringExtra("payType");
        payListBean = (PayListBean) intent.getSerializableExtra("payData");
        buydetailed = (BuydetailedBean) intent.getSerializableExtra("buydetailed");
        if (payListBean != null&&!TextUtils.isEmpty(payListBean.getVerName())) {
            mContext.className.setText(payListBean.getVerName());
        }
        if (!TextUtils.isEmpty(type)) {
            mContext.payType.setVisibility(View.VISIBLE);
            mContext.payType.setText(type);
        } else {
            mContext.payType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(payListBean.getEndTime())) {
            // Keeps only the text before the first "T", so a value like yyyy-MM-ddTHH:mm:ss shows
            // as yyyy-MM-dd followed by the expiry suffix.
            mContext.endTime.setText(payListBean.getEndTime().substring(0, payListBean.getEndTime().indexOf("T")) + "到期");
        }
        mContext.fullPrice.setText("￥" + payListBean.getFullPrice());
        // Clearing first keeps labels from piling up if this method runs again.
        mContext.label.removeAllViews();
        if (payListBean.getLabelList() != null && payListBean.getLabelList().size() != 0) {
            for (String bean : payListBean.getLabelList()) {
                TextView tvS = new TextView(mContext);
                tvS.setText(bean);
                tvS.setTextSize(11);
                tvS.setTextColor(mContext.getResources().getColor(R.color.color_55B));
                tvS.setBackground(mContext.getResources().getDrawable(R.drawable.shape_buy_label_bg));
                mContext.label.addView(tvS);
            }
        }
        // typePay ends as 3 or 5 only when the detail exists, has upgrade entries and its type is
        // 3 or 5; every other path resets it to 0 and hides the reduction row.
        if (buydetailed != null) {
            if (buydetailed.getUpgrade() != null && buydetailed.getUpgrade().size() != 0) {
                typePay = buydetailed.getType();
                if (typePay == 3 || typePay == 5) {
                    // Double.equals compares exact values; when the upgrade price equals the
                    // discount price the reduction reads -￥0, otherwise it shows the first upgrade
                    // entry's full price.
                    if (buydetailed.getUpgrade().get(0).getPrice().equals(payListBean.getDiscountPrice())) {
                        mContext.tvPriceReduce.setText("-￥0");
                    } else {
                        mContext.tvPriceReduce.setText("-￥" + buydetailed.getUpgrade().get(0).getFullprice());
                    }
                    showPrice(buydetailed.getUpgrade().get(0).getPrice());
                    mContext.layoutReduce.setVisibility(View.VISIBLE);
                } else {
                    typePay=0;
                    showPrice(payListBean.getDiscountPrice());
                    mContext.layoutReduce.setVisibility(View.GONE);
                }
            } else {
                typePay=0;
                showPrice(payListBean.getDiscountPrice());
                mContext.layoutReduce.setVisibility(View.GONE);
            }

        } else {
            typePay=0;
            showPrice(payListBean.getDiscountPrice());
            mContext.layoutReduce.setVisibility(View.GONE);
        }

    }

    /**
     * "#.00" always prints two decimals, and its leading # drops a zero integer part: 99.5 shows
     * as 99.50 and 0.5 as .50. The currency sign is drawn at 12dip and the digits at 20dip.
     */
    private void showPrice(Double prices) {
        DecimalFormat df = new DecimalFormat("#.00");
        SpannableString spanStr = new SpannableString("￥" + df.format(prices));
        spanStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素。
        spanStr.setSpan(new AbsoluteSizeSpan(20, true), 1, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mContext.price.setText(spanStr);
    }

    @Override
    public void setOnListener() {
        // Back goes through back(), so the caller gets a cancelled result.
        mContext.back.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.pay.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButtonLocation(v, "立即支付", "微信支付");
            // Reads the typePay set by initViewPager.
            if (typePay == 3 || typePay == 5) {
                spread();
            } else {
                orderNumber();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sets RESULT_CANCELED with an empty intent before finishing; the activity's broadcast
     * receiver also calls this.
     */
    protected void back() {
        Intent intent = new Intent();
        mContext.setResult(Activity.RESULT_CANCELED, intent);
        mContext.finish();
    }

    /**
     * Upgrade order: toVn is the option's app version and vn is the first upgrade entry's version.
     * Unlike orderNumber, it sends appID and names the pay method "type".
     */
    private void spread() {
        Map<String, Object> map = new HashMap<>();

        map.put("userID", loginBean.getUserID());
        map.put("appID", loginBean.getAppID());
        map.put("appEName", loginBean.getAppEName());
        map.put("agentCode", "101417-1");
        map.put("returnUrl", "http://pay.example/payCallback?payback=1");
        map.put("equipment", "deep_android");
        map.put("toVn", payListBean.getAppVer());
        map.put("vn", buydetailed.getUpgrade().get(0).getVn());
        map.put("type", "weixin");
        // contents is sent as a JSON string, not as a nested object.
        map.put("contents","{\"special\":true}");
        Log.e(TAG, "orderNumber: " + mModel.mGson.toJson(map));
        PayReq.getInstance().getService(PayApi.class).spread(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only status 200 stores data; other statuses and request failures only
                        // log, so nothing else changes on screen.
                        if (baseBean.getStatus() == 200) {
                            mModel.setData(baseBean.getData());
                            // The payment data is stored in every success case, but payment starts
                            // only if the WeChat option is checked.
                            if (mContext.payWay.getCheckedRadioButtonId() == R.id.rb_wx_pay) {
                                WXPay(mModel.getWXInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Create orderNumber is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Regular order: vn is the option's app version and the pay method goes under "payType".
     */
    private void orderNumber() {
        Map<String, Object> map = new HashMap<>();

        map.put("userID", loginBean.getUserID());
        map.put("appEName", loginBean.getAppEName());
        map.put("agentCode", "101417-1");
        map.put("returnUrl", "http://pay.example/payCallback?payback=1");
        map.put("equipment", "deep_android");
        map.put("vn", payListBean.getAppVer());
        map.put("payType", "weixin");
        map.put("contents","{\"special\":true}");
        Log.e(TAG, "orderNumber: " + mModel.mGson.toJson(map));
        PayReq.getInstance().getService(PayApi.class).orderNumber(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            mModel.setData(baseBean.getData());
                            if (mContext.payWay.getCheckedRadioButtonId() == R.id.rb_wx_pay) {
                                WXPay(mModel.getWXInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Create orderNumber is error:\n" + e.toString());
                    }
                }));
    }


    /**
     * Registers the app id from the response, then fills the WeChat SDK's PayReq from the
     * weixinInfo keys. The SDK class is written in full because the imported PayReq is the network
     * request class. The keys must match exactly, mixing prepay_id with camel-case nonceStr and
     * timeStamp.
     */
    private void WXPay(Map<String, String> item) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(item.get("appid"));
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = item.get("appid");
        request.partnerId = item.get("partnerid");
        request.prepayId = item.get("prepay_id");
        request.packageValue = item.get("package");
        request.nonceStr = item.get("nonceStr");
        request.timeStamp = item.get("timeStamp");
        request.sign = item.get("sign");
        // The sign type is fixed here rather than read from the response map.
        request.signType = "MD5";
        wxApi.sendReq(request);
    }
}
