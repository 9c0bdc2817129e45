package com.elranix.yikaobaodian;

import android.app.Activity;
import android.content.Intent;

import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The interview module's start: its host's part, opening InterviewDefenseActivity with the extras
 * a host gives (an unpaid user; the buy button goes to the app's buy centre), then StartApp's
 * steps, printing and screen shots.
 * Run: mvn -B test -Dtest=StartInterview -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartInterview extends StartApp {

    @Override
    protected Activity launch() {
        Intent host = new Intent()
                .putExtra("isVip", false)
                .putExtra("userId", 1)
                .putExtra("buyHint", "购买后可练习全部题目")
                .putExtra("appEName", "HSZG")
                .putExtra("mPackage", "com.elranix.yikaobaodian")
                .putExtra("mClass", BuyClassActivity.class.getName());
        return Robolectric.buildActivity(InterviewDefenseActivity.class, host).setup().get();
    }
}
