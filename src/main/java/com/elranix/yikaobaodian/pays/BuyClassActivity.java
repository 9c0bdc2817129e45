/*
 * Course purchase screen: it binds its views and hands the page's work to a BuyClassPresenter,
 * which it creates in initData. The presenter is built first, and its setup methods then run in
 * the fixed order initPager, priceList, setAdapter, setOnListener. Activity results are forwarded
 * to the presenter without filtering. The permission callback handles only request code 10010: it
 * opens a dialog to call the stored customer service number, or shows a toast if permission was
 * refused. initPoint and regCode are protected, so other classes in this package can reach them.
 */
package com.elranix.yikaobaodian.pays;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;

/**
 * 购买课程页面
 */
public class BuyClassActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_class_name)
    TextView className;
    @BindView(R.id.rv_vip_class)
    RecyclerView vipClass;
    @BindView(R.id.iv_banner)
    ImageView banner;
    @BindView(R.id.cl_online)
    ConstraintLayout online;
    @BindView(R.id.cl_code_activation)
    ConstraintLayout codeAct;
    @BindView(R.id.ll_no_vip_class)
    LinearLayout noVipClass;
    @BindView(R.id.v_line)
    View line;
    @BindView(R.id.v_line_code)
    View codeLine;
    @BindView(R.id.rv_price_list)
    RecyclerView priceList;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.et_recharge_code)
    EditText rechargeCode;
    @BindView(R.id.btn_activation)
    Button activation;
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_phone)
    TextView phone;
    /**
     * Stays null until initData runs, and onActivityResult calls it without a check, so the
     * presenter must exist before any activity result arrives.
     */
    private BuyClassPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_buy_class;
    }

    @Override
    public void initData() {
        // The presenter gets mContext, the context held by BaseActivity; the four calls after it
        // depend on this instance.
        mPresenter = new BuyClassPresenter(mContext);
        mPresenter.initPager();
        mPresenter.priceList();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    /**
     * 初始化时，会员详情，激活码兑换的展开隐藏
     */
    protected void initPoint() {
        // Making both divider lines transparent and setting the price list and recharge panel to
        // GONE hides both sections and frees their layout space.
        line.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        codeLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        priceList.setVisibility(View.GONE);
        llRecharge.setVisibility(View.GONE);
    }

    protected String regCode(){
        // Leading and trailing spaces are trimmed, so "  AB12 " gives "AB12", and an empty or
        // all-space field gives "".
        return rechargeCode.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on unchanged, so the presenter has to ignore codes it did
        // not start.
        mPresenter.onResult(requestCode,resultCode,data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here after super has handled them.
        if (requestCode == 10010) {//拨打电话权限申请回调
            // A cancelled request gives an empty array, which leaves this false; otherwise one
            // denial clears it, so {GRANTED, DENIED} ends as false.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted){
                // The phone number is read from SPUtils under Constants.TEL each time, so it
                // reflects the latest saved value.
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", SPUtils.getInstance().getDataString(mContext, Constants.TEL));
            }else {
                ToastUtil.showToast(mContext, "请开启拨打电话权限！");
            }
        }
    }


}
