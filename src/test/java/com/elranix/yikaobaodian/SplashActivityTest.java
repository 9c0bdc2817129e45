/*
 * Checks the splash screen's agreement flow against a stub server with no users. The first launch
 * shows the terms dialog and opens nothing until its right button is tapped, which opens login and
 * finishes the splash. A second launch in the same test goes straight to login with no dialog.
 */
package com.elranix.yikaobaodian;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.elranix.yikaobaodian.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void serve() throws Exception {
        AppDriver.serve("{\"users\": []}");
    }

    @Test
    public void firstLaunchAsksForAgreementAndLaterLaunchesGoStraightOn() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("协议与政策", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // Nothing may start while the agreement is unanswered.
        assertNull(AppDriver.nextStarted(first));

        agreement.findViewById(R.id.btn_right).performClick();
        follow(first, LoginActivity.class);
        assertTrue(first.isFinishing());

        // Forgets the first launch's dialog, so the null check below sees only what the second
        // launch shows.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The earlier acceptance must carry over to this launch, so no dialog is expected.
        follow(again, LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
