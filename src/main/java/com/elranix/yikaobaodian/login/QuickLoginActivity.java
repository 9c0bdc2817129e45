/*
 * Screen for logging in with an account and a verification code instead of a password. initData
 * sets up the layout and creates a QuickLoginPresenter, then starts its captcha right away. The
 * presenter reads input through account() and code(), and gets the send-code and auth views back
 * to change them. Clicks are routed to the presenter or to agreement pages. Both back controls and
 * the hardware back key return to LoginActivity.
 */
package com.elranix.yikaobaodian.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.views.KeyBoardLayout;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;

public class QuickLoginActivity extends BaseActivity implements QuickLoginContract.View {
    /**
     * Created in initData; onDestroy forwards teardown to it.
     */
    private QuickLoginPresenter mPresenter;

    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_code)
    EditText code;
    @BindView(R.id.tv_auth)
    TextView auth;
    @BindView(R.id.btn_send_code)
    TextView sendCode;
    @BindView(R.id.tv_back)
    TextView back;
    @BindView(R.id.cb_bank_check)
    CheckBox cb_bank_check;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.carers_use_policy)
    TextView carers_use_policy;
    @BindView(R.id.sv_login)
    ScrollView scrollView;
    @BindView(R.id.kbl_login)
    KeyBoardLayout keyBoardLayout;

    @Override
    public int getLayId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initData() {
        // Relabels the back link, which leads to password login.
        back.setText("账号密码登录");
        //软键盘弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Hands the keyboard-aware layout and the scroll view to keyBordActive, so the form can
        // move when the keyboard shows.
        keyBordActive( keyBoardLayout, scrollView);

        mPresenter = new QuickLoginPresenter(mContext);
        // The captcha is set up immediately after the presenter exists, before any click can reach
        // it.
        mPresenter.initCaptcha();

        // Builds the policy link text from the app name wrapped in 《》 quotes.
        carers_use_policy.setText("《" + getString(R.string.app_name) + "使用政策》");
    }

    @Override
    public String account() {
        return account.getText().toString().trim();
    }

    @Override
    public String code() {
        return code.getText().toString().trim();
    }

    /**
     * Returns the view itself rather than its text, so the presenter can change it directly.
     */
    @Override
    public TextView sendCode() {
        return sendCode;
    }

    @Override
    public TextView auth() {
        return auth;
    }

    @OnClick({R.id.btn_login, R.id.tv_auth, R.id.btn_send_code, R.id.tv_back, R.id.iv_back, R.id.carers_use_policy,R.id.use_agreement,R.id.privacy_policy})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Send-code goes through isRegister on the presenter, not sendCode directly.
            case R.id.btn_send_code:
                mPresenter.isRegister();
                break;
            case R.id.btn_login:
                // The button click is logged before the login request starts.
                SensersAnalyticsUntil.addButton(btn_login, btn_login.getText().toString().trim());
                mPresenter.login();
                break;
            // Both back controls share this branch and are logged with the same label.
            case R.id.iv_back:
            case R.id.tv_back:
                SensersAnalyticsUntil.addButton(iv_back, "返回账号密码登录");
                nextActivity(LoginActivity.class, true);
                break;
            // The usage agreement and the usage policy open the same local asset file, each under
            // a different title.
            case R.id.use_agreement:
                Intent intent3 = new Intent(mContext, WebShowAgreementActivity.class);
                intent3.putExtra("title", getString(R.string.app_name) + "使用协议");
                intent3.putExtra("url", "file:///android_asset/user_agreement_file.html");
                nextActivity(intent3, false);
                break;
            case R.id.privacy_policy:
                Intent intent = new Intent(mContext, WebShowAgreementActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "file:///android_asset/privacy_agreement_file.html");
                nextActivity(intent, false);
                break;
            case R.id.carers_use_policy:
                Intent intent2 = new Intent(mContext, WebShowAgreementActivity.class);
                intent2.putExtra("title", getString(R.string.app_name) + "使用政策");
                intent2.putExtra("url", "file:///android_asset/user_agreement_file.html");
                nextActivity(intent2, false);
                break;
            case R.id.tv_auth:
                mPresenter.checkAuth();
                break;
            default:
                break;

        }
    }


    /**
     * Calls super first, then lets the presenter release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    /**
     * 监听按键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a BACK key-down is consumed, by returning to LoginActivity; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            nextActivity(LoginActivity.class, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
