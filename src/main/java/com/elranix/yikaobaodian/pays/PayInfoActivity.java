/*
 * Sets up the payment screen. initData sets the title and back action, then creates a
 * PayInfoPresenter and calls initViewPager, setAdapter and setOnListener in that order, so the
 * views are filled before the listeners can act on them. It also registers a receiver for the
 * broadcast action "0"; when one arrives, the presenter's back closes the screen with a cancelled
 * result. onDestroy unregisters that same receiver.
 */
package com.elranix.yikaobaodian.pays;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.views.AutoLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Description:支付页面
 */
public class PayInfoActivity extends BaseActivity {
    /**
     * Views filled by PayInfoActivity_ViewBinding; package-private so the binding and the
     * presenter can read and assign them.
     */
    @BindView(R.id.iv_back)
    ImageView        back;
    @BindView(R.id.tv_title)
    TextView         title;
    @BindView(R.id.tv_class_name)
    TextView         className;
    @BindView(R.id.tv_pay_type)
    TextView         payType;
    @BindView(R.id.tv_end_time)
    TextView         endTime;
    @BindView(R.id.rg_pay_way)
    RadioGroup       payWay;
    @BindView(R.id.tv_full_price)
    TextView         fullPrice;
    @BindView(R.id.tv_price)
    TextView         price;
    @BindView(R.id.all_label)
    AutoLinearLayout label;
    @BindView(R.id.btn_pay)
    Button           pay;
    @BindView(R.id.tv_price_reduce)
    TextView         tvPriceReduce;
    @BindView(R.id.layout_reduce)
    RelativeLayout   layoutReduce;
    /**
     * Kept so onDestroy can unregister the exact instance that initData registered.
     */
    private BroadcastReceiver receiver;

    @Override
    public int getLayId() {
        return R.layout.activity_pay_info;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.pay_info));
        back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The presenter is held only by this local variable, which the listeners it installs and
        // the receiver below keep reachable.
        PayInfoPresenter mPresenter = new PayInfoPresenter(mContext);
        mPresenter.initViewPager();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String msg = intent.getAction();
                // "0" is the only action in the filter, so every broadcast this receiver gets
                // leads to back.
                if (TextUtils.equals(msg, String.valueOf(0))) {
                    mPresenter.back();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(String.valueOf(0));
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(receiver);
    }
}
