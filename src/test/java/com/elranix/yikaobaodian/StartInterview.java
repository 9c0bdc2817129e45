package com.elranix.yikaobaodian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The interview module's start: its host's part, opening InterviewDefenseActivity with the extras
 * a host gives (an unpaid user, signed in to the app; the buy button goes to the app's buy centre), then StartApp's
 * steps, printing and screen shots.
 * Run: mvn -B test -Dtest=StartInterview -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartInterview extends StartApp {

    @Override
    protected ActivityController<? extends Activity> launch() throws IOException {
        // Robolectric's device: storage mounted, the microphone allowed, the player taking any
        // source; its recorder writes no file, so the recording's file stands ready.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "yiliaozhaopin.mp3").toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // The host's user (the data's user, userId 1) is signed in as the app's own login leaves
        // it, with the subject HSZG (appID 101) chosen, so the app's buy centre knows whose classes to offer.
        String phone = "13800000000", md5Password = "2C9341CA4CF3D87B9E4EB905D6A3EC45";
        LoginBean user = AppDriver.signIn(phone, md5Password);
        UserReq.getInstance().getService(UserApi.class).setLastApp(101, user.getGuid(), 1).blockingFirst();
        // signed in again, the login answers with the chosen subject, as the app saves it
        SPUtils.getInstance().savaData(RuntimeEnvironment.getApplication(), "userInfo", AppDriver.signIn(phone, md5Password));
        Intent host = new Intent()
                .putExtra("isVip", false)
                .putExtra("userId", 1)
                .putExtra("buyHint", "购买后可练习全部题目")
                .putExtra("appEName", "HSZG")
                .putExtra("mPackage", "com.elranix.yikaobaodian")
                .putExtra("mClass", BuyClassActivity.class.getName());
        return Robolectric.buildActivity(InterviewDefenseActivity.class, host).setup();
    }
}
