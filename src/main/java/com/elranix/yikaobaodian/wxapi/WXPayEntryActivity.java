/*
 * Receives the WeChat open SDK's callbacks after a payment. onCreate creates the API object with
 * an app id and hands the launching Intent to it, which calls back onReq or onResp on this
 * activity. onResp reacts only to payment responses and shows a message chosen by the result code.
 */
package com.elranix.yikaobaodian.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    IWXAPI wxapi;
    protected String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Must follow the createWXAPI call, since it uses wxapi and passes this activity as the
        // event handler.
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        Log.e(TAG, String.valueOf(baseReq.getType()));

    }


    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType() == 5) { //微信支付返回
            Log.e(TAG, "onResp: " + GsonUtils.toJson(baseResp));
            // errCode 0 is success and -2 is a cancel; any other value, positive or negative,
            // falls to the generic error toast.
            switch (baseResp.errCode) {
                case 0:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                    // On success broadcasts an Intent whose action is the string "0", so receivers
                    // registered for that action hear about the payment.
                    Intent intent = new Intent(String.valueOf(0));
                    sendBroadcast(intent);
                    finish();
                    break;
                case -2:
                    ToastUtil.centerToast(this,"您已经取消支付");
                    break;
                default:
                    ToastUtil.centerToast(this,"支付错误");
                    break;
            }
        }
        // Runs for every response, including non-payment types and the cancel and error cases, so
        // the screen always closes.
        finish();
    }

}
