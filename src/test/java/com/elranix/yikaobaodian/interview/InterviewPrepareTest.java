/*
 * Tests the interview module's menu and its preparation reader against the data InterviewHost
 * serves, which the @Before method starts for each test. Each test opens the module's menu as an
 * unpaid user and follows taps from activity to activity. The menu must list the served functions
 * under a fixed title, a login the host saved must survive opening the module, and the reader must
 * page between articles and pass an image tap from its web page on to the photo browser.
 */
package com.elranix.yikaobaodian.interview;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;
import com.fenvatec.interdefend.ui.PhotoBrowserActivity;
import com.fenvatec.interdefend.ui.prepare.InterviewPrepareActivity;
import com.fenvatec.interdefend.ui.prepare.PrepareDetailActivity;
import com.fenvatec.interdefend.ui.prepare.PrepareDetailPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterviewPrepareTest {

    @Before
    public void serve() throws Exception {
        InterviewHost.serve();
    }

    @Test
    public void theMenuListsTheServersModules() {
        InterviewDefenseActivity menu = InterviewHost.open(false);
        // Same order as the interviewFunctions array in DATA.
        assertEquals(List.of("面试准备", "答题练习", "面试模拟"), texts(menu.mRecyclerView));
        assertEquals("面试答辩", menu.tvTitle.getText().toString());
    }

    @Test
    public void theHostsSessionOutlastsTheModule() {
        LoginBean host = AppDriver.signIn("13800000007", "2C8FF9194E6E5F0B1734F0DA0205534D");
        // Saved under userInfo, the key read back below, so the test can check that opening the
        // module as user 7 leaves the host's guid and user ID in place.
        SPUtils.getInstance().savaData(RuntimeEnvironment.getApplication(), "userInfo", host);
        InterviewHost.open(false);
        LoginBean after = SPUtils.getInstance().getData(RuntimeEnvironment.getApplication(), "userInfo", LoginBean.class);
        assertEquals(host.getGuid(), after.getGuid());
        assertEquals(InterviewHost.USER, after.getUserID());
    }

    @Test
    public void theReaderPagesThroughTheArticlesAndOpensTheirImages() {
        InterviewDefenseActivity menu = InterviewHost.open(false);
        InterviewHost.tap(menu.mRecyclerView, "面试准备");
        InterviewPrepareActivity list = follow(menu, InterviewPrepareActivity.class);
        InterviewHost.tap(list.mRecyclerView, "面试礼仪");

        PrepareDetailActivity reader = follow(list, PrepareDetailActivity.class);
        assertEquals("面试礼仪", reader.tvTitle.getText().toString());
        // tvNext moves the pager to item 1, the second preparation entry, and the title follows
        // it; tvUp moves back.
        reader.tvNext.performClick();
        assertEquals("自我介绍", reader.tvTitle.getText().toString());
        assertEquals(1, reader.mViewPager.getCurrentItem());
        reader.tvUp.performClick();
        assertEquals("面试礼仪", reader.tvTitle.getText().toString());

        // a tap on an image in the article calls the page's script bridge
        WebView page = reader.mViewPager.getChildAt(0).findViewById(R.id.web_view);
        // Waits until a bridge named android is registered on the page before calling it.
        idleUntil(() -> shadowOf(page).getJavascriptInterface("android") != null);
        ((PrepareDetailPager.NativeJsBridge) shadowOf(page).getJavascriptInterface("android"))
                .callAndroidMethod("https://img.example/a.png", "a.png");
        PhotoBrowserActivity photos = follow(reader, PhotoBrowserActivity.class);
        // One URL was passed to the bridge, so the browser shows the first of one image.
        assertEquals("1/1", ((TextView) photos.findViewById(R.id.tv_title)).getText().toString());
    }
}
