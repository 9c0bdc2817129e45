/*
 * Drives the path from the buy centre to the pay screen and back under Robolectric, against the
 * server AppDriver serves from BuyClassTest.DATA, with a signed-in user saved before each test.
 * Each test opens the pay screen from the first class row and taps pay. It then waits until the
 * WeChat SDK logs that its request failed the app signature check, since no WeChat app is present.
 * deliverPayResult plays back WeChat's reply through the SDK's message channel to
 * WXPayEntryActivity. That lets the tests check what a success code and a cancel code do to the
 * pay screen, the buy centre and the saved module info.
 */
package com.elranix.yikaobaodian.pays;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The Robolectric application; SPUtils reads and writes through it, so what setup saves is
     * what the screens read.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        AppDriver.serve(BuyClassTest.DATA);
        // Serving must come first, because signIn goes through AppDriver against the data just
        // served; saving the bean as "userInfo" makes every screen start signed in.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(BuyClassTest.PHONE, BuyClassTest.PASSWORD));
    }

    @Test
    public void payMakesTheOrderAndHandsItsRequestToWeChatWhichIsNotHereSoItStaysUnpaid() {
        BuyClassActivity buy = BuyClassTest.buyCentre();
        PayInfoActivity pay = payScreen(buy);
        // Name, full price and payable price come from the first class row; layout_reduce being
        // GONE means no reduction line is shown for this order.
        assertEquals("标准班", ((TextView) pay.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("￥398", ((TextView) pay.findViewById(R.id.tv_full_price)).getText().toString());
        assertEquals("￥298.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.layout_reduce).getVisibility());

        payAndWaitForWeChat(pay);
        // The SDK never reached WeChat, so the pay screen neither finishes nor starts anything
        // after the tap.
        assertFalse(pay.isFinishing());
        assertNull(AppDriver.nextStarted(pay));
    }

    @Test
    public void aSuccessResultClosesThePayScreenAndTheBuyCentreReadsTheClassesAgain() {
        BuyClassActivity buy = BuyClassTest.buyCentre();
        PayInfoActivity pay = payScreen(buy);
        // The intent the buy centre started for a result is taken before paying, so it can be
        // handed back to receiveResult below.
        Intent toPay = shadowOf(buy).getNextStartedActivityForResult().intent;
        payAndWaitForWeChat(pay);
        // Removing moduleInfoX first lets the wait below tell a fresh reread from an old saved
        // value.
        SPUtils.getInstance().clearData(ctx, "moduleInfoX");

        // Error code 0 is WeChat's success code.
        WXPayEntryActivity result = deliverPayResult(pay, 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        idleUntil(pay::isFinishing);
        // No result code is set, so the pay screen closes with Activity's RESULT_CANCELED, and the
        // buy centre still rereads on it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

        // Robolectric does not route activity results by itself, so pay's code and intent are
        // passed to the buy centre by hand.
        shadowOf(buy).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idleUntil(() -> SPUtils.getInstance().getData(ctx, "moduleInfoX", ModuleInfoXBean.class) != null);
        // the stand-in completes no payment: the module stays closed and no class is bought
        assertFalse(SPUtils.getInstance().getData(ctx, "moduleInfoX", ModuleInfoXBean.class).getHexamAnalyseTest().getIsVip());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_no_vip_class).getVisibility());
    }

    @Test
    public void aPayResultThatIsNotSuccessLeavesThePayScreenOpenAndTheOrderUnpaid() {
        BuyClassActivity buy = BuyClassTest.buyCentre();
        PayInfoActivity pay = payScreen(buy);
        payAndWaitForWeChat(pay);

        // The cancel code makes the entry activity toast and finish, but unlike code 0 it does not
        // close the pay screen.
        WXPayEntryActivity result = deliverPayResult(pay, PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您已经取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_no_vip_class).getVisibility());
    }

    /** Taps the first class's buy button and opens the pay screen it asks for. */
    private static PayInfoActivity payScreen(BuyClassActivity buy) {
        // Row 0 of the price list is the first class; its buy button starts the pay screen, which
        // follow then builds.
        BuyClassTest.priceRow(buy, 0).findViewById(R.id.btn_buy).performClick();
        return follow(buy, PayInfoActivity.class);
    }

    /** Taps pay and waits until the WeChat SDK has the pay request (and finds no WeChat here). */
    static void payAndWaitForWeChat(PayInfoActivity pay) {
        // Clearing the log first means a match below can only come from this tap.
        ShadowLog.clear();
        pay.findViewById(R.id.btn_pay).performClick();
        // The signature-check failure under the SDK's tag shows the order was made and its request
        // reached sendReq.
        idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
    }

    /** WeChat's answer to the pay request, sent back through the SDK's channel as WeChat does. */
    private static WXPayEntryActivity deliverPayResult(Activity from, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, errCode among them, into the bundle the channel
        // carries.
        resp.toBundle(bundle);
        // The token key entry goes in next to the response fields, as WeChat's reply carries it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is aimed at this app's own WXPayEntryActivity, where the SDK hands pay
        // responses.
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx0a1b2c3d4e5f6a7b";
        args.bundle = bundle;
        // send returns true only if the intent was sent, so a failed delivery stops the test here
        // rather than in follow.
        assertTrue(MMessageActV2.send(from.getApplicationContext(), args));
        WXPayEntryActivity result = follow(from, WXPayEntryActivity.class);
        AppDriver.idleUntil(() -> true);
        return result;
    }
}
