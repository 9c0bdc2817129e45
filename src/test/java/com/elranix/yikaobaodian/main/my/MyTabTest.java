/*
 * Checks the my tab of MainActivity and the PersonalInfoActivity screen against a served user who
 * has a profile and one VIP class. No sign-in happens in @Before: each test calls signIn, which
 * stores the session under userInfo before any screen is built. The last test signs in a second
 * time to end that stored session. Saved profile changes go to the server and are read back by a
 * fresh screen. The portrait test follows a picked image through the album and the system picker,
 * then the upload, then the download from the returned address.
 */
package com.elranix.yikaobaodian.main.my;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.elranix.yikaobaodian.subject.open.SubjectOpenActivity;
import com.elranix.yikaobaodian.update.UpdateLogActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.WXUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** The my tab, its rows and share dialog, and the personal info screen with its portrait. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000062";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // VipApp holds the single class that the update-log row passes on as vipData. personalInfo
        // is keyed by userID 62 and gives the fields the info screen shows, with Sex 1 shown as 男.
        AppDriver.serve("""
                {"users": [{"userID": 62, "userName": "%s", "password": "%s", "NickName": "学员六二",
                    "lastApp": {"appID": 101, "appVn": 1},
                    "VipApp": [{"AppID": 101, "AppEName": "HSZG", "CName": "护士资格", "AppVn": 1, "AppVnName": "标准班", "EndTime": "2020-06-30T00:00:00"}]}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "personalInfo": {"62": {"NickName": "学员六二", "Sex": 1, "QQ": "10062", "GraduatedSchool": "护理学院",
                    "EducationalBackground": "大专", "GraduatedTime": "2015"}}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void theMyTabShowsTheUserAndItsRowsOpenTheirScreens() {
        MainActivity main = myTab(signIn());
        assertEquals("学员六二", text(main, R.id.tv_user_name));
        assertEquals(PHONE, text(main, R.id.tv_user_id));
        RecyclerView points = main.findViewById(R.id.rv_my_point);
        // Waits until all five rows are bound before reading their texts.
        idleUntil(() -> texts(points).size() == 5);
        assertEquals(List.of("已开通班次", "更新日志", "我的消息", "分享APP", "设置"), texts(points));

        row(points, 0).performClick();
        assertEquals(SubjectOpenActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        row(points, 1).performClick();
        Intent log = nextStarted(main);
        assertEquals(UpdateLogActivity.class.getName(), log.getComponent().getClassName());
        // One entry, matching the fixture's single VipApp class.
        assertEquals(1, ((List<?>) log.getSerializableExtra("vipData")).size());
        row(points, 2).performClick();
        follow(main, MyMsgActivity.class);
        // The portrait area opens the personal info screen.
        main.findViewById(R.id.cl_portrait).performClick();
        follow(main, PersonalInfoActivity.class);
    }

    @Test
    public void sharingCopiesTheLinkAndWeChatWithoutTheAppSendsNothing() {
        MainActivity main = myTab(signIn());
        RecyclerView points = main.findViewById(R.id.rv_my_point);
        idleUntil(() -> texts(points).size() == 5);
        row(points, 3).performClick();
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_way);
        // Waits for the four share ways to bind in the dialog.
        idleUntil(() -> texts(ways).size() == 4);
        assertEquals(List.of("微信好友", "朋友圈", "QQ", "复制链接"), texts(ways));
        // Row 3, 复制链接, puts the download address on the clipboard and toasts 复制成功.
        row(ways, 3).performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.app-download.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // WeChat isn't installed: the app checks first, sends nothing and shows nothing.
        ShadowToast.reset();
        // The copy's toast was reset just before, so a null latest toast below means the WeChat
        // row showed none.
        row(points, 3).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView again = share.findViewById(R.id.rv_share_way);
        idleUntil(() -> texts(again).size() == 4);
        row(again, 0).performClick();
        // Lets the dismissal run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());
        assertNull(nextStarted(main));
        assertNull(ShadowToast.getLatestToast());
        // Builds an API object the same way the test expects the app to, to check directly that
        // WeChat counts as not installed here.
        IWXAPI api = WXAPIFactory.createWXAPI(main, "YOUR_WECHAT_APP_ID", false);
        assertFalse(new WXUtils(main).isWXInstalled(main, api));
        // a message sent anyway goes to WeChat's entry screen, which no app here takes: refused
        new WXUtils(main).sendMsg(api, 1, "http://www.app-download.example", "资料下载", "下载");
        // With activity checking off, Robolectric records the start even though nothing resolves
        // it.
        assertEquals("com.tencent.mm", nextStarted(main).getComponent().getPackageName());
        // From here Robolectric refuses to start an activity no app resolves, so the next send
        // starts nothing, and the tab must stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new WXUtils(main).sendMsg(api, 0, "http://www.app-download.example", "资料下载", "下载");
        assertNull(nextStarted(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void personalInfoIsShownEditedWithThePickersAndSaved() {
        signIn();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The profile loads after setup; a filled QQ field is the sign that the served fields have
        // arrived.
        idleUntil(() -> "10062".equals(info.qq.getText().toString()));
        assertEquals("学员六二", info.nick.getText().toString());
        // passNum shows the phone number the user signed in with.
        assertEquals(PHONE, info.passNum.getText().toString());
        assertEquals("男", info.sex.getText().toString());
        assertEquals("大专", info.eduBackground.getText().toString());

        info.nick.setText("新昵称");
        info.qq.setText("20062");
        // Index 1 of the sex picker is 女, and index 4 of the education picker is 博士.
        pick(info.sex, 1);
        assertEquals("女", info.sex.getText().toString());
        pick(info.eduBackground, 4);
        assertEquals("博士", info.eduBackground.getText().toString());
        info.save.performClick();
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving also updates the nickname in the stored session.
        assertEquals("新昵称", SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class).getNickName());

        // A fresh screen loads from the server again, so these checks prove the change was saved
        // there, not only shown.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        idleUntil(() -> "20062".equals(again.qq.getText().toString()));
        assertEquals("新昵称", again.nick.getText().toString());
        assertEquals("女", again.sex.getText().toString());
        assertEquals("博士", again.eduBackground.getText().toString());
    }

    @Test
    public void aNewPortraitIsUploadedAndTheMyTabShowsIt() throws Exception {
        signIn();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        idleUntil(() -> "10062".equals(info.qq.getText().toString()));
        // Tapping the portrait starts the album for a result with request code 101.
        info.head.performClick();

        // the album hands the choice on to the system's picker, which returns an image
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(101, album.requestCode);
        // The album is built from that intent and in turn starts the system chooser; answering it
        // with a file Uri finishes the album.
        EasyPhotosActivity photos = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(photos).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        assertTrue(photos.isFinishing());
        // Robolectric does not route results between activities, so the album's result is passed
        // back to the info screen by hand.
        shadowOf(info).receiveResult(album.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        info.save.performClick();
        // Save uploads the image; the stored head URL changes once the server answers with an
        // address under /portrait/.
        idleUntil(() -> String.valueOf(saved().getHeadUrl()).contains("/portrait/"));
        String portrait = saved().getHeadUrl();
        // The address must be on the served host, whose base is read from the ServerSetting system
        // property.
        assertTrue(portrait.startsWith(System.getProperty(ServerSetting.PROPERTY)));
        // Polls until the uploaded file can be downloaded from that address.
        idleUntil(() -> served(portrait) > 0);

        // Blanks the stored head URL, so the check below passes only if the my tab fetches the
        // address from the server and stores it again.
        LoginBean stale = saved();
        stale.setHeadUrl("");
        SPUtils.getInstance().savaData(ctx, "userInfo", stale);
        myTab(saved());
        idleUntil(() -> portrait.equals(saved().getHeadUrl()));
    }

    @Test
    public void anEndedSessionSignsOutOfPersonalInfo() {
        signIn();
        AppDriver.signIn(PHONE, PASSWORD); // another device signs in: this guid ends
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Intent next = AppDriver.nextIntent(info);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("status", 0));
    }

    /**
     * Signs in and stores the session under userInfo, where the screens read it.
     */
    private LoginBean signIn() {
        LoginBean bean = AppDriver.signIn(PHONE, PASSWORD);
        SPUtils.getInstance().savaData(ctx, "userInfo", bean);
        return bean;
    }

    /** The size of what the stand-in serves at url, 0 while it serves nothing there. */
    private static int served(String url) {
        // Any IOException, such as the FileNotFoundException an HTTP 404 raises, counts as nothing
        // served yet.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        } catch (java.io.IOException notYet) {
            return 0;
        }
    }

    private LoginBean saved() {
        return SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
    }

    private static MainActivity myTab(LoginBean user) {
        // Selecting menu_my switches the bottom navigation to the my tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_my);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the field's picker, drags its column down the list to the row, and confirms. */
    private static void pick(TextView field, int row) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerView column = find(dialog.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        // Presses at y 2000 and moves 400 px up per row, so row 4 ends at y 400; each step moves
        // the selection one entry further down the list.
        column.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        for (int i = 0; i < row; i++) {
            column.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2000 - 400 * (i + 1), 0));
        }
        column.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2000 - 400 * row, 0));
        // Gives the column 300 ms to settle on the row before the choice is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Depth-first search of the dialog's views that returns the first PickerView found, or null if
     * there is none.
     */
    private static PickerView find(View v) {
        if (v instanceof PickerView) return (PickerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PickerView p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private File image() throws Exception {
        File file = new File(ctx.getCacheDir(), "portrait.png");
        // A 40×40 single-colour image is enough for the album and the upload; PNG is lossless, so
        // the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
