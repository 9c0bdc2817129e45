/*
 * Login screen that binds the account, password and agreement views, forwards taps to a
 * LoginPresenter and handles the back key. initData lets the keyboard resize the window and
 * creates the presenter. It also builds the policy label from the app name and, when the screen is
 * launched with status 401, shows a notice that the account signed in elsewhere. The presenter
 * pulls the trimmed credentials through account() and password(). Button taps are tracked for
 * analytics before each action, and the agreement links open bundled asset pages in a web screen.
 */
package com.elranix.yikaobaodian.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.forget.ForgetPwdActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.KeyBoardLayout;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;

public class LoginActivity extends BaseActivity implements LoginContract.View{

    @BindView(R.id.kbl_login)
    KeyBoardLayout keyBoardLayout;
    @BindView(R.id.sv_login)
    ScrollView scrollView;
    @BindView(R.id.et_account)
    EditText account; //账号
    @BindView(R.id.et_pwd)
    EditText pwd; //密码
    @BindView(R.id.btn_login)
    Button btn_login; //登录按钮
    @BindView(R.id.tv_quick_sign)
    TextView tv_quick_sign; //快速注册
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;//忘记密码
    @BindView(R.id.cb_bank_check)
    CheckBox cb_bank_check; //是否同意用户使用规范
    @BindView(R.id.carers_use_policy)
    TextView carers_use_policy; //查看用户使用规范
    @BindView(R.id.tv_free_learn)
    TextView tv_free_learn; //创建免费学习
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    private long exitTime = 0; //第一次点击时间

    //创建Presenter
    private LoginPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyBordActive(keyBoardLayout, scrollView);

        // The presenter is created before the 401 dialog below, because that dialog's button
        // callback reads mPresenter.
        mPresenter = new LoginPresenter(mContext);

        carers_use_policy.setText("《" + getString(R.string.app_name) +"使用政策》");
        // Status defaults to 0, so a normal launch skips the dialog.
        if(mContext.getIntent().getIntExtra("status",0) == 401) { //判断token是否已过期
            SlipDialog.getInstance().btn1HintBlue(mContext, "提示信息", "当前账号在其他设备登录，请重新登录", "确定", view -> {
                SensersAnalyticsUntil.addEventCommonAttribute(mContext, mPresenter.loginBean1.getAppID());
            }); //提示信息
        }

    }

    @Override
    public String account() {
        // Trimming turns input made only of spaces into an empty string.
        return account.getText().toString().trim();
    }

    @Override
    public String password() {
        return pwd.getText().toString().trim();
    }


    /**
     * Only the six listed IDs reach this method; cb_bank_check and carers_use_policy have no click
     * binding here.
     */
    @OnClick({R.id.btn_login, R.id.tv_quick_sign, R.id.tv_forget_pwd, R.id.privacy_policy,
            R.id.tv_free_learn, R.id.use_agreement})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                SensersAnalyticsUntil.addButton(btn_login,btn_login.getText().toString().trim());//数据埋点
                // The tap is tracked before this check, so every tap is recorded, but the
                // presenter runs only when isClickAllowed returns true.
                if (Utils.isClickAllowed()) {
                    // isRegister is not part of LoginContract.Presenter, so this call depends on
                    // LoginPresenter itself.
                    mPresenter.isRegister();

                }
                break;
            case R.id.tv_quick_sign:
                //跳转到快速注册的界面
                SensersAnalyticsUntil.addButton(tv_quick_sign,getString(R.string.quick_sign));//数据埋点
                nextActivity(QuickLoginActivity.class,true);
                break;
            case R.id.tv_forget_pwd:
                //跳转到忘记密码的界面
                SensersAnalyticsUntil.addButton(tv_forget_pwd,getString(R.string.forget_pwd));//数据埋点
                nextActivity(ForgetPwdActivity.class,false);
                break;
            case R.id.tv_free_learn:
                //跳转到创建免费学习的界面
                SensersAnalyticsUntil.addButton(tv_free_learn,getString(R.string.free_learn));//数据埋点
                // Free learning logs in through the presenter instead of opening a new screen.
                mPresenter.freeLogin();
                break;
            case R.id.privacy_policy:
                //查看隐私协议
                Intent intent = new Intent(mContext,WebShowAgreementActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url","file:///android_asset/privacy_agreement_file.html");
                nextActivity(intent,false);
                break;
            case R.id.use_agreement:
                //查看用户使用政策
                Intent intent2 = new Intent(mContext,WebShowAgreementActivity.class);
                intent2.putExtra("title",getString(R.string.app_name) + "使用协议");
                intent2.putExtra("url","file:///android_asset/user_agreement_file.html");
                nextActivity(intent2,false);
                break;
        }
    }


    //双击返回退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two presses within 2000 ms exit the program. A press at t=0 sets exitTime, and a
            // press at t=1500 finds 1500 is not above 2000, so it ends the process. A press at
            // t=2500 instead shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);      //否则退出程序
            }
            // Returning true stops the default Back behavior from closing the activity.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

}
