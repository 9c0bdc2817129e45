/*
 * Activity that collects an account, a code and a new password, then passes each button press to a
 * ForgetPwdPresenter it creates in initData, right after asking that presenter for a captcha. The
 * contract accessors return trimmed field text, or the auth and send-code TextViews themselves,
 * and the presenter is released on destroy.
 */
package com.elranix.yikaobaodian.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.views.KeyBoardLayout;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {
    @BindView(R.id.kbl_forget)
    KeyBoardLayout keyBoardLayout;
    @BindView(R.id.sv_forget)
    ScrollView scrollView;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_code)
    EditText code;
    @BindView(R.id.tv_auth)
    TextView auth;
    @BindView(R.id.btn_send_code)
    TextView sendCode;
    private ForgetPwdPresenter mPresenter;
    @BindView(R.id.et_new_pwd)
    EditText newPwd;

    @Override
    public int getLayId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        // Keyboard handling is set up before the presenter exists; mPresenter is assigned only
        // here, so the click handlers below rely on initData having run.
        keyBordActive(keyBoardLayout, scrollView);
        mPresenter = new ForgetPwdPresenter(mContext);
        mPresenter.initCaptcha();
    }

    @Override
    public String account() {
        // Trimming means an entry of only spaces comes back as an empty string.
        return account.getText().toString().trim();
    }

    @Override
    public String code() {
        return code.getText().toString().trim();
    }

    @Override
    public TextView sendCode() {
        return sendCode;
    }

    @Override
    public TextView auth() {
        return auth;
    }

    @Override
    public String newPwd() {
        return newPwd.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initData assigned the presenter; the
        // presenter is released before the base class tears down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }


    @OnClick({R.id.tv_auth, R.id.btn_send_code, R.id.include_title, R.id.btn_finish})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.include_title:
                finish();
                break;
            case R.id.tv_auth:
                mPresenter.checkAuth();
                break;
            case R.id.btn_send_code:
                // This button calls isRegister rather than a method named sendCode.
                mPresenter.isRegister();
                break;
            case R.id.btn_finish:
                mPresenter.reset();
                break;
        }
    }
}
