/*
 * Covers choosing an exam subject: the two-pane picker, its second-level list, search by pinyin,
 * and a user who has no subject yet. Setup serves a user with no last app, two top classes of
 * which only 護理类 is marked isMedi 1, and class info keyed by KsbClassID, then signs in. Choosing a
 * subject opens main with a title. The saved userInfo and the next sign-in both carry the chosen
 * app, so the choice is kept both locally and by the server.
 */
package com.elranix.yikaobaodian.subject;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.search.SearchActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // Under key "1", the first entry has no AppID and AppNum 2, and tapping it lists the two
        // apps under key "11"; the second entry is an app itself.
        AppDriver.serve("""
                {"users": [{"userID": 7, "userName": "13800000007", "password": "%s"}],
                 "classes": [
                   {"ksbClassID": 1, "ksbClassName": "护理类", "isMedi": 1, "appNum": 2},
                   {"ksbClassID": 3, "ksbClassName": "建筑类", "isMedi": 0, "appNum": 1}],
                 "classInfo": {
                   "1": [{"KsbClassID": 11, "Name": "护士资格", "AppNum": 2},
                         {"KsbClassID": 1, "AppID": 121, "AppEName": "ZGHS", "Name": "主管护师", "AppPinYin": "zhuguanhushi", "AppNum": 0, "AppVn": 1, "AppVnName": "试用"}],
                   "11": [{"KsbClassID": 11, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppPinYin": "hushizige", "AppNum": 0, "AppVn": 1, "AppVnName": "试用"},
                          {"KsbClassID": 11, "AppID": 102, "AppEName": "HSZG_ZX", "Name": "护士资格［专项］", "AppPinYin": "hushizigezhuanxiang", "AppNum": 0, "AppVn": 2, "AppVnName": "试用"}],
                   "3": [{"KsbClassID": 3, "AppID": 301, "AppEName": "JZS", "Name": "建造师", "AppNum": 0, "AppVn": 1}]}}
                """.formatted(PASSWORD));
        // Signing in after serving makes the bean match this data; the last test serves again and
        // so signs in again.
        signIn();
    }

    @Test
    public void choosingASubjectSavesItAndOpensMainWithItsTitle() {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        RecyclerView left = subject.findViewById(R.id.rv_left);
        RecyclerView right = subject.findViewById(R.id.rv_right);
        // The right pane fills asynchronously; only 护理类 shows on the left because 建筑类 has isMedi
        // 0.
        idleUntil(() -> texts(right).size() == 2);
        assertEquals(List.of("护理类"), texts(left));
        assertEquals(List.of("护士资格", "主管护师"), texts(right));

        // Row 0 is the entry with AppNum 2, so it opens a sub-list instead of main.
        row(right, 0).performClick();
        SubjectItemActivity item = follow(subject, SubjectItemActivity.class);
        assertEquals("护士资格", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView apps = item.findViewById(R.id.rv_subject);
        idleUntil(() -> texts(apps).size() == 2);

        // Row 1 is app 102, 护士资格［专项］.
        row(apps, 1).performClick();
        MainActivity main = follow(item, MainActivity.class);
        // The title shows the group name, while the saved app name below is the chosen app's own.
        assertEquals("护士资格", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // the main screen takes the server's answers for the new subject: its loading dialog goes
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        LoginBean saved = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        assertEquals("护士资格［专项］", saved.getAppCName());
        // AppID, AppEName and AppVn match served entry 102.
        assertEquals(102, saved.getAppID());
        assertEquals("HSZG_ZX", saved.getAppEName());
        assertEquals(2, saved.getAppVn());
        // the server keeps the choice: the next sign-in brings it back
        assertEquals("护士资格［专项］", signIn().getAppCName());
    }

    @Test
    public void searchFindsASubjectAndChoosingItOpensMain() {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        subject.findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(subject, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_result);

        ((EditText) search.findViewById(R.id.et_search)).setText("zhuguan");
        idleUntil(() -> texts(results).size() == 1);
        assertEquals("主管护师", texts(results).get(0));

        row(results, 0).performClick();
        // A search result opens main directly, with no sub-list.
        MainActivity main = follow(search, MainActivity.class);
        assertEquals("主管护师", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        LoginBean saved = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        assertEquals("主管护师", saved.getAppCName());
        // 121 is that entry's AppID.
        assertEquals(121, saved.getAppID());
        assertEquals("主管护师", signIn().getAppCName());
    }

    @Test
    public void noSubjectYetKeepsTheUserOnThePickerAndAFruitlessSearchSaysSo() {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // With no subject chosen, back is refused with a toast and nothing is started.
        subject.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一个科目哦", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(subject));

        subject.findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(subject, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的科目");
        // Unmatched text gives the toast and leaves the list empty.
        idleUntil(() -> "抱歉!没有搜到相关科目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, texts(search.findViewById(R.id.rv_result)).size());
    }

    @Test
    public void aNonMedicalClassFirstInTheListIsLeftOutAndTheMedicalOnesSubjectsShow() throws Exception {
        // Serving again with the non-medical class listed first checks that it is dropped even in
        // first place and that the right pane shows the medical class's subjects.
        AppDriver.serve("""
                {"users": [{"userID": 7, "userName": "13800000007", "password": "%s"}],
                 "classes": [
                   {"ksbClassID": 3, "ksbClassName": "建筑类", "isMedi": 0, "appNum": 1},
                   {"ksbClassID": 1, "ksbClassName": "护理类", "isMedi": 1, "appNum": 1}],
                 "classInfo": {
                   "1": [{"KsbClassID": 1, "AppID": 121, "AppEName": "ZGHS", "Name": "主管护师", "AppNum": 0, "AppVn": 1}],
                   "3": [{"KsbClassID": 3, "AppID": 301, "AppEName": "JZS", "Name": "建造师", "AppNum": 0, "AppVn": 1}]}}
                """.formatted(PASSWORD));
        // Signs in again so the saved user matches the data just served.
        signIn();
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        RecyclerView left = subject.findViewById(R.id.rv_left);
        RecyclerView right = subject.findViewById(R.id.rv_right);
        idleUntil(() -> texts(left).size() == 1 && texts(right).size() == 1);
        assertEquals(List.of("护理类"), texts(left));
        assertEquals(List.of("主管护师"), texts(right));
    }

    /** Signs in through the app's own client and saves "userInfo" as the login screen does. */
    private LoginBean signIn() {
        // Signs in as the served user and saves the bean as the login screen does, returning it so
        // a later sign-in can be compared.
        LoginBean bean = AppDriver.signIn("13800000007", PASSWORD);
        SPUtils.getInstance().savaData(ctx, "userInfo", bean);
        return bean;
    }
}
